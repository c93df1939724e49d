/*
 * Stores AddOn objects in the SQLite ADDON table. open must be called first, because it creates
 * the DbHelper and the database handle that every other method uses; close releases that handle.
 * Reads turn each cursor row into an AddOn through fromCursor, and writes turn an AddOn into
 * ContentValues through toContentValues. insert and update retry after SQLite errors, and
 * getCreateTableSql supplies the table schema.
 */
package com.ixraro.travelalarm.common.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public class AddOnDAO {
    /**
     * The columns follow the order of the create statement. getAll, and query when it is given no
     * columns, use this array.
     */
    public static final String[] columns = new String[]{"_id", "TITLE", "DESCRIPTION", "PRICE", "SKU", "ORDERID", "PURCHASESTATE"};
    private final Context context;
    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public AddOnDAO(Context context) {
        this.context = context;
    }

    private AddOn fromCursor(Cursor cursor) {
        AddOn addOn = new AddOn();
        // Each column is looked up by name and skipped when it is absent (-1). A narrower
        // projection passed to query therefore leaves those fields at 0 or null.
        int indexColumn = cursor.getColumnIndex("_id");
        if (indexColumn != -1) {
            addOn.setId(cursor.getLong(indexColumn));
        }
        if ((indexColumn = cursor.getColumnIndex("TITLE")) != -1) {
            addOn.setTitle(cursor.getString(indexColumn));
        }
        if ((indexColumn = cursor.getColumnIndex("DESCRIPTION")) != -1) {
            addOn.setDescription(cursor.getString(indexColumn));
        }
        if ((indexColumn = cursor.getColumnIndex("PRICE")) != -1) {
            addOn.setPrice(cursor.getString(indexColumn));
        }
        if ((indexColumn = cursor.getColumnIndex("SKU")) != -1) {
            addOn.setSku(cursor.getString(indexColumn));
        }
        if ((indexColumn = cursor.getColumnIndex("ORDERID")) != -1) {
            addOn.setOrderId(cursor.getString(indexColumn));
        }
        if ((indexColumn = cursor.getColumnIndex("PURCHASESTATE")) != -1) {
            addOn.setPurchaseState(cursor.getString(indexColumn));
        }
        return addOn;
    }

    public static String getCreateTableSql() {
        return "create table ADDON (_id integer primary key autoincrement, TITLE text,DESCRIPTION text,PRICE text,SKU text,ORDERID text,PURCHASESTATE text );";
    }

    private ContentValues toContentValues(AddOn addOn) {
        // The id is left out, so inserts get an autoincrement key and updates never change a row's
        // id.
        ContentValues values = new ContentValues();
        values.put("TITLE", addOn.getTitle());
        values.put("DESCRIPTION", addOn.getDescription());
        values.put("PRICE", addOn.getPrice());
        values.put("SKU", addOn.getSku());
        values.put("ORDERID", addOn.getOrderId());
        values.put("PURCHASESTATE", addOn.getPurchaseState());
        return values;
    }

    public void close() {
        this.db.close();
    }

    public void execSql(String sql) {
        this.db.execSQL(sql);
    }

    public List getAll() {
        // Distinct query over every column with no filter or order; because _id is unique, the
        // distinct flag removes no rows.
        Cursor cursor = this.db.query(true, "ADDON", columns, null, null, null, null, null, null);
        ArrayList<AddOn> result = new ArrayList<AddOn>();
        cursor.moveToFirst();
        int i = 0;
        // Looping by row count works because the cursor starts on the first row; an empty table
        // makes the loop run zero times.
        while (i < cursor.getCount()) {
            AddOn addOn = this.fromCursor(cursor);
            result.add(addOn);
            cursor.moveToNext();
            ++i;
        }
        cursor.close();
        return result;
    }

    public AddOn insert(AddOn addOn) {
        ContentValues initialValues = this.toContentValues(addOn);
        // Makes up to four attempts with a 500 ms pause between them, and the fourth failure
        // rethrows the SQLiteException. An interrupted sleep is ignored and the retry goes on.
        int numberOfTries = 4;
        while (numberOfTries > 0) {
            --numberOfTries;
            try {
                long lastInsertId = this.db.insert("ADDON", null, initialValues);
                // SQLiteDatabase.insert returns -1 instead of throwing on some failures, and that
                // value is then stored as the id.
                addOn.setId(lastInsertId);
            }
            catch (SQLiteException e) {
                if (numberOfTries == 0) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException ignored) {}
                continue;
            }
            // Reached only when the attempt did not throw, which ends the retry loop.
            break;
        }
        return addOn;
    }

    public void open(int dbVersion) {
        this.dbHelper = new DbHelper(this.context, dbVersion);
        try {
            this.db = this.dbHelper.getWritableDatabase();
            return;
        }
        catch (SQLiteException e) {
            // If a writable handle cannot be opened, the DAO falls back to a read-only handle.
            this.db = this.dbHelper.getReadableDatabase();
        }
    }

    public List query(String[] columns, String where, String sortOrder, String limit) {
        // A null column array means all columns. The where and limit strings go straight into the
        // SQL; for example, where "SKU='x'" with limit "1" returns at most one add-on.
        String[] cols = columns != null ? columns : AddOnDAO.columns;
        Cursor cursor = this.db.query(true, "ADDON", cols, where, null, null, null, sortOrder, limit);
        ArrayList<AddOn> result = new ArrayList<AddOn>();
        cursor.moveToFirst();
        int i = 0;
        while (i < cursor.getCount()) {
            AddOn addOn = this.fromCursor(cursor);
            result.add(addOn);
            cursor.moveToNext();
            ++i;
        }
        cursor.close();
        return result;
    }

    public boolean update(long rowIndex, AddOn addOn) {
        boolean result = false;
        ContentValues args = this.toContentValues(addOn);
        int numberOfTries = 4;
        while (numberOfTries > 0) {
            --numberOfTries;
            try {
                // Returns true only if at least one row has the given _id. Zero matched rows is
                // not an error and is not retried.
                if (this.db.update("ADDON", args, "_id=" + rowIndex, null) > 0) {
                    result = true;
                }
            }
            catch (SQLiteException e) {
                if (numberOfTries == 0) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                }
                catch (InterruptedException ignored) {}
                continue;
            }
            break;
        }
        return result;
    }
}
