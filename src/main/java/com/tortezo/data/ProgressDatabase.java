/*
 * Keeps one SQLite table of finished exercises at schema version 1. saveScore adds one row per
 * call and stamps it with the current wall-clock time in milliseconds. The _id column is filled in
 * by AUTOINCREMENT.
 */
package com.tortezo.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Progress log: one row per finished exercise, with its game name, score and time.
 */
public class ProgressDatabase extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "progress.db";
	public static final String TABLE = "progress";

	public ProgressDatabase(Context context) {
		// A null cursor factory selects the default cursor, and 1 is the schema version that
		// onCreate builds.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, game TEXT NOT NULL, "
				+ "score INTEGER NOT NULL, time INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void saveScore(int score, String game) {
		ContentValues values = new ContentValues();
		values.put("game", game);
		values.put("score", score);
		values.put("time", System.currentTimeMillis());
		// getWritableDatabase opens the file, or creates it on first use, which runs onCreate
		// before the insert.
		getWritableDatabase().insert(TABLE, null, values);
	}
}
