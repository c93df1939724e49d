/*
 * Persists Stop records in the SQLite table STOP and reads them back. open must run first, because
 * insert, delete, update, findAll and query all use the database handle it sets. Writes turn a
 * Stop into column values through toContentValues; reads map each cursor row through cursorToStop,
 * which looks columns up by name so narrower projections still map. insert and update retry a
 * failing statement up to four times with 500 ms pauses, while delete and the read methods do not
 * retry.
 */
package com.ixraro.travelalarm.common.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public class StopDAO {

	/**
	 * Default projection for findAll, and for query when its columns argument is null.
	 */
	public static final String[] columnNames = { "_id",
			"NAME", "KEY",
			"FAVORITE", "LASTACCESS",
			"TRANSTYPEICEENABLED",
			"TRANSTYPEECICENABLED",
			"TRANSTYPEIRENABLED",
			"TRANSTYPELOCALENABLED",
			"TRANSTYPESBAHNENABLED",
			"TRANSTYPEBUSENABLED",
			"TRANSTYPESHIPENABLED",
			"TRANSTYPETRAMENABLED",
			"TRANSTYPEUBAHNENABLED",
			"LATITUDE", "LONGITUDE",
			"LASTSHOWN" };

	private final Context context;
	private DbHelper dbHelper;
	private SQLiteDatabase database;

	public StopDAO(Context ctx) {
		context = ctx;
	}

	/**
	 * Creates a new DbHelper on each call; if the writable request throws SQLiteException it keeps
	 * a readable handle instead, and writes made later through that handle can fail.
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
	 * Adds stop as a new row, sets the generated id on the same object and returns it; retry goes
	 * 3, 2, 1, 0 over four attempts with a 500 ms sleep after each of the first three failures,
	 * and the fourth failure is rethrown.
	 */
	public Stop insert(Stop stop) {
		// Create a new row of values to insert.
		ContentValues newStopValues = toContentValues(stop);

		// Insert the row into your table
		int retry = 4;
		while (retry > 0) {
			retry--;
			try {
				// insertOrThrow throws on a failure instead of returning -1, so the failure is
				// retried and, after the last attempt, thrown.
				long id = database.insertOrThrow("STOP", null,
						newStopValues);
				stop.setId(id);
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
		return stop;
	}

	/**
	 * Removes the row whose _id equals rowIndex; true if a row went away, false if none had that
	 * id. A SQLiteException here propagates at once, without the retry insert and update use.
	 */
	public boolean delete(long rowIndex) {
		boolean result = false;

		// Specify a where clause the defines which rows should be
		// deleted. Specify where arguments as necessary.
		String where = "_id=" + rowIndex;
		String whereArgs[] = null;
		int delete = database
				.delete("STOP", where, whereArgs);
		if (delete > 0)
			result = true;
		return result;
	}

	/**
	 * Overwrites the row whose _id is rowIndex with stop's values, except that LASTACCESS keeps
	 * its stored value when stop's lastAccess is null; uses the same four-attempt retry as insert
	 * and returns false when no row has that id.
	 */
	public boolean update(long rowIndex, Stop stop) {
		boolean result = false;

		// Create the updated row of replacement values.
		ContentValues values = toContentValues(stop);

		int retry = 4;
		while (retry > 0) {
			retry--;
			try {
				// Specify a where clause that defines which rows should be
				// updated and specify where arguments.
				String where = "_id=" + rowIndex;
				String whereArgs[] = null;

				// Update the row with the specified index with the new values.
				int updateCount = database.update("STOP",
						values, where, whereArgs);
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
	 * Reads every row with all columns in the order the database returns them, since orderBy is
	 * null.
	 */
	public List findAll() {
		Cursor cursor = database.query(true, "STOP",
				columnNames, /* columns */
				null,/* selection */
				null, /* selectionArgs */
				null, // groupBy
				null, // having
				null, // orderBy
				null // limit
				);

		List stops = new ArrayList();
		// On an empty cursor moveToFirst returns false, but the loop then runs zero times, so
		// cursorToStop is never called and an empty list is returned.
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			Stop stop = cursorToStop(cursor);
			stops.add(stop);
			cursor.moveToNext();
		}
		cursor.close();
		return stops;
	}

	/**
	 * selection is raw SQL passed with no arguments, so callers must inline and quote any values
	 * themselves; orderBy and limit are passed through as given, e.g. limit "5" caps the result at
	 * five rows.
	 */
	public List query(String[] columns, String selection, String orderBy,
			String limit) {
		if (columns == null)
			columns = columnNames;
		// The query is distinct, so with a projection that leaves out _id equal rows merge:
		// columns {"NAME"} with two stops sharing a name returns one Stop. Fields outside the
		// projection stay at their Stop defaults, id 0 and the rest null.
		Cursor cursor = database.query(true, "STOP", columns, /* columns */
				selection,/* selection */
				null, /* selectionArgs */
				null, /* groupBy */
				null, /* having */
				orderBy, /* orderBy */
				limit /* limit */);

		List stops = new ArrayList();
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			Stop stop = cursorToStop(cursor);
			stops.add(stop);
			cursor.moveToNext();
		}
		cursor.close();
		return stops;
	}

	/**
	 * LASTACCESS is included only when set, so an insert leaves it NULL and an update keeps the
	 * stored time; every other field is always put, with null values written as SQL NULL.
	 */
	private ContentValues toContentValues(Stop stop) {
		ContentValues values = new ContentValues();
		values.put("NAME", stop.getName());
		values.put("KEY", stop.getKey());
		values.put("FAVORITE", stop.getFavorite());
		if (stop.getLastAccess() != null)
			values.put("LASTACCESS",
					DbHelper.formatDate(stop.getLastAccess()));
		values.put("TRANSTYPEICEENABLED",
				stop.getTransTypeIceEnabled());
		values.put("TRANSTYPEECICENABLED",
				stop.getTransTypeEcIcEnabled());
		values.put("TRANSTYPEIRENABLED",
				stop.getTransTypeIrEnabled());
		values.put("TRANSTYPELOCALENABLED",
				stop.getTransTypeLocalEnabled());
		values.put("TRANSTYPESBAHNENABLED",
				stop.getTransTypeSBahnEnabled());
		values.put("TRANSTYPEBUSENABLED",
				stop.getTransTypeBusEnabled());
		values.put("TRANSTYPESHIPENABLED",
				stop.getTransTypeShipEnabled());
		values.put("TRANSTYPETRAMENABLED",
				stop.getTransTypeTramEnabled());
		values.put("TRANSTYPEUBAHNENABLED",
				stop.getTransTypeUBahnEnabled());
		values.put("LATITUDE", stop.getLatitude());
		values.put("LONGITUDE", stop.getLongitude());
		values.put("LASTSHOWN", stop.getLastShown());

		return values;
	}

	/**
	 * Each lookup is by name and skipped on -1, so any projection passed to query maps; FAVORITE,
	 * LASTSHOWN and the transport flags become true only when the stored value reads as integer 1.
	 */
	private Stop cursorToStop(Cursor cursor) {
		Stop stop = new Stop();
		int columnIndex = cursor.getColumnIndex("_id");
		if (columnIndex != -1)
			stop.setId(cursor.getLong(columnIndex));
		columnIndex = cursor.getColumnIndex("NAME");
		if (columnIndex != -1)
			stop.setName(cursor.getString(columnIndex));
		columnIndex = cursor.getColumnIndex("KEY");
		if (columnIndex != -1)
			stop.setKey(cursor.getString(columnIndex));
		columnIndex = cursor.getColumnIndex("FAVORITE");
		if (columnIndex != -1)
			stop.setFavorite(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor.getColumnIndex("LASTACCESS");
		if (columnIndex != -1)
			stop.setLastAccess(DbHelper.parseDate(cursor.getString(columnIndex)));
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEICEENABLED");
		if (columnIndex != -1)
			stop.setTransTypeIceEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEECICENABLED");
		if (columnIndex != -1)
			stop.setTransTypeEcIcEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEIRENABLED");
		if (columnIndex != -1)
			stop.setTransTypeIrEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPELOCALENABLED");
		if (columnIndex != -1)
			stop.setTransTypeLocalEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPESBAHNENABLED");
		if (columnIndex != -1)
			stop.setTransTypeSBahnEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEBUSENABLED");
		if (columnIndex != -1)
			stop.setTransTypeBusEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPESHIPENABLED");
		if (columnIndex != -1)
			stop.setTransTypeShipEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPETRAMENABLED");
		if (columnIndex != -1)
			stop.setTransTypeTramEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor
				.getColumnIndex("TRANSTYPEUBAHNENABLED");
		if (columnIndex != -1)
			stop.setTransTypeUBahnEnabled(cursor.getInt(columnIndex) == 1);
		columnIndex = cursor.getColumnIndex("LATITUDE");
		if (columnIndex != -1)
			stop.setLatitude(cursor.getString(columnIndex));
		columnIndex = cursor.getColumnIndex("LONGITUDE");
		if (columnIndex != -1)
			stop.setLongitude(cursor.getString(columnIndex));
		columnIndex = cursor.getColumnIndex("LASTSHOWN");
		if (columnIndex != -1)
			stop.setLastShown(cursor.getInt(columnIndex) == 1);

		return stop;
	}

	/**
	 * All non-id columns are declared text, including the flags and LASTACCESS; the names here
	 * must match columnNames and both mapping methods.
	 */
	public static String createTableSql() {
		String sql = "create table "
				+ "STOP"
				+ " ("
				+ "_id"
				+ " integer primary key autoincrement, "
				+ "NAME"
				+ " text,"
				+ "KEY"
				+ " text,"
				+ "FAVORITE"
				+ " text,"
				+ "LASTACCESS"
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
				+ "LATITUDE" + " text,"
				+ "LONGITUDE" + " text,"
				+ "LASTSHOWN" + " text" + " );";
		return sql;
	}

}
