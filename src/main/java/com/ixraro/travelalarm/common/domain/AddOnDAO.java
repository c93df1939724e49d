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
     * The order and names must match getCreateTableSql and the keys read in fromCursor.
     */
    public static final String[] columns = new String[]{"_id", "TITLE", "DESCRIPTION", "PRICE", "SKU", "ORDERID", "PURCHASESTATE"};
    private final Context context;
    private SQLiteDatabase db;
    private DbHelper dbHelper;

    public AddOnDAO(Context _context) {
        this.context = _context;
    }

    /**
     * getColumnIndex returns -1 for a column missing from the projection. That field then keeps
     * its default, which is 0 for id and null for the strings.
     */
    private AddOn fromCursor(Cursor c) {
        AddOn t = new AddOn();
        int indexColumn = c.getColumnIndex("_id");
        if (indexColumn != -1) {
            long id = c.getLong(indexColumn);
            t.setId(id);
        }
        if ((indexColumn = c.getColumnIndex("TITLE")) != -1) {
            String title = c.getString(indexColumn);
            t.setTitle(title);
        }
        if ((indexColumn = c.getColumnIndex("DESCRIPTION")) != -1) {
            String description = c.getString(indexColumn);
            t.setDescription(description);
        }
        if ((indexColumn = c.getColumnIndex("PRICE")) != -1) {
            String price = c.getString(indexColumn);
            t.setPrice(price);
        }
        if ((indexColumn = c.getColumnIndex("SKU")) != -1) {
            String sku = c.getString(indexColumn);
            t.setSku(sku);
        }
        if ((indexColumn = c.getColumnIndex("ORDERID")) != -1) {
            String orderId = c.getString(indexColumn);
            t.setOrderId(orderId);
        }
        if ((indexColumn = c.getColumnIndex("PURCHASESTATE")) != -1) {
            String purchaseState = c.getString(indexColumn);
            t.setPurchaseState(purchaseState);
        }
        return t;
    }

    /**
     * _id autoincrements, so inserts leave it out and let SQLite assign it.
     */
    public static String getCreateTableSql() {
        return "create table ADDON (_id integer primary key autoincrement, TITLE text,DESCRIPTION text,PRICE text,SKU text,ORDERID text,PURCHASESTATE text );";
    }

    /**
     * _id is never written, so update cannot change a row's key and insert cannot choose one.
     */
    private ContentValues toContentValues(AddOn t) {
        ContentValues m = new ContentValues();
        String title = t.getTitle();
        m.put("TITLE", title);
        String description = t.getDescription();
        m.put("DESCRIPTION", description);
        String price = t.getPrice();
        m.put("PRICE", price);
        String sku = t.getSku();
        m.put("SKU", sku);
        String orderId = t.getOrderId();
        m.put("ORDERID", orderId);
        String purchaseState = t.getPurchaseState();
        m.put("PURCHASESTATE", purchaseState);
        return m;
    }

    public void close() {
        // open must have been called first, otherwise db is null.
        this.db.close();
    }

    public void execSql(String sql) {
        this.db.execSQL(sql);
    }

    /**
     * Uses a DISTINCT query over all columns. An empty table gives an empty list, because the loop
     * runs count times.
     */
    public List getAll() {
        Cursor cur = this.db.query(true, "ADDON", columns, null, null, null, null, null, null);
        ArrayList<AddOn> result = new ArrayList<AddOn>();
        cur.moveToFirst();
        int i = 0;
        while (i < cur.getCount()) {
            AddOn c = this.fromCursor(cur);
            result.add(c);
            cur.moveToNext();
            ++i;
        }
        cur.close();
        return result;
    }

    /**
     * Makes at most four attempts, sleeping 500 ms after each of the first three failures. The
     * fourth SQLiteException is rethrown. An interrupt only cuts the current sleep short.
     */
    public AddOn insert(AddOn _t) {
        ContentValues initialValues = this.toContentValues(_t);
        int numberOfTries = 4;
        while (numberOfTries > 0) {
            --numberOfTries;
            try {
                long lastInsertId = this.db.insert("ADDON", null, initialValues);
                _t.setId(lastInsertId);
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
        return _t;
    }

    /**
     * If the writable database cannot be opened, a read-only one is used. Writes through this DAO
     * are then expected to fail.
     */
    public void open(int DataVersion) {
        this.dbHelper = new DbHelper(this.context, DataVersion);
        try {
            this.db = this.dbHelper.getWritableDatabase();
            return;
        }
        catch (SQLiteException e) {
            this.db = this.dbHelper.getReadableDatabase();
        }
    }

    /**
     * A null projection means all columns. Columns left out of the projection keep their defaults
     * in the returned objects. The where text is passed with no selection arguments.
     */
    public List query(String[] columns, String where, String sortOrder, String limit) {
        String[] cols = columns != null ? columns : AddOnDAO.columns;
        Cursor cur = this.db.query(true, "ADDON", cols, where, null, null, null, sortOrder, limit);
        ArrayList<AddOn> result = new ArrayList<AddOn>();
        cur.moveToFirst();
        int i = 0;
        while (i < cur.getCount()) {
            AddOn c = this.fromCursor(cur);
            result.add(c);
            cur.moveToNext();
            ++i;
        }
        cur.close();
        return result;
    }

    /**
     * Returns true only if at least one row matched the id. It uses the same retry rule as insert:
     * four attempts, a 500 ms pause, and a rethrow on the last failure.
     */
    public boolean update(long _rowIndex, AddOn _t) {
        boolean result = false;
        ContentValues args = this.toContentValues(_t);
        int numberOfTries = 4;
        while (numberOfTries > 0) {
            --numberOfTries;
            try {
                // The row index is a long, so the built clause is always numeric, for example
                // "_id=42".
                if (this.db.update("ADDON", args, "_id=" + _rowIndex, null) > 0) {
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
