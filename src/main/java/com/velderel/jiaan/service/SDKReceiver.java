/*
 * Broadcast receiver whose onReceive ignores every intent it gets.
 */
package com.velderel.jiaan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SDKReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {}

}
