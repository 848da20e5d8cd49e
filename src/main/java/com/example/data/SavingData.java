/*
 * Static accessors over one SharedPreferences store, the private preferences of whatever activity
 * is in mainActivity. preferences() reads mainActivity on every call, so it must be set before any
 * getter or setter runs, or the call fails with a NullPointerException. A key that was never
 * written gives the getter's default: easy, 30 seconds, no time, reminder off.
 */
package com.example.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.calrenex.tamarinyawmiya.R;

/**
 * The saved settings, kept in the preferences of the main menu activity, which sets mainActivity.
 */
public class SavingData {

	public static Activity mainActivity;

	private static SharedPreferences preferences()
	{
		// Activity.getPreferences names its file after the activity's class, so the values follow
		// that class, not the instance.
		return mainActivity.getPreferences(Context.MODE_PRIVATE);
	}

	/**
	 * The id of the chosen difficulty's radio button, easy when nothing is saved.
	 */
	public static int getDifficulty()
	{
		return preferences().getInt("difficulty", R.id.radio_easy);
	}

	public static void setDifficulty(int difficulty)
	{
		// apply writes to disk in the background, but later reads in this process see the new
		// value at once.
		preferences().edit().putInt("difficulty", difficulty).apply();
	}

	/**
	 * Rest between two exercises, in seconds.
	 */
	public static int getRestTime()
	{
		return preferences().getInt("restTime", 30);
	}

	public static void setRestTime(int seconds)
	{
		preferences().edit().putInt("restTime", seconds).apply();
	}

	/**
	 * The reminder time in SetReminderActivity.TIME_FORMAT, null when none was saved.
	 */
	public static String getReminderTime()
	{
		return preferences().getString("reminderTime", null);
	}

	public static boolean getReminderState()
	{
		return preferences().getBoolean("reminderState", false);
	}

	public static void setReminder(String time, boolean state)
	{
		// Time and state go into one edit, so they are saved together.
		preferences().edit().putString("reminderTime", time).putBoolean("reminderState", state).apply();
	}
}
