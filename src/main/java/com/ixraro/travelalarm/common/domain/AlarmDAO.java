/*
 * Persists alarms in the ALARM SQLite table and builds that table's schema. A caller constructs
 * the object with a Context and calls open, which gets a database handle through DbHelper. It then
 * uses insert, update, delete and the finder methods, and finally close; each of these relies on
 * the handle that open stored. Writes pass through toContentValues and reads through toAlarm,
 * which map Alarm properties to the names listed in the columns array and in createTableSql.
 * Inserts and updates retry a statement that throws before giving up.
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

public class AlarmDAO {

    /**
     * Kept only to build a new DbHelper each time open runs.
     */
    private final Context context;
    private DbHelper dbHelper;
    /**
     * Null until open runs; shared by every query and write method and released by close.
     */
    private SQLiteDatabase database;

    /**
     * Default projection for findById, findAll and query; it lists the same names, in the same
     * order, as the CREATE statement in createTableSql.
     */
    public static final String columns[] = {
            BaseColumns._ID, "CONNECTIONID", "START", "RETRIES", "ALARMTIME",
            "NOTIFYCONDITIONDELAY", "USERNOTIFIED", "NOTIFIEDSTATUS",
            "NOTIFIEDDELAY", "ALARMSTATUS", "REPEATMODE", "REPEATPATTERN",
            "CHECKRESULT", "TRACKINGENABLED", "TRACKINGACTIVE", "SPEECHNOTIFICATIONENABLED"
    };

    public AlarmDAO(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh DbHelper for the given schema version and asks it for a writable handle; if
     * that throws, a read-only handle is taken instead so lookups can still run.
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
        // Closes only the handle; the next open builds a new DbHelper and handle.
        database.close();
    }

    /**
     * Writes the alarm as a new row, stores the returned row id on the same Alarm object and
     * returns it. There are four attempts with a 500 ms pause after each of the first three
     * failures, so a statement that keeps throwing is rethrown after about 1.5 s of waiting.
     */
    public Alarm insert(Alarm alarm) {

        ContentValues values = toContentValues(alarm);

        // up to four attempts, pausing between them; the last failure is rethrown
        int ntries = 4;

        while (ntries > 0) {

            // Counting down before the attempt makes ntries reach 0 on the fourth try, which is
            // the case the rethrow check tests.
            ntries--;
            try {
                // SQLiteDatabase.insert reports most failures by returning -1 instead of throwing,
                // and that value is set as the id like any other.
                long id = database.insert("ALARM", null, values);
                alarm.setId(id);
                break;
            } catch (SQLiteException ex) {

                if (ntries == 0) {
                    throw ex;
                }

                try {
                    // An interrupt during the pause is ignored and the next attempt starts at
                    // once.
                    Thread.sleep(500);
                } catch (InterruptedException e) {

                }
            }
        }

        return alarm;
    }

    /**
     * Matches on the primary key, so at most one row is removed and true means that row existed.
     */
    public boolean delete(long id) {
        return database.delete("ALARM", BaseColumns._ID + "=" + id, null) > 0;

    }

    /**
     * Overwrites the row with the given id; the alarm's own id field is not consulted. Returns
     * false when no row has that id, and retries on exceptions the same way insert does.
     */
    public boolean update(long id, Alarm alarm) {

        boolean result = false;

        ContentValues values = toContentValues(alarm);

        // up to four attempts, pausing between them; the last failure is rethrown
        int ntries = 4;

        while (ntries > 0) {

            ntries--;
            try {
                result = database.update("ALARM", values, BaseColumns._ID + "=" + id, null) > 0;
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

    public Alarm findById(long alarmId) {
        Alarm alarm = null;

        String condition = BaseColumns._ID + "=" + alarmId;

        Cursor cursor = database.query(true, "ALARM", columns, condition, null, null, null, null, null);

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                alarm = toAlarm(cursor);
            }
        }
        cursor.close();

        return alarm;
    }

    /**
     * No ORDER BY is given, so rows come back in whatever order SQLite returns them.
     */
    public List<Alarm> findAll() {
        Cursor cursor = database.query(true, "ALARM", columns, null, null, null, null, null, null);

        List<Alarm> alarms = new ArrayList<Alarm>();

        // On an empty table getCount is 0, so the loop below never reads the cursor even though
        // moveToFirst failed.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            alarms.add(toAlarm(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return alarms;
    }

    /**
     * Runs a DISTINCT select where condition, orderBy and limit are raw SQL fragments, for example
     * condition "ALARMSTATUS='SCHEDULED'" with limit "1"; null drops that clause. Because toAlarm
     * maps by column name, a projection of just {"_id"} yields alarms with only the id set, and a
     * projection without _ID can collapse equal rows into one.
     */
    public List<Alarm> query(String columns[], String condition, String orderBy, String limit) {

        // The parameter shadows the static array, so the class-qualified name is needed to fall
        // back to all columns.
        if (columns == null) {
            columns = AlarmDAO.columns;
        }

        Cursor cursor = database.query(true, "ALARM", columns, condition, null, null, null, orderBy, limit);

        List<Alarm> alarms = new ArrayList<Alarm>();

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            alarms.add(toAlarm(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return alarms;
    }

    /**
     * Builds the values for insert and update; _ID is never included, so SQLite assigns it on
     * insert and update leaves it alone.
     */
    private ContentValues toContentValues(Alarm alarm) {

        ContentValues values = new ContentValues();
        values.put("CONNECTIONID", alarm.getConnectionId());
        // A null start is skipped, so START is NULL after an insert and keeps its old value after
        // an update; the other columns are always written.
        if (alarm.getStart() != null)
            values.put("START", DbHelper.formatDate(alarm.getStart()));
        values.put("RETRIES", alarm.getRetries());
        values.put("ALARMTIME", alarm.getAlarmTime());
        values.put("NOTIFYCONDITIONDELAY", alarm.getNotifyConditionDelay());
        values.put("USERNOTIFIED", alarm.getUserNotified());
        values.put("NOTIFIEDSTATUS", alarm.getNotifiedStatus());
        values.put("NOTIFIEDDELAY", alarm.getNotifiedDelay());
        values.put("ALARMSTATUS", alarm.getAlarmStatus());
        values.put("REPEATMODE", alarm.getRepeatMode());
        values.put("REPEATPATTERN", alarm.getRepeatPattern());
        values.put("CHECKRESULT", alarm.getCheckResult());
        values.put("TRACKINGENABLED", alarm.getTrackingEnabled());
        values.put("TRACKINGACTIVE", alarm.getTrackingActive());
        values.put("SPEECHNOTIFICATIONENABLED", alarm.getSpeechNotificationEnabled());

        return values;
    }

    /**
     * Copies each column present in the cursor's current row into a new Alarm; a column left out
     * of the projection has index -1, and its property keeps the Alarm default.
     */
    private Alarm toAlarm(Cursor cursor) {
        Alarm alarm = new Alarm();

        int idx = cursor.getColumnIndex(BaseColumns._ID);

        if (idx != -1)
            alarm.setId(cursor.getLong(idx));

        idx = cursor.getColumnIndex("CONNECTIONID");
        if (idx != -1)
            alarm.setConnectionId(cursor.getLong(idx));

        idx = cursor.getColumnIndex("START");
        if (idx != -1) {

            // cursor.getString returns null for a NULL value, and that goes to DbHelper.parseDate
            // unchanged.
            Calendar date = DbHelper.parseDate(cursor.getString(idx));

            alarm.setStart(date);
        }

        idx = cursor.getColumnIndex("RETRIES");

        if (idx != -1) {
            // The column is declared text, so getInt relies on SQLite converting the stored text
            // back to a number.
            alarm.setRetries(cursor.getInt(idx));
        }

        idx = cursor.getColumnIndex("ALARMTIME");

        if (idx != -1)
            alarm.setAlarmTime(cursor.getInt(idx));

        idx = cursor.getColumnIndex("NOTIFYCONDITIONDELAY");

        if (idx != -1)
            alarm.setNotifyConditionDelay(cursor.getInt(idx));

        idx = cursor.getColumnIndex("USERNOTIFIED");

        // Flags are true only when the column reads as 1; 0, NULL or any other value gives false.
        if (idx != -1)
            alarm.setUserNotified(cursor.getInt(idx) == 1);

        idx = cursor.getColumnIndex("NOTIFIEDSTATUS");

        if (idx != -1)
            alarm.setNotifiedStatus(cursor.getString(idx));

        idx = cursor.getColumnIndex("NOTIFIEDDELAY");

        if (idx != -1)
            alarm.setNotifiedDelay(cursor.getInt(idx));

        idx = cursor.getColumnIndex("ALARMSTATUS");

        if (idx != -1)
            alarm.setAlarmStatus(cursor.getString(idx));

        idx = cursor.getColumnIndex("REPEATMODE");

        if (idx != -1)
            alarm.setRepeatMode(cursor.getString(idx));

        idx = cursor.getColumnIndex("REPEATPATTERN");

        if (idx != -1)
            alarm.setRepeatPattern(cursor.getString(idx));

        idx = cursor.getColumnIndex("CHECKRESULT");

        if (idx != -1)
            alarm.setCheckResult(cursor.getString(idx));

        idx = cursor.getColumnIndex("TRACKINGENABLED");

        if (idx != -1)
            alarm.setTrackingEnabled(cursor.getInt(idx) == 1);

        idx = cursor.getColumnIndex("TRACKINGACTIVE");

        if (idx != -1)
            alarm.setTrackingActive(cursor.getInt(idx) == 1);

        idx = cursor.getColumnIndex("SPEECHNOTIFICATIONENABLED");

        if (idx != -1)
            alarm.setSpeechNotificationEnabled(cursor.getInt(idx) == 1);

        return alarm;
    }

    /**
     * Every data column is declared text, including counts, times and flags, and the autoincrement
     * key stops SQLite from reusing ids of deleted rows. Names here must stay in step with the
     * columns array, toContentValues and toAlarm.
     */
    public static String createTableSql() {
        StringBuffer statement = new StringBuffer();

        statement.append("create table ");
        statement.append("ALARM");
        statement.append(" (");
        statement.append(BaseColumns._ID);
        statement.append(" integer primary key autoincrement, ");
        statement.append("CONNECTIONID");
        statement.append(" text,");
        statement.append("START");
        statement.append(" text,");
        statement.append("RETRIES");
        statement.append(" text,");
        statement.append("ALARMTIME");
        statement.append(" text,");
        statement.append("NOTIFYCONDITIONDELAY");
        statement.append(" text,");
        statement.append("USERNOTIFIED");
        statement.append(" text,");
        statement.append("NOTIFIEDSTATUS");
        statement.append(" text,");
        statement.append("NOTIFIEDDELAY");
        statement.append(" text,");
        statement.append("ALARMSTATUS");
        statement.append(" text,");
        statement.append("REPEATMODE");
        statement.append(" text,");
        statement.append("REPEATPATTERN");
        statement.append(" text,");
        statement.append("CHECKRESULT");
        statement.append(" text,");
        statement.append("TRACKINGENABLED");
        statement.append(" text,");
        statement.append("TRACKINGACTIVE");
        statement.append(" text,");
        statement.append("SPEECHNOTIFICATIONENABLED");
        statement.append(" text );");

        return statement.toString();
    }
}
