/*
 * Posts one notification on each alarm broadcast, titled with the app name, carrying a fixed text,
 * and opening MainActivity when tapped. The tap also clears it. From Android O on, a notification
 * must name a channel, so the channel is created first; older versions use the builder without a
 * channel.
 */
package com.example.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calrenex.tamarinyawmiya.MainActivity;
import com.calrenex.tamarinyawmiya.R;

/**
 * Called by the daily alarm of SetReminderActivity. Posts a notification that opens the app.
 */
public class MyReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "reminder";

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel with an id that already exists only updates its name, so this may
			// run on every alarm.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			// This constructor is deprecated from O on, but it is reached only on versions below
			// O.
			builder = new Notification.Builder(context);
		}
		// Request code 0 and an equal intent give the same PendingIntent on every alarm.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText("حان وقت تمارين البطن")
				.setContentIntent(open)
				.setAutoCancel(true);
		// The fixed id 1 makes a new reminder replace one still shown instead of stacking.
		manager.notify(1, builder.build());
	}
}
