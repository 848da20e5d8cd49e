package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.example.data.MyReceiver;
import com.example.data.SavingData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SetReminderActivity extends Activity {
    ToggleButton toggleButton;
    TimePicker timePicker;
    public static final String TIME_FORMAT = "hh:mm a";

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.set_reminder);

	// assigning the variables
	timePicker = (TimePicker) findViewById(R.id.timePicker);
	toggleButton = (ToggleButton) findViewById(R.id.toggleButton);

	// In 24-hour mode the picker starts at the current hour; in 12-hour mode it keeps its own
	// default until a saved time overrides it.
	if (DateFormat.is24HourFormat(this)) {
	    timePicker.setIs24HourView(true);
	    timePicker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
	}

	// getting the saved preferences
	String prev_time = SavingData.getReminderTime();
	boolean prev_state = SavingData.getReminderState();

	// With no saved time only the toggle is restored, and the picker keeps its default.
	if (prev_time == null) {
	    toggleButton.setChecked(prev_state);
	} else {

	    // converting the time format (system format) which is saved in the
	    // prev_time into hour, minutes and AM or PM
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.US);

	    // Parsing must use the same TIME_FORMAT and Locale.US used when saving, or earlier saved
	    // values stop parsing. Only the hour and minute are read, for example "07:30 PM" gives
	    // hour 19, minute 30.
	    try {
		Date date = simpleDateFormat.parse(prev_time);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		toggleButton.setChecked(prev_state);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);

	    } catch (ParseException e) {
		// On a parse failure the toggle state is not restored either, because setChecked sits
		// inside the try.
		e.printStackTrace();
	    }
	}
    }

    // cancel button, function
    public void cancelSettings(View v) {
	finish();
    }

    // save settings button function
    public void saveSettings(View v) {

	if (toggleButton.isChecked()) {
	    setReminder();
	    finish();
	} else {
	    cancelId();
	    finish();
	}
    }

    private void setReminder() {

	// creating and initializing the calendar with current time to
	// compare the time selected
	Calendar calendar = Calendar.getInstance();
	Calendar currentCalendar = Calendar.getInstance();
	calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
	calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
	calendar.set(Calendar.SECOND, 0);
	calendar.set(Calendar.MILLISECOND, 0);

	// converting the date into time format (system format)
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.US);
	String formattedTime = simpleDateFormat.format(calendar.getTime());
	// after converting into the selected format, saving
	SavingData.setReminder(formattedTime, true);

	// getting the milliseconds of both selected and current time
	long selectedTime = calendar.getTimeInMillis();
	long currentTime = currentCalendar.getTimeInMillis();

	// intent to help in the calling the BroadcastReceiver class
	Intent myIntent = new Intent(getBaseContext(), MyReceiver.class);

	// Request code 0 and this Intent must stay identical to those in cancelId, or cancel will not
	// find this alarm.
	pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
	// getting the alarm manager
	alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	// a time already passed today is moved to tomorrow
	if (selectedTime < currentTime) {
	    // For example, at 22:00 choosing 07:00 gives a first trigger at 07:00 the next day.
	    calendar.add(Calendar.DATE, 1);
	    selectedTime = calendar.getTimeInMillis();
	}

	// repeating it every 24 hrs
	alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, selectedTime, AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    private void cancelId() {

	// creating the calendar and setting it to the selected time
	Calendar calendar = Calendar.getInstance();
	calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
	calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

	// converting the date into the time format and saving the reminder as disabled
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.US);
	String formattedTime = simpleDateFormat.format(calendar.getTime());
	// The chosen time is still saved when disabled, so onCreate can show it again.
	SavingData.setReminder(formattedTime, false);

	Intent myIntent = new Intent(getBaseContext(), MyReceiver.class);
	// Matches the Intent and request code built in setReminder so that cancel removes the same
	// alarm.
	pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
	alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	if (alarmManager != null) {
	    alarmManager.cancel(pendingIntent);
	}
    }

}
