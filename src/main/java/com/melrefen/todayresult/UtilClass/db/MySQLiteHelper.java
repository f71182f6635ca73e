/*
 * Manages a local SQLite database with one table whose rows pair a cid string with a bdata string
 * under an autoincrement rid. Each method gets the database from the helper itself, so callers
 * only construct it with a Context and call insert, count, delete, list or lookup methods. Every
 * method targets that table except the numberOfRows and deleteChID overloads that take a table
 * name.
 */
package com.melrefen.todayresult.UtilClass.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

    public static final String TABLE_ADD_TO_CART = "tbl_addtocart";
    public static final String R_ID = "rid";
    public static final String C_ID = "cid";
    public static final String B_DATA = "bdata";

    private static final String DATABASE_NAME = "lutmaar.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table and
     * every row in it.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement

    private static final String TBL_ADD_TO_CART_CREATE = "create table " + TABLE_ADD_TO_CART
            + "(" + R_ID + " integer primary key autoincrement, "
            + C_ID + " varchar, "
            + B_DATA + " varchar);";

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(TBL_ADD_TO_CART_CREATE);

        Log.i("Lutmaar:createDBTable=", TBL_ADD_TO_CART_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelper.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // The table is dropped before onCreate recreates it, so an upgrade always starts from an
        // empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADD_TO_CART);

        onCreate(db);
    }

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void insertChID(String ChID, String bookData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(C_ID, ChID);
        values.put(B_DATA, bookData);
        // cid has no unique constraint, so inserting the same cid twice stores two rows, and
        // deleteChID later removes both.
        db.insert(TABLE_ADD_TO_CART, null, values);
    }

    public int numberOfRows(String tblName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, tblName);
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_ADD_TO_CART);
    }

    public void deleteChID(String chID, String TableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the cid value is bound as a parameter; the table name is concatenated into the SQL,
        // so it must be an existing table. A null chID becomes the string "null" through
        // String.valueOf and deletes rows whose cid is "null".
        db.execSQL("delete from " + TableName + " where " + C_ID + " = ?", new Object[]{String.valueOf(chID)});
    }

    public void deleteChID(String chID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_ADD_TO_CART + " where " + C_ID + " = ?", new Object[]{String.valueOf(chID)});
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Empties the table, but AUTOINCREMENT keeps its counter, so rows added later continue
        // from the last rid used instead of starting again at 1.
        db.execSQL("delete from " + TABLE_ADD_TO_CART);
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getAllData(){
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery( "select * from "+TABLE_ADD_TO_CART, null );
    }

    public boolean checkInCart(String chID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + TABLE_ADD_TO_CART + " where " + C_ID + " = ?", new String[]{String.valueOf(chID)});

        int count = res.getCount();
        res.close();
        // Any match counts, so a cid stored twice by repeated insertChID calls (count 2) still
        // returns true.
        if (count >= 1) {
            return true;
        } else return false;
    }
}
