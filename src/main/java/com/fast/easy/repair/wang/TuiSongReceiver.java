package com.fast.easy.repair.wang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.fast.easy.repair.wang.activity.MainActivity;
import com.fast.easy.repair.wang.logic.TuiSongLogic;

/**
 * Receives JPush broadcasts: a custom message is passed on to MainActivity while it is in front, and an
 * opened notification opens MainActivity with the TuiSongBean of its extras.
 */
public class TuiSongReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			if (MainActivity.isForeground) {
				Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
				msgIntent.putExtra(MainActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
				msgIntent.putExtra(MainActivity.KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
				context.sendBroadcast(msgIntent);
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Intent i = new Intent(context, MainActivity.class);
			i.putExtra("tui_song_bean", TuiSongLogic.parseData(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}
}
