/*
 * Robolectric tests for push notification handling. Clicks reach the listener set on
 * UtilityFactory and stop reaching it once the listener is cleared with null.
 */
package com.brimenex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private String clicked;

	private void send(String action, String extra, String value) {
		// The action is FrontiaPushMessageReceiver's prefix plus the callback name, addressed to
		// this app's package, and it always carries a title and a description.
		context.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_PREFIX + action)
				.setPackage(context.getPackageName())
				.putExtra(FrontiaPushMessageReceiver.EXTRA_TITLE, "title")
				.putExtra(FrontiaPushMessageReceiver.EXTRA_DESCRIPTION, "description")
				.putExtra(extra, value));
		// Under Robolectric, sendBroadcast only queues delivery on the main looper. Idling the
		// looper runs the receiver before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void clickReachesListenerUntilCleared() {
		UtilityFactory.setPushMessageListener((ctx, title, description, custom) ->
				clicked = title + "/" + description + "/" + custom);
		send("NOTIFICATION_CLICKED", FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"mykey\":\"v\"}");
		assertEquals("title/description/{\"mykey\":\"v\"}", clicked);

		clicked = null;
		// Clearing with null must make later clicks go nowhere, without throwing.
		UtilityFactory.setPushMessageListener(null);
		send("NOTIFICATION_CLICKED", FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{}");
		assertNull(clicked);
	}

	@Test
	public void messageCustomContentIsParsedAndMalformedJsonCaught() {
		// No assertion: the test passes as long as neither valid nor malformed custom-content JSON
		// makes MESSAGE handling throw.
		send("MESSAGE", FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"mykey\":\"v\"}");
		send("MESSAGE", FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{not json");
	}
}
