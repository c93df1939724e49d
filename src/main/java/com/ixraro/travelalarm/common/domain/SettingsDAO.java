/*
 * Stores and reads a single settings row in the SQLite table SETTINGS: a searched station plus ten
 * transport-type flags. Callers construct it with a Context and call open with a schema version
 * first, because insert, update, loadSettings and close all use the database handle open sets.
 * Writes go through toContentValues and reads through cursorToSettings, both keyed by column name,
 * so a column added to createTableSql must also be added to columnNames and both mapping methods.
 * insert and update retry a statement that throws SQLiteException up to four times before
 * rethrowing.
 */
package com.ixraro.travelalarm.common.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class SettingsDAO {

	/**
	 * Projection used by loadSettings; cursorToSettings looks columns up by name, so the order
	 * here does not matter to it.
	 */
	public static final String[] columnNames = { "_id",
			"STATIONSEARCHED",
			"TRANSTYPEICEENABLED",
			"TRANSTYPEECICENABLED",
			"TRANSTYPEIRENABLED",
			"TRANSTYPELOCALENABLED",
			"TRANSTYPESBAHNENABLED",
			"TRANSTYPEBUSENABLED",
			"TRANSTYPESHIPENABLED",
			"TRANSTYPETRAMENABLED",
			"TRANSTYPEUBAHNENABLED",
			"TRANSTYPECALLINSERVICESENABLED"
			};

	private final Context context;
	private DbHelper dbHelper;
	/**
	 * Set by open and null until then, so open must precede every method that reads or writes the
	 * table.
	 */
	private SQLiteDatabase database;

	public SettingsDAO(Context ctx) {
		context = ctx;
	}

	/**
	 * Builds a new DbHelper for the given version on each call; if the writable request throws
	 * SQLiteException it keeps a readable handle instead, and writes made later through that
	 * handle can fail.
	 */
	public void open(int version) {
		dbHelper = new DbHelper(context, version);
		try {
			database = dbHelper.getWritableDatabase();
		} catch (SQLiteException ex) {
			database = dbHelper.getReadableDatabase();
		}
	}

	/**
	 * Closes only the database handle; a later open creates a fresh helper and handle.
	 */
	public void close() {
		database.close();
	}

	/**
	 * Writes setting as a new row, stores the id returned by the insert call on the same object
	 * and returns that object.
	 */
	public Settings insert(Settings setting) {
		// Create a new row of values to insert.
		ContentValues newSettingsValues = toContentValues(setting);

		// Insert the row into your table
		int retry = 4;
		// Four attempts: retry goes 3, 2, 1, 0, and each of the first three SQLiteExceptions is
		// followed by a 500 ms sleep, so the fourth failure is rethrown after about 1.5 s of
		// waiting; an interrupt during the sleep is ignored and the loop carries on.
		while (retry > 0) {
			retry--;
			try {
				long id = database.insert("SETTINGS", null,
						newSettingsValues);
				setting.setId(id);
				break;
			} catch (SQLiteException ex) {
				if (retry == 0)
					throw ex;
				// Retry
				try {
					// Wait a moment
					Thread.sleep(500);
				} catch (InterruptedException e) {
					// we do not care about this exception
				}
			}
		}
		return setting;
	}

	/**
	 * Replaces every column except _id in the row whose _id equals rowIndex, using the same
	 * four-attempt retry as insert; returns true when at least one row changed and false when no
	 * row has that id.
	 */
	public boolean update(long rowIndex, Settings setting) {
		boolean result = false;

		// Create the updated row of replacement values.
		ContentValues values = toContentValues(setting);

		int retry = 4;
		while (retry > 0) {
			retry--;
			try {
				// Specify a where clause that defines which rows should be
				// updated and specify where arguments.
				String where = "_id=" + rowIndex;
				// The long id is concatenated straight into the clause, e.g. rowIndex 3 gives
				// "_id=3", so no where arguments are needed.
				String whereArgs[] = null;

				// Update the row with the specified index with the new values.
				int updateCount = database.update("SETTINGS", values, where,
						whereArgs);
				if (updateCount > 0)
					result = true;
				break;
			} catch (SQLiteException ex) {
				if (retry == 0)
					throw ex;
				// Retry
				try {
					// Wait a moment
					Thread.sleep(500);
				} catch (InterruptedException ie) {
					// we do not care about this exception
				}
			}
		}
		return result;
	}

	/**
	 * Returns null for an empty table, the mapped Settings for exactly one row, and throws
	 * SQLiteException for more than one, closing the cursor on each of these paths.
	 */
	public Settings loadSettings() {
		Settings setting = null;
		Cursor cursor = database.query(true,
				"SETTINGS", columnNames, /* columns */
				null,/* selection */
				null, /* selectionArgs */
				null, /* groupBy */
				null, /* having */
				null, /* orderBy */
				null /* limit */);
		int count = cursor.getCount();
		if (count == 0) {
			cursor.close();
			return setting;
		} else if (count > 1) {
			cursor.close();
			throw new SQLiteException("More than one Settings entity found");
		}
		// A freshly returned cursor sits before the first row, so it must be moved before
		// cursorToSettings reads from it.
		cursor.moveToFirst();
		setting = cursorToSettings(cursor);
		cursor.close();
		return setting;
	}

	/**
	 * Puts every column except _id, so the same values serve insert, where the database assigns
	 * the id, and update, where the id is kept; a null value is written as SQL NULL.
	 */
	private ContentValues toContentValues(Settings setting) {
		ContentValues values = new ContentValues();
		values.put("STATIONSEARCHED",
				setting.getStationSearched());
		values.put("TRANSTYPEICEENABLED",
				setting.getTransTypeIceEnabled());
		values.put("TRANSTYPEECICENABLED",
				setting.getTransTypeEcIcEnabled());
		values.put("TRANSTYPEIRENABLED",
				setting.getTransTypeIrEnabled());
		values.put("TRANSTYPELOCALENABLED",
				setting.getTransTypeLocalEnabled());
		values.put("TRANSTYPESBAHNENABLED",
				setting.getTransTypeSBahnEnabled());
		values.put("TRANSTYPEBUSENABLED",
				setting.getTransTypeBusEnabled());
		values.put("TRANSTYPESHIPENABLED",
				setting.getTransTypeShipEnabled());
		values.put("TRANSTYPETRAMENABLED",
				setting.getTransTypeTramEnabled());
		values.put("TRANSTYPEUBAHNENABLED",
				setting.getTransTypeUBahnEnabled());
		values.put("TRANSTYPECALLINSERVICESENABLED",
				setting.getTransTypeCallInServicesEnabled());

		return values;
	}

	/**
	 * Each column is found by name and skipped when the cursor lacks it (index -1), leaving that
	 * field at its Settings default; a flag becomes true only when the stored value reads as
	 * integer 1, so 0, NULL or any other value gives false.
	 */
	private Settings cursorToSettings(Cursor cursor) {
		Settings settings = new Settings();
		int columnIndex = cursor
				.getColumnIndex("_id");
		if (columnIndex != -1)
			settings.setId(cursor.getLong(columnIndex));
		columnIndex = cursor
				.getColumnIndex("STATIONSEARCHED");
		if (columnIndex != -1)
			settings.setStationSearched(cursor.getString(columnIndex));
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEICEENABLED");
		if (columnIndex != -1)
			settings.setTransTypeIceEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEECICENABLED");
		if (columnIndex != -1)
			settings.setTransTypeEcIcEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEIRENABLED");
		if (columnIndex != -1)
			settings.setTransTypeIrEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPELOCALENABLED");
		if (columnIndex != -1)
			settings.setTransTypeLocalEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPESBAHNENABLED");
		if (columnIndex != -1)
			settings.setTransTypeSBahnEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEBUSENABLED");
		if (columnIndex != -1)
			settings.setTransTypeBusEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPESHIPENABLED");
		if (columnIndex != -1)
			settings.setTransTypeShipEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPETRAMENABLED");
		if (columnIndex != -1)
			settings.setTransTypeTramEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEUBAHNENABLED");
		if (columnIndex != -1)
			settings.setTransTypeUBahnEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPECALLINSERVICESENABLED");
		if (columnIndex != -1)
			settings.setTransTypeCallInServicesEnabled(cursor.getInt(columnIndex) == 1);
		
		return settings;
	}

	/**
	 * Every flag column is declared text, yet cursorToSettings reads them with getInt and compares
	 * to 1; the names here must match columnNames and both mapping methods.
	 */
	public static String createTableSql() {
		return "create table " + "SETTINGS"
				+ " (" + "_id"
				+ " integer primary key autoincrement, "
				+ "STATIONSEARCHED"
				+ " text,"
				+ "TRANSTYPEICEENABLED"
				+ " text,"
				+ "TRANSTYPEECICENABLED"
				+ " text,"
				+ "TRANSTYPEIRENABLED"
				+ " text,"
				+ "TRANSTYPELOCALENABLED"
				+ " text,"
				+ "TRANSTYPESBAHNENABLED"
				+ " text,"
				+ "TRANSTYPEBUSENABLED"
				+ " text,"
				+ "TRANSTYPESHIPENABLED"
				+ " text,"
				+ "TRANSTYPETRAMENABLED"
				+ " text,"
				+ "TRANSTYPEUBAHNENABLED"
				+ " text,"
				+ "TRANSTYPECALLINSERVICESENABLED"
				+ " text" + " );";
	}

}
