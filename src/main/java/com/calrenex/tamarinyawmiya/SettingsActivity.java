/*
 * Fills the form from SavingData, opens the reminder screen on request, and writes the form back
 * on save before closing. The difficulty is stored as the checked radio button's view id, so the
 * ids in the settings layout are the saved values themselves.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.data.SavingData;

/**
 * The difficulty, the rest between exercises and the way to the reminder.
 */
public class SettingsActivity extends Activity {

	private RadioGroup radioDifficulty;
	private EditText editRestTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		radioDifficulty = (RadioGroup) findViewById(R.id.radioDifficulty);
		editRestTime = (EditText) findViewById(R.id.editRestTime);
		radioDifficulty.check(SavingData.getDifficulty());
		editRestTime.setText(String.valueOf(SavingData.getRestTime()));
	}

	public void reminderActivity(View view)
	{
		startActivity(new Intent(this, SetReminderActivity.class));
	}

	/**
	 * An empty rest field keeps the saved rest time.
	 */
	public void saveSettings(View view)
	{
		// If no button is checked, getCheckedRadioButtonId gives -1, and that value is saved as
		// is.
		SavingData.setDifficulty(radioDifficulty.getCheckedRadioButtonId());
		String rest = editRestTime.getText().toString();
		// Only an empty field is skipped, and any other text goes straight to parseInt, so the
		// field must hold digits.
		if (!rest.equals(""))
		{
			SavingData.setRestTime(Integer.parseInt(rest));
		}
		finish();
	}
}
