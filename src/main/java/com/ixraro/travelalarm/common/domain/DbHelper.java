/*
 * Opens the SQLite database named DATA at a caller-supplied version, builds every table on first
 * creation, and migrates older schemas step by step; it also supplies the shared text formats for
 * dates and flags. onCreate asks each DAO for its create statement, while onUpgrade runs each
 * upgradeToVersionN step whose number is above the stored version, in ascending order, mostly
 * through addColumn. Dagger fills the alarmManager and travelAlarmService fields and the static
 * sCalendarProvider. The version 6 step needs alarmManager to cancel anything, and parseDate needs
 * sCalendarProvider, so injection has to happen before those run.
 */
package com.ixraro.travelalarm.common.domain;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.TravelAlarmApp;
import com.ixraro.travelalarm.client.android.core.service.TravelAlarmService;
import com.ixraro.travelalarm.client.android.core.service.alarm.AlarmManager;
import com.ixraro.travelalarm.common.utils.ConnectionUtilsBasic.ConnectionStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class DbHelper extends SQLiteOpenHelper {

    static final Logger logger = AndroidLoggerFactory.getLogger(DbHelper.class);

    /**
     * Fixed ADDON schema used only by the version 9 step; fresh installs take their ADDON
     * statement from AddOnDAO.getCreateTableSql() instead.
     */
    private static String createAddonSql = "create table ADDON (_id integer primary key autoincrement,TITLE text,DESCRIPTION text,PRICE text,SKU text,ORDERID text,PURCHASESTATE text);";

    /**
     * SQLiteOpenHelper compares databaseVersion with the stored version when the database is first
     * opened: it calls onCreate for a new file and onUpgrade when the stored version is lower. The
     * null factory gives default cursors.
     */
    public DbHelper(final Context context, final int databaseVersion) {
        super(context, "DATA", null, databaseVersion);
    }

    @Inject
    TravelAlarmService travelAlarmService;

    @Inject
    AlarmManager alarmManager;

    /**
     * This field is static so that the static parseDate can reach it. DbHelper$$StaticInjection
     * sets it, and a parseDate call with non-blank text fails with a NullPointerException until
     * that has happened.
     */
    @Inject
    static Provider<Calendar> sCalendarProvider;

    @Override
    public void onCreate(final SQLiteDatabase database) {
        // A fresh database gets the newest schema directly from the DAOs, so none of the upgrade
        // steps run for it.
        logger.info("Creating db. Version {}", TravelAlarmApp.getInstance().getDbVersion());

        database.execSQL(ConnectionDAO.createTableSql());
        database.execSQL(AlarmDAO.createTableSql());
        database.execSQL(ConfigurationDAO.createTableSql());
        database.execSQL(HostDAO.createTableSql());
        database.execSQL(SettingsDAO.createTableSql());
        database.execSQL(StopDAO.createTableSql());

        database.execSQL(AddOnDAO.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Steps are cumulative and ordered. From stored version 7, only upgradeToVersion8,
        // createAddonTable and upgradeToVersion10 run, in that order. The order matters because
        // later steps alter tables that earlier ones create, such as STOP from version 2.
        // newVersion is only logged; no step is bounded by it.
        logger.info("Upgrading from version " + oldVersion + " to " + newVersion);

        if (oldVersion < 2) {
            upgradeToVersion2(database);
        }

        if (oldVersion < 3) {
            upgradeToVersion3(database);
        }

        if (oldVersion < 4) {
            upgradeToVersion4(database);
        }

        if (oldVersion < 5) {
            upgradeToVersion5(database);
        }

        if (oldVersion < 6) {
            upgradeToVersion6(database);
        }

        if (oldVersion < 7) {
            upgradeToVersion7(database);
        }

        if (oldVersion < 8) {
            upgradeToVersion8(database);
        }

        if (oldVersion < 9) {
            createAddonTable(database);
        }

        if (oldVersion < 10) {
            upgradeToVersion10(database);
        }
    }

    /**
     * Existing rows receive the defaults given here. For example, REPEATMODE becomes OFF, since
     * the enum's toString is its name.
     */
    private void upgradeToVersion2(SQLiteDatabase database) {
        DbHelper.logger.info("upgrade to version 2");

        // new table which contains the stops
        database.execSQL("create table STOP("
                + "_id integer primary key autoincrement,NAME text,KEY text, FAVORITE text, LASTACCESS text"
                + ");");

        // new cols in alarm
        addColumn(database, "ALARM", "REPEATMODE", "TEXT", RepeatModeEnum.OFF.toString());
        addColumn(database, "ALARM", "REPEATPATTERN", "TEXT", null);
        addColumn(database, "ALARM", "CHECKRESULT", "TEXT", CheckResultEnum.NONE.toString());

        // new cols in connection
        addColumn(database, "CONNECTION", "DESTINATIONKEY", "TEXT", null);
        addColumn(database, "CONNECTION", "STARTKEY", "TEXT", null);

    }

    private void upgradeToVersion3(SQLiteDatabase database) {
        DbHelper.logger.info("upgrade to version 3");
        addColumn(database, "CONNECTION", "TRANSTYPE", "TEXT", null);
    }

    private void upgradeToVersion4(SQLiteDatabase database) {
        DbHelper.logger.info("upgrade to version 4");

        addColumn(database, "STOP", "TRANSTYPEBUSENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPEECICENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPEICEENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPEIRENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPELOCALENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPESBAHNENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPESHIPENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPETRAMENABLED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "STOP", "TRANSTYPEUBAHNENABLED", "TEXT", Boolean.FALSE.toString());
    }

    private void upgradeToVersion5(SQLiteDatabase database) {
        DbHelper.logger.info("upgrade to version 5");

        addColumn(database, "ALARM", "USERNOTIFIED", "TEXT", Boolean.FALSE.toString());
        addColumn(database, "ALARM", "NOTIFIEDSTATUS", "TEXT", ConnectionStatus.NO_INFO.name());
        addColumn(database, "ALARM", "NOTIFIEDDELAY", "TEXT", "0");

        addColumn(database, "ALARM", "TRACKINGENABLED", "TEXT", Boolean.TRUE.toString());
        addColumn(database, "ALARM", "TRACKINGACTIVE", "TEXT", Boolean.TRUE.toString());
    }

    /**
     * Adds the new columns and then empties STOP, CONNECTION and ALARM.
     */
    private void upgradeToVersion6(SQLiteDatabase database) {
        DbHelper.logger.info("upgrade to version 6");

        addColumn(database, "STOP", "LATITUDE", "TEXT", null);
        addColumn(database, "STOP", "LONGITUDE", "TEXT", null);
        addColumn(database, "STOP", "LASTSHOWN", "TEXT", Boolean.FALSE.toString());

        //new cols for delay reasons
        addColumn(database, "CONNECTION", "DELAYREASON", "TEXT", "");
        addColumn(database, "CONNECTION", "MESSAGE", "TEXT", "");

        deleteAllData(database, "STOP");

        deleteAllData(database, "CONNECTION");

        // The alarm ids must be read before ALARM is emptied; afterwards nothing is left to say
        // which scheduled alarms need cancelling.
        List<Long> alarmIds = loadAlarmIds(database);
        // clean alarms
        deleteAllData(database, "ALARM");

        // cancel the alarms of the deleted entries
        cancelAlarms(alarmIds);
    }

    /**
     * Existing connections are marked with the DEPARTURE type name.
     */
    private void upgradeToVersion7(SQLiteDatabase database) {
        addColumn(database, "CONNECTION", "CONNTYPE", "TEXT", ConnTypeEnum.DEPARTURE.name());
    }

    private void upgradeToVersion8(SQLiteDatabase database) {
        addColumn(database, "ALARM", "NOTIFYCONDITIONDELAY", "TEXT", "0");    // initialized with default value
        addColumn(database, "CONNECTION", "LASTCHECKED", "TEXT", "");
        addColumn(database, "CONNECTION", "DIRECTIONID", "TEXT", "");
        addColumn(database, "SETTINGS", "TRANSTYPECALLINSERVICESENABLED", "TEXT", Boolean.FALSE.toString());

        // This runs after the ALTER so that NOTIFYCONDITIONDELAY exists when the UPDATE fills it.
        updateNotifyConditionDelay(database);
    }


    /**
     * Rows whose NOTIFYONTIME equals 0 get a delay of 5, and every other row gets 0; for example,
     * an alarm with NOTIFYONTIME 1 ends with 0. A failing statement is logged and swallowed, so
     * onUpgrade goes on with the later steps.
     */
    private void updateNotifyConditionDelay(SQLiteDatabase database) {
        try {
            //updates notifyConditionDelay depending on notifyOnTime or not
            String updateAlarm = "UPDATE ALARM SET " + "NOTIFYCONDITIONDELAY" + " = (SELECT CASE WHEN " + "NOTIFYONTIME" +
                    " = 0 THEN 5 ELSE 0 END)";
            database.execSQL(updateAlarm);

            logger.debug(updateAlarm);
        } catch (SQLiteException e) {
            logger.error("could not update notify cond delay", e);
        }
    }

    private void createAddonTable(SQLiteDatabase database) {
        database.execSQL(createAddonSql);
    }

    private void upgradeToVersion10(SQLiteDatabase database) {
        addColumn(database, "ALARM", "SPEECHNOTIFICATIONENABLED", "TEXT", Boolean.FALSE.toString());
    }

    /**
     * Cancels both the check alarm and the control alarm for each id on an AsyncTask, so the
     * upgrade does not wait for them. A failure on one id is logged together with the whole list,
     * and the loop continues with the next id.
     */
    private void cancelAlarms(final List<Long> alarmIds) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                for (long id : alarmIds) {
                    try {
                        alarmManager.cancelCheckAlarm(id);
                        alarmManager.cancelControlAlarm(id);
                    } catch (Throwable e) {
                        logger.error("error when cancelling alarms : " + alarmIds, e);
                    }
                }

                return null;
            }
        };

        task.execute();
    }

    /**
     * Reads the distinct _id values of ALARM. On an empty table getCount is 0, so the loop is
     * skipped and an empty list is returned.
     */
    private List<Long> loadAlarmIds(SQLiteDatabase database) {
        String table = "ALARM";
        String[] columns = new String[]{"_id"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String orderBy = null;
        String limit = null;
        String having = null;

        boolean distinct = true;

        Cursor cursor = database.query(distinct, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);

        List<Long> alarmIds = new ArrayList<Long>();
        // The cursor has to sit on the first row before the first read; moveToNext then advances
        // once per counted row. The column index is looked up on every row, and a row is skipped
        // if _id is not found.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); ++i) {
            String colName = "_id";
            int index = cursor.getColumnIndex(colName);

            if (index != -1) {
                alarmIds.add(cursor.getLong(index));
            }

            cursor.moveToNext();
        }

        cursor.close();

        return alarmIds;
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    private void deleteAllData(SQLiteDatabase database, String table) {
        logger.info("deleting all data of table {}", table);

        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ").append(table);
        sb.append(";");

        database.execSQL(sb.toString());
    }

    /**
     * Builds, for example, ALTER TABLE ALARM ADD NOTIFIEDDELAY TEXT DEFAULT('0'); so that existing
     * rows read the default value. The default is wrapped in single quotes and so is given as
     * text. A null default omits the clause, which leaves the new column null in existing rows.
     */
    private void addColumn(SQLiteDatabase database, String table, String col, String type, String defaultValue) {
        logger.info("adding col {} to table {}", col, table);

        StringBuilder sb = new StringBuilder();

        sb.append("ALTER TABLE ").append(table);
        sb.append(" ADD ").append(col).append(" ").append(type);

        if (defaultValue != null) {
            sb.append(" DEFAULT('").append(defaultValue).append("')");
        }

        sb.append(";");

        database.execSQL(sb.toString());
    }

    /**
     * Formats the calendar's instant with the pattern yyyy-MM-dd HH:mm:ss in the default time
     * zone. The US locale keeps the digits and the layout the same on every device, and parseDate
     * reads this same pattern back.
     */
    public static String formatDate(Calendar calendar) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe, so
        // calls never share one instance.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Inverse of formatDate. Blank or null text gives null, and text that does not match the
     * pattern throws a RuntimeException that wraps the ParseException. The Calendar comes from
     * sCalendarProvider and is set to the parsed instant.
     */
    public static Calendar parseDate(String stringDate) {
        if (StringUtils.isBlank(stringDate)) {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date date = dateFormat.parse(stringDate);
            Calendar cal = sCalendarProvider.get();
            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toFlag(boolean value) {
        return value ? "1" : "0";
    }

}
