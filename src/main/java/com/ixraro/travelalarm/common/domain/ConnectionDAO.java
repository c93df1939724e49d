/*
 * Persists Connection objects in the CONNECTION SQLite table and supplies its schema. Calls follow
 * one order: construct with a Context, call open to get a handle through DbHelper, run inserts,
 * updates, deletes and lookups against that handle, then close it. toContentValues turns a
 * Connection into column values and writes its three Calendar fields as text with
 * DbHelper.formatDate. toConnection rebuilds a Connection from a cursor row and parses those
 * columns back with DbHelper.parseDate. A write that throws is tried up to four times in all.
 */
package com.ixraro.travelalarm.common.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConnectionDAO {
    private final Context context;
    private DbHelper dbHelper;
    /**
     * Set by open and used by every other instance method; null before open runs.
     */
    private SQLiteDatabase database;

    /**
     * Default projection; toContentValues, toConnection and createTableSql must use exactly these
     * names.
     */
    public static final String columns[] = {
            BaseColumns._ID, "START", "STARTKEY", "DESTINATION",
            "DESTINATIONKEY", "DEPARTURETIME", "DIRECTIONID",
            "EFFECTIVEDEPARTURETIME", "ARRIVALTIME", "NAME",
            "STATUS", "DELAYREASON", "MESSAGE", "PLATFORM",
            "ROUTE", "TRANSTYPE", "CONNTYPE", "LASTCHECKED"
    };

    public ConnectionDAO(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new DbHelper for the given version; when a writable handle cannot be
     * opened, a read-only one is used so lookups still work.
     */
    public void open(int dbVersion) {
        dbHelper = new DbHelper(context, dbVersion);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            database = dbHelper.getReadableDatabase();
        }
    }

    public void close() {
        database.close();
    }

    /**
     * Inserts the connection as a new row, copies the generated id onto the same object and
     * returns it. Up to four attempts are made with a 500 ms pause after each failure but the
     * last, so an error that persists is rethrown after about 1.5 s.
     */
    public Connection insert(Connection connection) {

        ContentValues initialValues = toContentValues(connection);
        // up to four attempts, pausing between them; the last failure is rethrown
        int ntries = 4;

        while (ntries > 0) {

            ntries--;
            try {
                // Failures that insert handles itself come back as -1, and that value is set as
                // the id.
                long id = database.insert("CONNECTION", null, initialValues);

                connection.setId(id);
                break;
            } catch (SQLiteException ex) {

                if (ntries == 0) {
                    throw ex;
                }

                try {
                    // An interrupt cuts the pause short and is ignored; the retry goes ahead.
                    Thread.sleep(500);
                } catch (InterruptedException e) {

                }
            }
        }

        return connection;
    }

    /**
     * Matches on the primary key, so true means the one row with that id was removed.
     */
    public boolean delete(long id) {
        return database.delete("CONNECTION", BaseColumns._ID + "=" + id, null) > 0;
    }

    /**
     * Writes the connection's values into the row with the given id, which need not equal
     * connection.getId(). Returns false when no row matched, and uses the same four-attempt retry
     * as insert.
     */
    public boolean update(long id, Connection connection) {

        boolean result = false;
        ContentValues initialValues = toContentValues(connection);
        // up to four attempts, pausing between them; the last failure is rethrown
        int ntries = 4;

        while (ntries > 0) {

            ntries--;
            try {
                result = database.update("CONNECTION", initialValues,
                        BaseColumns._ID + "=" + id, null) > 0;

                break;
            } catch (SQLiteException ex) {

                if (ntries == 0) {
                    throw ex;
                }

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {

                }
            }
        }

        return result;
    }

    /**
     * Returns null if no row has the id; otherwise returns the single matching row mapped by
     * toConnection.
     */
    public Connection findById(long connId) {

        Connection connection = null;

        String condition = BaseColumns._ID + "=" + connId;

        Cursor cursor = database.query(true, "CONNECTION", columns, condition, null, null,
                null, null, null);

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                connection = toConnection(cursor);
            }
        }
        cursor.close();

        return connection;
    }

    /**
     * Reads all rows in no set order; an empty table gives an empty list because getCount is 0 and
     * the loop never runs.
     */
    public List<Connection> findAll() {

        Cursor cursor = database.query(true, "CONNECTION", columns, null, null, null, null, null,
                null);

        List<Connection> connections = new ArrayList<Connection>();

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            connections.add(toConnection(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return connections;
    }

    /**
     * Works like findAll but takes caller-supplied SQL fragments for the WHERE, ORDER BY and LIMIT
     * clauses, each dropped when null; e.g. orderBy "DEPARTURETIME" with limit "5" returns the
     * five rows whose stored departure text sorts lowest. The select is DISTINCT, and toConnection
     * accepts a reduced projection, leaving unselected fields at their defaults.
     */
    public List<Connection> query(String columns[], String condition, String orderBy, String limit) {

        // The parameter shadows the static array, so null falls back to the full list through the
        // class name.
        if (columns == null) {
            columns = ConnectionDAO.columns;
        }

        Cursor cursor = database.query(true, "CONNECTION", columns, condition, null, null,
                null, orderBy, limit);

        List<Connection> connections = new ArrayList<Connection>();

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            connections.add(toConnection(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return connections;
    }

    /**
     * Produces values for every column except _ID. String fields are put even when null, so an
     * update clears them. A null Calendar field is skipped, which leaves its column NULL on insert
     * and unchanged on update.
     */
    private ContentValues toContentValues(Connection connection) {
        ContentValues values = new ContentValues();

        values.put("START", connection.getStart());
        values.put("STARTKEY", connection.getStartKey());
        values.put("DESTINATION", connection.getDestination());
        values.put("DESTINATIONKEY", connection.getDestinationKey());

        // Dates become text through DbHelper.formatDate, matching the text column they are stored
        // in.
        if (connection.getDepartureTime() != null)
            values.put("DEPARTURETIME", DbHelper.formatDate(connection.getDepartureTime()));

        values.put("DIRECTIONID", connection.getDirectionId());

        if (connection.getEffectiveDepartureTime() != null)
            values.put("EFFECTIVEDEPARTURETIME",
                    DbHelper.formatDate(connection.getEffectiveDepartureTime()));

        values.put("ARRIVALTIME", connection.getArrivalTime());
        values.put("NAME", connection.getName());
        values.put("STATUS", connection.getStatus());
        values.put("DELAYREASON", connection.getDelayReason());
        values.put("MESSAGE", connection.getMessage());
        values.put("PLATFORM", connection.getPlatform());
        values.put("ROUTE", connection.getRoute());
        values.put("TRANSTYPE", connection.getTransType());
        values.put("CONNTYPE", connection.getConnType());

        if (connection.getLastChecked() != null)
            values.put("LASTCHECKED", DbHelper.formatDate(connection.getLastChecked()));

        return values;
    }

    /**
     * Maps the cursor's current row; a column missing from the projection reports index -1 and is
     * skipped, so the Connection keeps its default for it.
     */
    private Connection toConnection(Cursor cursor) {
        Connection connection = new Connection();

        int idx = cursor.getColumnIndex(BaseColumns._ID);

        if (idx != -1)
            connection.setId(cursor.getLong(idx));

        idx = cursor.getColumnIndex("START");

        if (idx != -1)
            connection.setStart(cursor.getString(idx));

        idx = cursor.getColumnIndex("STARTKEY");

        if (idx != -1)
            connection.setStartKey(cursor.getString(idx));

        idx = cursor.getColumnIndex("DESTINATION");

        if (idx != -1)
            connection.setDestination(cursor.getString(idx));

        idx = cursor.getColumnIndex("DESTINATIONKEY");

        if (idx != -1)
            connection.setDestinationKey(cursor.getString(idx));

        idx = cursor.getColumnIndex("DEPARTURETIME");
        if (idx != -1) {
            // getString gives null for a NULL column, and that value goes to parseDate unchanged;
            // the same holds for the other two date columns.
            Calendar date = DbHelper.parseDate(cursor.getString(idx));
            connection.setDepartureTime(date);
        }

        idx = cursor.getColumnIndex("DIRECTIONID");

        if (idx != -1)
            connection.setDirectionId(cursor.getString(idx));

        idx = cursor.getColumnIndex("EFFECTIVEDEPARTURETIME");
        if (idx != -1) {
            Calendar date = DbHelper.parseDate(cursor.getString(idx));
            connection.setEffectiveDepartureTime(date);
        }

        idx = cursor.getColumnIndex("ARRIVALTIME");

        if (idx != -1)
            connection.setArrivalTime(cursor.getString(idx));

        idx = cursor.getColumnIndex("NAME");

        if (idx != -1)
            connection.setName(cursor.getString(idx));

        idx = cursor.getColumnIndex("STATUS");

        if (idx != -1)
            connection.setStatus(cursor.getString(idx));

        idx = cursor.getColumnIndex("DELAYREASON");

        if (idx != -1)
            connection.setDelayReason(cursor.getString(idx));

        idx = cursor.getColumnIndex("MESSAGE");

        if (idx != -1)
            connection.setMessage(cursor.getString(idx));

        idx = cursor.getColumnIndex("PLATFORM");

        if (idx != -1)
            connection.setPlatform(cursor.getString(idx));

        idx = cursor.getColumnIndex("ROUTE");

        if (idx != -1)
            connection.setRoute(cursor.getString(idx));

        idx = cursor.getColumnIndex("TRANSTYPE");

        if (idx != -1)
            connection.setTransType(cursor.getString(idx));

        idx = cursor.getColumnIndex("CONNTYPE");

        if (idx != -1)
            connection.setConnType(cursor.getString(idx));

        idx = cursor.getColumnIndex("LASTCHECKED");

        if (idx != -1) {
            Calendar date = DbHelper.parseDate(cursor.getString(idx));
            connection.setLastChecked(date);
        }

        return connection;
    }

    /**
     * Builds CREATE TABLE for CONNECTION with an autoincrement integer key and every other column
     * as text, including the three date columns that hold DbHelper.formatDate output; the names
     * must match the columns array and both mapping methods.
     */
    public static String createTableSql() {
        StringBuffer statement = new StringBuffer();

        statement.append("create table ");
        statement.append("CONNECTION");
        statement.append(" (");
        statement.append(BaseColumns._ID);
        statement.append(" integer primary key autoincrement, ");
        statement.append("START");
        statement.append(" text,");
        statement.append("STARTKEY");
        statement.append(" text,");
        statement.append("DESTINATION");
        statement.append(" text,");
        statement.append("DESTINATIONKEY");
        statement.append(" text,");
        statement.append("DEPARTURETIME");
        statement.append(" text,");
        statement.append("DIRECTIONID");
        statement.append(" text,");
        statement.append("EFFECTIVEDEPARTURETIME");
        statement.append(" text,");
        statement.append("ARRIVALTIME");
        statement.append(" text,");
        statement.append("NAME");
        statement.append(" text,");
        statement.append("STATUS");
        statement.append(" text,");
        statement.append("DELAYREASON");
        statement.append(" text,");
        statement.append("MESSAGE");
        statement.append(" text,");
        statement.append("PLATFORM");
        statement.append(" text,");
        statement.append("ROUTE");
        statement.append(" text,");
        statement.append("TRANSTYPE");
        statement.append(" text,");
        statement.append("CONNTYPE");
        statement.append(" text,");
        statement.append("LASTCHECKED");
        statement.append(" text );");

        return statement.toString();
    }
}
