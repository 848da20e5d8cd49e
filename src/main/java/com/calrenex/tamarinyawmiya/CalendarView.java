/*
 * Reads every finished-workout date from DBAdapter and lists them one per row. The database is
 * closed before the adapter is set, which works because getAllDates returns a filled list rather
 * than a cursor.
 */
package com.calrenex.tamarinyawmiya;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.example.database.DBAdapter;

import java.util.List;

/**
 * Lists the days on which a workout was finished.
 */
public class CalendarView extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DBAdapter db = new DBAdapter(this);
		db.open();
		List<String> dates = db.getAllDates();
		db.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dates));
	}
}
