/*
 * Robolectric tests of the settings screen and the daily reminder. The first test saves a
 * difficulty and rest time, then checks that an empty rest field keeps the saved value by running
 * a whole workout. The others set a reminder time, check the repeating alarm, fire it to get the
 * notification, reopen the screen to see the saved values, and check that switching the reminder
 * off removes the alarm.
 */
package com.calrenex.tamarinyawmiya;

import static com.calrenex.tamarinyawmiya.App.open;
import static com.calrenex.tamarinyawmiya.App.repetitions;
import static com.calrenex.tamarinyawmiya.App.tap;
import static com.calrenex.tamarinyawmiya.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.example.data.MyReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

	@Test
	public void savedSettingsChangeTheNextWorkoutAndAnEmptyRestKeepsTheSavedOne() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnSettings);
		SettingsActivity settings = open(menu, SettingsActivity.class);
		((RadioGroup) settings.findViewById(R.id.radioDifficulty)).check(R.id.radio_medium);
		((EditText) settings.findViewById(R.id.editRestTime)).setText("15");
		tap(settings, R.id.btnSave);
		// Saving must also close the settings screen.
		assertTrue(settings.isFinishing());

		tap(menu, R.id.btnSettings);
		settings = open(menu, SettingsActivity.class);
		// The saved 15 is shown back when the screen opens again.
		assertEquals("15", text(settings, R.id.editRestTime));
		((EditText) settings.findViewById(R.id.editRestTime)).setText("");
		tap(settings, R.id.btnSave);

		tap(menu, R.id.btnStart);
		ExerciseStartActivity workout = open(menu, ExerciseStartActivity.class);
		int[] repetitions = new int[10];
		for (int i = 0; i < 10; i++) {
			repetitions[i] = repetitions(workout);
			tap(workout, R.id.btnDone);
			// No rest follows the tenth exercise, so the rest time is read only after the first
			// nine.
			if (i < 9) {
				assertEquals("15", text(workout, R.id.txtRestTime));
				tap(workout, R.id.btnSkip);
			}
		}
		// Sorted so the check holds whatever order the exercises come in. The values are the
		// medium repetitions, against 10 to 40 for easy.
		Arrays.sort(repetitions);
		assertArrayEquals(new int[] { 20, 20, 20, 20, 30, 30, 30, 40, 40, 60 }, repetitions);
	}

	@Test
	public void reminderSchedulesRestoresNotifiesAndCancels() throws Exception {
		SetReminderActivity reminder = openReminder(App.menu());
		// 7:30 is later read back from a fresh screen to prove it was saved.
		setTime(reminder, 7, 30);
		((ToggleButton) reminder.findViewById(R.id.toggleButton)).setChecked(true);
		tap(reminder, R.id.btnSave);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE));
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// A one-day interval means the alarm repeats daily.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		assertEquals(MyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// Sending the PendingIntent delivers the broadcast, and idling the main looper runs
		// MyReceiver.onReceive.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) reminder.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// A fresh menu and reminder screen must restore 7:30 and the on state from the saved
		// values.
		reminder = openReminder(App.menu());
		TimePicker picker = reminder.findViewById(R.id.timePicker);
		assertEquals(7, (int) picker.getCurrentHour());
		assertEquals(30, (int) picker.getCurrentMinute());
		ToggleButton toggle = reminder.findViewById(R.id.toggleButton);
		assertTrue(toggle.isChecked());
		toggle.setChecked(false);
		tap(reminder, R.id.btnSave);
		// Saving with the toggle off must remove the alarm scheduled above.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void aTimeAlreadyPastTodayFirstFiresTomorrow() {
		SetReminderActivity reminder = openReminder(App.menu());
		// Midnight today has already passed at any moment after it, so a trigger in the future
		// proves the first alarm was moved to tomorrow.
		setTime(reminder, 0, 0);
		((ToggleButton) reminder.findViewById(R.id.toggleButton)).setChecked(true);
		tap(reminder, R.id.btnSave);
		long trigger = shadowOf((AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE))
				.peekNextScheduledAlarm().triggerAtTime;
		assertTrue(trigger > System.currentTimeMillis());
	}

	/**
	 * Reaches the reminder screen through the menu and settings, as a user would, checking each
	 * started screen on the way.
	 */
	private static SetReminderActivity openReminder(MainActivity menu) {
		tap(menu, R.id.btnSettings);
		SettingsActivity settings = open(menu, SettingsActivity.class);
		tap(settings, R.id.btnReminder);
		return open(settings, SetReminderActivity.class);
	}

	private static void setTime(SetReminderActivity reminder, int hour, int minute) {
		TimePicker picker = reminder.findViewById(R.id.timePicker);
		picker.setCurrentHour(hour);
		picker.setCurrentMinute(minute);
	}
}
