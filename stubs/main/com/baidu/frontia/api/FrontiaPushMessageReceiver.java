package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the push vendor SDK's receiver, which no registry serves. The push service's
 * broadcasts name the callback by their action (ACTION_PREFIX + BIND, MESSAGE, ...) and carry its
 * values as the EXTRA_ extras below.
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_PREFIX = "com.baidu.frontia.api.";
	public static final String EXTRA_ERROR_CODE = "errorCode";
	public static final String EXTRA_REQUEST_ID = "requestId";
	public static final String EXTRA_APP_ID = "appId";
	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_CHANNEL_ID = "channelId";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	public static final String EXTRA_CUSTOM_CONTENT = "customContent";
	public static final String EXTRA_TAGS = "tags";
	public static final String EXTRA_FAIL_TAGS = "failTags";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);
	public abstract void onMessage(Context context, String message, String customContentString);
	public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);
	public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId);
	public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId);
	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);
	public abstract void onUnbind(Context context, int errorCode, String requestId);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
		String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
		List<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
		if ((ACTION_PREFIX + "BIND").equals(action)) {
			onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
					intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
		} else if ((ACTION_PREFIX + "MESSAGE").equals(action)) {
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if ((ACTION_PREFIX + "NOTIFICATION_CLICKED").equals(action)) {
			onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
					intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if ((ACTION_PREFIX + "SET_TAGS").equals(action)) {
			onSetTags(context, errorCode, tags, intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
		} else if ((ACTION_PREFIX + "DEL_TAGS").equals(action)) {
			onDelTags(context, errorCode, tags, intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
		} else if ((ACTION_PREFIX + "LIST_TAGS").equals(action)) {
			onListTags(context, errorCode, tags, requestId);
		} else if ((ACTION_PREFIX + "UNBIND").equals(action)) {
			onUnbind(context, errorCode, requestId);
		}
	}
}
