/*
 * Wraps the SQLite database of finished-workout dates. open() gets a writable handle, insertDate
 * adds a row, getAllDates reads the dates back and close() releases the helper. insertDate and
 * getAllDates use db, which is null until open() runs, so they must be called between open() and
 * close().
 */
package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The dates (yyyy-MM-dd) on which a workout was finished, in the database ExerciseDateDB that
 * MainActivity copies from the assets on first launch.
 */
public class DBAdapter {

	private static final String DATABASE_NAME = "ExerciseDateDB";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "dates";
	private static final String KEY_DATE = "date";

	private final DatabaseHelper helper;
	private SQLiteDatabase db;

	public DBAdapter(Context context)
	{
		helper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// IF NOT EXISTS keeps creation from failing when the table is already there.
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
					+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_DATE + " TEXT NOT NULL)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
		}
	}

	public DBAdapter open()
	{
		db = helper.getWritableDatabase();
		return this;
	}

	public void close()
	{
		helper.close();
	}

	public long insertDate(String date)
	{
		ContentValues values = new ContentValues();
		values.put(KEY_DATE, date);
		// SQLiteDatabase.insert returns the new row id, or -1 if the row could not be added.
		return db.insert(TABLE, null, values);
	}

	public List<String> getAllDates()
	{
		List<String> dates = new ArrayList<String>();
		// distinct true folds several workouts on one day into one row. Ordering by the
		// zero-padded, year-first text is also date order, so 2023-12-31 sorts before 2024-01-01.
		Cursor cursor = db.query(true, TABLE, new String[] { KEY_DATE }, null, null, null, null, KEY_DATE, null);
		while (cursor.moveToNext())
		{
			dates.add(cursor.getString(0));
		}
		// The cursor is closed here, but the returned list is a separate copy and stays usable
		// after close().
		cursor.close();
		return dates;
	}
}
