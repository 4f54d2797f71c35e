/*
 * Receives notification clicks that PushMessageReceiver passes on.
 */
package com.brimenex.utility;

import android.content.Context;

public interface IPushMessageListener {
	public void onNotificationClicked(Context ctx, String title, String description, String customContentString);
}
