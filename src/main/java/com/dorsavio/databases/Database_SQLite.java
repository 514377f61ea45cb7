/*
 * Manages the app's local SQLite store through a single SQLiteOpenHelper. For every site returned
 * by the Room web DAO, it keeps a main and a temp table per tab, plus two report tables, a shared
 * "allorders" table and a "notificationLogs" table. Each table has an integer _id key and text
 * item columns. getColumnsList picks the column set from keywords in the table name, and the same
 * set drives table creation, upgrade column additions and row inserts. Most methods run on the
 * handle from General_Context. The upgrade path works on the handle SQLiteOpenHelper passes in.
 * Queries return rows as column-name to string maps.
 */
package com.dorsavio.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorsavio.coupons.Coupon_Details;
import com.dorsavio.customers.Customer_Details;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Time;
import com.dorsavio.orders.Order_Details;
import com.dorsavio.products.Product_Details;
import com.dorsavio.reports.Reports_Details;
import com.dorsavio.reviews.Review_Details;
import com.dorsavio.ui.Tabs_Fragments_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringJoiner;

/**
 * Subclass of SQLiteOpenHelper whose onCreate builds nothing. Tables come from createSQLTables,
 * createSQLLogTable and, on a version change, updateSQLTables.
 */
public class Database_SQLite extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "toretwcmanager.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for an existing database file,
     * which adds any new columns from the column arrays.
     */
    public static final int DATABASE_VERSION = 20;
    /**
     * Holds the lazily created shared helper. The constructor stays public, so other instances can
     * still be created directly.
     */
    public static Database_SQLite dbHelperInstance;

    public Database_SQLite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so concurrent first calls create only one helper. It is built from the
     * application context, so it does not keep the caller's Activity alive.
     */
    public static synchronized Database_SQLite getInstance(Context context) {

        if (dbHelperInstance == null) {
            dbHelperInstance = new Database_SQLite(context.getApplicationContext());
        }
        return dbHelperInstance;
    }

    /**
     * Creates no tables here. The schema depends on the site list from Room, which createSQLTables
     * and createSQLLogTable read when they are called.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Creates any missing per-site tables for every stored site. It then always drops and
     * recreates "allorders", so every call leaves that table empty.
     */
    public void createSQLTables() {


        List<Web> webs = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();
        for (int x = 0; x < webs.size(); ++x) {

            createDbWebTables(webs.get(x).getWebname());
        }

        //create all orders tables
        if (isDBTableExists("allorders")) {

            deleteDBTable("allorders");
        }
        createAllOrdersTable("allorders");
    }

    /**
     * Uses CREATE TABLE without IF NOT EXISTS, so it may only run when "notificationLogs" is
     * absent; otherwise execSQL throws. Joining with " TEXT," gives each column but the last a
     * TEXT type.
     */
    public void createSQLLogTable() {
        SQLiteDatabase database = General_Context.getInstance().sqLiteDatabase();
        StringJoiner sj = new StringJoiner(" TEXT,");
        for (String column : Database_SQLite_Aux.getLogColumns()) {
            sj.add(column);
        }
        database.execSQL("CREATE TABLE " + "notificationLogs" + " (_id INTEGER PRIMARY KEY,"
                + sj + ")");

    }

    /**
     * Writes one log row. "timestamp" is what getLogs sorts on. "dateinserted" is what
     * deleletOldLogs compares against its 20-day cutoff.
     */
    public void writeLog(SQLiteDatabase db, String webname, String type, String message, String orderid) {
        ContentValues values = new ContentValues();
        values.put("webname", webname);
        values.put("type", type);
        values.put("date", General_Time.getCurrentDate());
        values.put("timestamp", System.currentTimeMillis());
        values.put("message", message);
        values.put("orderid", orderid);
        String dateTimeForDBFromCurrent = General_Time.getDateTimeForDBFromCurrent(General_Time.getCurrentDate());
        values.put("dateinserted", dateTimeForDBFromCurrent);
        db.insert("notificationLogs", null, values);
    }


    /**
     * IF EXISTS makes dropping a missing table a no-op instead of an error.
     */
    public void deleteDBTable(String tablename) {

        General_Context.getInstance().sqLiteDatabase().execSQL("DROP TABLE IF EXISTS " + tablename);
    }

    /**
     * Upgrade path, run on the handle passed to onUpgrade. For each site and tab it gives the main
     * and temp tables any missing columns, or creates them if absent. The two report tables only
     * get columns added and are never created here. Each table has its own try/catch, so one
     * failing statement does not stop the rest.
     */
    public void updateSQLTables(SQLiteDatabase db) {

        List<Web> webs = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();
        for (int x = 0; x < webs.size(); ++x) {
            String webname = webs.get(x).getWebname();


            for (String tab : Tabs_Fragments_Activity.TAB_TAGS) {
                try {

                    if (isDBTableExistsLocal(Database_SQLite_Aux.getCorrectDbTableName(webname, tab),db)) {
                       addDbColumns(Database_SQLite_Aux.getCorrectDbTableName(webname, tab),db);

                    } else {
                        db.execSQL(createTable(Database_SQLite_Aux.getCorrectDbTableName(webname, tab)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    if (isDBTableExistsLocal(Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab),db)) {
                       addDbColumns(Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab),db);


                    } else {
                        db.execSQL(createTable(Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }

            try {
                if (isDBTableExistsLocal(Database_SQLite_Aux.getCorrectReportsDbTableName(webname),db)) {
                   addDbColumns(Database_SQLite_Aux.getCorrectReportsDbTableName(webname),db);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (isDBTableExistsLocal(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname),db)) {
                   addDbColumns(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname),db);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }


    }

    /**
     * Builds the CREATE TABLE text only; the caller runs it. For columns a, b, c the result is
     * "CREATE TABLE t (_id INTEGER PRIMARY KEY,a TEXT,b TEXT,c)". The last column carries no
     * declared type.
     */
    public String createTable(String tablename) {
        String createtable = "CREATE TABLE " + tablename + " (_id INTEGER PRIMARY KEY,";
        StringJoiner sj = new StringJoiner(" TEXT,");

        String[] columnsOfSelectedTable = getColumnsList(tablename);

        for (String column : columnsOfSelectedTable) {
            sj.add(column);
        }

        createtable = createtable + sj.toString() + ")";

        return createtable;
    }

    /**
     * Creates only the tables that do not exist yet, so it can be called again for a site without
     * error. Existing rows are kept.
     */
    public void createDbWebTables(String webname) {

        SQLiteDatabase database = General_Context.getInstance().sqLiteDatabase();


        for (String tab : Tabs_Fragments_Activity.TAB_TAGS) {


            if (!isDBTableExists(Database_SQLite_Aux.getCorrectDbTableName(webname, tab))) {
                database.execSQL(createTable(Database_SQLite_Aux.getCorrectDbTableName(webname, tab)));
            }

            if (!isDBTableExists(Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab))) {
                database.execSQL(createTable(Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab)));
            }
        }

        if (!isDBTableExists(Database_SQLite_Aux.getCorrectReportsDbTableName(webname))) {

            database.execSQL(createTable(Database_SQLite_Aux.getCorrectReportsDbTableName(webname)));
        }

        if (!isDBTableExists(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname))) {

            database.execSQL(createTable(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname)));
        }


    }

    /**
     * Same statement shape as createTable, but always with order columns and no existence check.
     * Callers must drop or check first, as createSQLTables does.
     */
    public void createAllOrdersTable(String tablename) {
        SQLiteDatabase database = General_Context.getInstance().sqLiteDatabase();
        String createtable = "CREATE TABLE " + tablename + " (_id INTEGER PRIMARY KEY,";
        StringJoiner sj = new StringJoiner(" TEXT,");
        for (String column : Database_SQLite_Aux.getOrderColumns()) {
            sj.add(column);
        }
        createtable = createtable + sj.toString() + ")";
        database.execSQL(createtable);

    }

    /**
     * SQLite's ALTER TABLE can only append columns, so the schema only grows. Added columns have
     * no declared type because only the name follows ADD COLUMN.
     */
    public void addDbColumns(String tablename,SQLiteDatabase db) {

        // A query with null columns is SELECT *. The cursor then lists the table's current column
        // names even when it has no rows, which is all getColumnIndex needs here.
        Cursor dbCursor = db.query(tablename, null, null, null, null, null, null);

        String[] columnsNewTable = getColumnsList(tablename);

        // add every expected column the existing table lacks
        for (String column : columnsNewTable) {
            // getColumnIndex returns -1 for a name absent from the cursor, which marks a column
            // the table lacks.
            if (dbCursor.getColumnIndex(column) < 0) {
                db.execSQL("ALTER TABLE " + tablename + " ADD COLUMN " + column);
            }
        }
        dbCursor.close();
    }

    /**
     * Matches on substrings of the name, so full table names and bare item types such as "orders"
     * both work. "reports" is tested before "orders", so a name containing both keywords gets
     * report columns. Any name without a listed keyword, such as "products", falls through to
     * product columns.
     */
    public String[] getColumnsList(String tablename) {

        String[] columnsList;

        if (tablename.contains("reports")) {
            columnsList = Reports_Details.REPORT_COLUMNS;
        }else if (tablename.contains("orders")) {

            columnsList = Database_SQLite_Aux.getOrderColumns();
        } else if (tablename.contains("customers")) {
            columnsList = Customer_Details.CUSTOMER_COLUMNS;
        } else if (tablename.contains("reviews")) {
            columnsList = Review_Details.REVIEW_COLUMNS;
        } else if (tablename.contains("coupons")) {
            columnsList = Coupon_Details.COUPON_COLUMNS;
        } else {
            columnsList = Product_Details.PRODUCT_COLUMNS;
        }

        return columnsList;
    }

    /**
     * Inverse of createDbWebTables: drops the same set of main, temp and report tables for one
     * site.
     */
    public void deleteDbWebTables(String webname) {

        SQLiteDatabase database = General_Context.getInstance().sqLiteDatabase();

        for (String tab : Tabs_Fragments_Activity.TAB_TAGS) {


            if (isDBTableExists(Database_SQLite_Aux.getCorrectDbTableName(webname, tab))) {
                database.execSQL("DROP TABLE IF EXISTS " + Database_SQLite_Aux.getCorrectDbTableName(webname, tab));
            }

            if (isDBTableExists(Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab))) {
                database.execSQL("DROP TABLE IF EXISTS " + Database_SQLite_Aux.getCorrectDbTempTableName(webname, tab));
            }
        }

        if (isDBTableExists(Database_SQLite_Aux.getCorrectReportsDbTableName(webname))) {
            database.execSQL("DROP TABLE IF EXISTS " + Database_SQLite_Aux.getCorrectReportsDbTableName(webname));
        }

        if (isDBTableExists(Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname))) {
            database.execSQL("DROP TABLE IF EXISTS " + Database_SQLite_Aux.getCorrectReportsMonthsDbTableName(webname));
        }


    }


    /**
     * Checks sqlite_master by tbl_name through the shared General_Context handle. Any matching
     * entry counts, so the result is true as soon as one row comes back.
     */
    public boolean isDBTableExists(String tablename) {

        // get a reference to our database
        SQLiteDatabase myReadDataBase
                = General_Context.getInstance().sqLiteDatabase();

        // run our query
        Cursor cursor = myReadDataBase.rawQuery("select DISTINCT tbl_name from "
                + "sqlite_master where tbl_name = ?", new String[]{String.valueOf(tablename)});

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }finally {
                cursor.close();
            }
        }
        return false;
    }



    /**
     * Same check as isDBTableExists but on a given handle. updateSQLTables uses it so every step
     * of the upgrade runs on the database SQLiteOpenHelper passed in.
     */
    public boolean isDBTableExistsLocal(String tablename,SQLiteDatabase db) {


        // run our query
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from "
                + "sqlite_master where tbl_name = ?", new String[]{String.valueOf(tablename)});

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }finally {
                cursor.close();
            }
        }
        return false;
    }



    /**
     * Matches on the item's "id" column, not the _id key. Several matching rows still give true.
     */
    public boolean isDbRowExists(String itemid, String dbtable) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + dbtable + " WHERE id= ?", new String[]{String.valueOf(itemid)});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Runs on every version change and only adds columns or creates tables, so existing rows
     * survive.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        updateSQLTables(db);

    }

    /**
     * Routes downgrades to the upgrade path instead of SQLiteOpenHelper's default, which throws on
     * a lower version.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Every column of the table's column set is written. A key missing from queryValues stores
     * null. The insert is skipped when the handle is null or closed, and the method returns true
     * whether or not the insert ran.
     */
    public boolean insertDbRow(HashMap<String, String> queryValues, String dbtable, SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        String[] itemCols = getColumnsList(dbtable);
        for (String col : itemCols) {
            values.put(col, queryValues.get(col));
        }

        if (db != null && db.isOpen()) {
            db.insert(dbtable, null, values);
        }
        return true;
    }


    /**
     * Returns each distinct order status except "on-hold", in the order SQLite yields them. Each
     * status value must be non-null, because equals is called on it.
     */
    public ArrayList<String> getDbOrdersUniqueStates(String website, boolean asc) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        Cursor cursor = db.rawQuery("SELECT DISTINCT status FROM " + Database_SQLite_Aux.getCorrectDbTableName(website, "orders"), null);

        ArrayList<String> wordList = new ArrayList<String>();

        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {

            if (!cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("on-hold")) {
                wordList.add(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            }
            cursor.moveToNext();
        }
        cursor.close();

        return wordList;
    }


    public ArrayList<String> getDbUniqueProductCategories(String website, boolean asc) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        Cursor cursor = db.rawQuery("SELECT DISTINCT cat_name FROM " + Database_SQLite_Aux.getCorrectDbTableName(website, "products"), null);

        ArrayList<String> wordList = new ArrayList<String>();

        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {

            wordList.add(cursor.getString(cursor.getColumnIndexOrThrow("cat_name")));
            cursor.moveToNext();
        }
        cursor.close();
        return wordList;
    }


    /**
     * Like getDbOrdersUniqueStates, but also leaves out "trash". With rows holding processing,
     * on-hold and trash, only processing is returned.
     */
    public ArrayList<String> getDbOrdersUniqueStatesLimited(String website) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        Cursor cursor = db.rawQuery("SELECT DISTINCT status FROM " + Database_SQLite_Aux.getCorrectDbTableName(website, "orders"), null);

        ArrayList<String> wordList = new ArrayList<String>();

        cursor.moveToFirst();

        while (cursor.isAfterLast() == false) {

            if (!cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("on-hold") & !cursor.getString(cursor.getColumnIndexOrThrow("status")).equals("trash")) {
                wordList.add(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            }
            cursor.moveToNext();
        }
        cursor.close();
        return wordList;
    }


    /**
     * A stored title can hold several methods separated by "%%". The pieces are flattened,
     * de-duplicated in first-seen order, and empty pieces are dropped. For rows "Flat%%Pickup" and
     * "%%Pickup" the result is [Flat, Pickup]. The leading empty piece of the second row is
     * discarded.
     */
    public ArrayList<String> getDbOrdersUniqueShipping(String website, boolean asc) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        ArrayList<String> wordList = new ArrayList<String>();

        Cursor cursor = db.rawQuery("SELECT DISTINCT shippingline_method_title FROM " + Database_SQLite_Aux.getCorrectDbTableName(website, "orders"), null);

        ArrayList<String> wordList2 = new ArrayList<String>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

            wordList2.addAll(Arrays.asList(cursor.getString(cursor.getColumnIndexOrThrow("shippingline_method_title")).split("%%")));
            cursor.moveToNext();
        }

        ArrayList<String> newList = new ArrayList<String>();
        for (int i = 0; i < wordList2.size(); i++) {
            if (!newList.contains(wordList2.get(i)) & !wordList2.get(i).equals("")) {
                newList.add(wordList2.get(i));
            }
        }
        wordList = newList;

        cursor.close();

        return wordList;
    }

    /**
     * Counts rows by reading the whole id column, one cursor row per table row.
     */
    public long getDbRowsNumber(String dbtable, SQLiteDatabase db) {

        Cursor cursor = db.rawQuery("SELECT id FROM " + dbtable, null);
        long rowsNumber = cursor.getCount();
        cursor.close();

        return rowsNumber;
    }

    /**
     * Upsert keyed on the "date" column. An existing date updates every row holding that date; a
     * new date inserts one row. Both writes are skipped while the handle is closed.
     */
    public void insertReport(HashMap<String, String> queryValues, String dbtable, SQLiteDatabase db) {

        ContentValues values = new ContentValues();

        for (String col : Reports_Details.REPORT_COLUMNS) {
            values.put(col, queryValues.get(col));
        }

        if (isDbRowReportExists(dbtable, db, queryValues)) {
            if (db.isOpen()) {
                db.update(dbtable,
                        values,
                        "date" + " = ?",
                        new String[]{queryValues.get("date")});
            }

        } else {

            if (db.isOpen()) {
                db.insert(dbtable, null, values);
            }
        }
    }


    /**
     * Existence test for insertReport. It looks only at the date column, so two reports with the
     * same date are treated as one.
     */
    public boolean isDbRowReportExists(String dbtable, SQLiteDatabase db, HashMap<String, String> report) {


        Cursor cursor = db.rawQuery("SELECT date FROM " + dbtable + " WHERE date=?", new String[]{report.get("date")});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }


    /**
     * Clears the new-order flag of one order, matched on the order id in the site's orders table.
     */
    public void updateOrderChecked(HashMap<String, String> queryValues, String website) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        ContentValues values = new ContentValues();

        String dbtable = Database_SQLite_Aux.getCorrectDbTableName(website, "orders");

        values.put("neworder", "0");
        db.update(dbtable, values, "id = ?",
                new String[]{queryValues.get("id")});

    }

    /**
     * Rewrites every order column except "neworder", so a re-downloaded order keeps its
     * read/unread flag. Keys absent from queryValues overwrite their columns with null. Returns
     * true whether or not the update ran.
     */
    public boolean updateOrder(SQLiteDatabase db, HashMap<String, String> queryValues, String dbTable) {
        ContentValues values = new ContentValues();
        String[] itemCols = Database_SQLite_Aux.getOrderColumns();

        for (String col : itemCols) {
            if (col.equals("neworder")) {
                continue;
            }
            values.put(col, queryValues.get(col));
        }
        if (db != null && db.isOpen()) {
            db.update(dbTable, values, "id = ?",
                    new String[]{queryValues.get("id")});
        }
        return true;
    }

    /**
     * dbTable2 only chooses the column set and the key column. getItemIDColumn returns "id" for
     * every input, so the row is matched on id. The write goes to dbTable, which lets one item
     * type's columns be written into a differently named table of the same kind.
     */
    public boolean updateDbRow(SQLiteDatabase db, HashMap<String, String> queryValues, String dbTable, String dbTable2) {
        ContentValues values = new ContentValues();

        String idCol = getItemIDColumn(dbTable2);
        String[] itemCols = getColumnsList(dbTable2);

        for (String col : itemCols) {
            values.put(col, queryValues.get(col));
        }

        if (db != null && db.isOpen()) {
            db.update(dbTable, values, idCol + " = ?",
                    new String[]{queryValues.get(idCol)});
        }
        return true;
    }

    /**
     * Returns the number of deleted rows as reported by SQLiteDatabase.delete. The result is 0
     * when no row has that id.
     */
    public int deleteDbRow(SQLiteDatabase db, String id, String dbTable) {

        return db.delete(dbTable, "id = ?",
                new String[]{id});
    }

    /**
     * Returns the status taken from queryValues, not one read back from the table. It is returned
     * even if no row matched.
     */
    public String updateOrderStatus(SQLiteDatabase db, HashMap<String, String> queryValues, String dbTable) {

        ContentValues values = new ContentValues();
        values.put("status", queryValues.get("status"));
        values.put("last_download", queryValues.get("last_download"));

        db.update(dbTable, values, "id = ?",
                new String[]{queryValues.get("id")});

        return queryValues.get("status");
    }

    public void updateOrderStatusByID(String orderid, String statusNew, String website) {


        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        ContentValues values = new ContentValues();

        String dbTable = Database_SQLite_Aux.getCorrectDbTableName(website, "orders");

        values.put("status", statusNew);

        db.update(dbTable, values, "id = ?",
                new String[]{orderid});
    }

    /**
     * Empties the site's table for the item type but keeps the table and its schema. A missing
     * table is skipped.
     */
    public void deleteAllItem(String website, String itemType) {


        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        String dbTable = Database_SQLite_Aux.getCorrectDbTableName(website, itemType);

        if (isDBTableExists(Database_SQLite_Aux.getCorrectDbTableName(website, itemType))) {
            db.execSQL("delete from " + dbTable);
        }

    }

    /**
     * Keeps, for each id, the row with the smallest _id, and deletes the rest. With rows _id 1, 2,
     * 3 holding id 55, 55, 56, the row with _id 2 is removed. Rows with a null id form one group,
     * so only one of them survives. This method runs on the helper's own writable database instead
     * of the General_Context handle.
     */
    public void deleteDuplicates(String website, String tab) {

        String dbtable = Database_SQLite_Aux.getCorrectDbTableName(website, tab);
        String sql = "delete from " + dbtable + " where _id not in (SELECT MIN(_id ) FROM "+ dbtable+" GROUP BY id)";
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL(sql);
    }


    /**
     * Removes all rows but keeps the "allorders" table.
     */
    public void deleteAllItemFromAllOrders() {

        General_Context.getInstance().sqLiteDatabase().execSQL("delete from " + "allorders");

    }

    public void deleteAllSearchedItems(String tablename) {

        General_Context.getInstance().sqLiteDatabase().execSQL("delete from " + tablename);
    }

    /**
     * Deletes orders whose last_download text sorts at or before date('now','-20 day'). SQLite
     * returns that value as a UTC YYYY-MM-DD string. The delete runs only when the resolved table
     * name is non-empty.
     */
    public void deleletOldOrders(String website) {

        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();


        String dbTable = Database_SQLite_Aux.getCorrectDbTableName(website, "orders");

        if (!dbTable.equals("")) {
            String delete = "DELETE FROM " + dbTable + " WHERE " + "last_download" + " <= date('now','-20 day')";
            db.execSQL(delete);
        }
    }


    /**
     * Same 20-day text comparison as deleletOldOrders, applied to the logs' dateinserted column.
     */
    public void deleletOldLogs() {

        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        String dbTable = "notificationLogs";
        String delete = "DELETE FROM " + dbTable + " WHERE " + "dateinserted" + " <= date('now','-20 day')";
        db.execSQL(delete);
    }


    /**
     * Clears the new-order flag on every row of the table, because the update has no WHERE clause.
     */
    public void checkOrdersAsRead(String dbtable) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        ContentValues values = new ContentValues();
        values.put("neworder", 0);

        db.update(dbtable, values, null, null);
    }

    public void deleteReports(String dbtable) {

        General_Context.getInstance().sqLiteDatabase().execSQL("delete from " + dbtable);

    }


    /**
     * Returns every row with every column as strings. HashMap does not keep the column order.
     */
    public ArrayList<HashMap<String, String>> getDbReports(String dbtable) {

        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        Cursor cursor = db.query(dbtable, null, null, null, null, null, null);
        ArrayList<HashMap<String, String>> aList = new ArrayList<>();
        while (cursor.moveToNext()) {

            HashMap<String, String> hm = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                hm.put(cursor.getColumnName(i), cursor.getString(i));
            }
            aList.add(hm);
        }

        cursor.close();

        return aList;
    }


    /**
     * Groups report rows by strftime('%Y-%W', dbdate), a year plus zero-padded Monday-based week
     * number, so ordering the text is chronological. toShow is concatenated into the SQL as a
     * column name. Its sum comes back under a key like "sum(total)", and "dbdate" holds the week
     * key. "date" comes from one row of each group.
     */
    public ArrayList<HashMap<String, String>> getDbReportsWeeks(String dbtable, String toShow) {

        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        Cursor cursor = db.rawQuery("SELECT date,strftime('%Y-%W', dbdate ) as dbdate" + ", sum(" + toShow + ") FROM " + dbtable + " GROUP BY strftime('%Y-%W', dbdate ) ORDER BY strftime('%Y-%W', dbdate ) asc", null);
        ArrayList<HashMap<String, String>> aList = new ArrayList<>();
        while (cursor.moveToNext()) {

            HashMap<String, String> hm = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                hm.put(cursor.getColumnName(i), cursor.getString(i));
            }
            aList.add(hm);
        }

        cursor.close();

        return aList;
    }


    /**
     * Returns two parallel lists, ids then statuses, in which index i of both refers to the same
     * row. If the query throws, the outer list comes back empty.
     */
    public List<List<String>> getSavedOrders(SQLiteDatabase db, String website) {

        List<List<String>> savedOrders = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(Database_SQLite_Aux.getCorrectDbTableName(website, "orders"), new String[]{"id", "status"}, null, null, null, null, null);
            List<String> ids = new ArrayList<>();
            List<String> status = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
                status.add(cursor.getString(1));
            }

            savedOrders.add(ids);
            savedOrders.add(status);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedOrders;
    }

    /**
     * Reads every row of table tan, newest first by the timestamp column that writeLog fills.
     */
    public ArrayList<HashMap<String, String>> getLogs(SQLiteDatabase db, String tan) {

        Cursor cursor;
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<HashMap<String, String>>();

        cursor = db.query(tan, null, null, null, null, null, "timestamp DESC");

        while (cursor.moveToNext()) {

            HashMap<String, String> hm = new HashMap<String, String>();
            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                hm.put(cursor.getColumnName(i), cursor.getString(i));
            }
            wordList.add(hm);
        }

        cursor.close();
        return wordList;
    }

    /**
     * Returns the id of every row, or an empty list when the table does not exist. The existence
     * check uses the shared handle, while the read uses db.
     */
    public List<String> getDbSavedItems(SQLiteDatabase db, String website, String tab) {


        List<String> wordList = new ArrayList<>();

        if (isDBTableExists(Database_SQLite_Aux.getCorrectDbTableName(website, tab))) {
            Cursor cursor = db.query(Database_SQLite_Aux.getCorrectDbTableName(website, tab), new String[]{"id"}, null, null, null, null, null);

            while (cursor.moveToNext()) {
                wordList.add(cursor.getString(0));
            }

            cursor.close();
        }

        return wordList;
    }


    /**
     * Every case leaves the default in place, so the result is "id" for every item type.
     */
    String getItemIDColumn(String itemType) {
        String IDcolumn = "id";
        switch (itemType) {
            case "orders":

                break;
            case "customers":

                break;
            case "products":

                break;
            case "coupons":

                break;
            case "reviews":

                break;
        }
        return IDcolumn;
    }

    /**
     * Java matches case labels wherever default appears. So orders, coupons and reviews get
     * "date_modified", products get "name", and any other type, such as customers, gets
     * "last_name".
     */
    String getItemDateModifiedColumn(String itemType) {
        String dateModifiedColumn = "";
        switch (itemType) {
            case "orders":
                dateModifiedColumn = "date_modified";
                break;
            case "coupons":
            case "reviews":

                dateModifiedColumn = "date_modified";
                break;
            default:

                dateModifiedColumn = "last_name";
                break;

            case "products":

                dateModifiedColumn = "name";
                break;

        }
        return dateModifiedColumn;
    }

    /**
     * Picks the smaller column set used for list rows. Any type not listed, including "customers",
     * gets customer columns.
     */
    String[] getItemColumnsFiltered(String itemType) {
        String[] itemCols;
        switch (itemType) {
            case "orders":
                itemCols = Order_Details.ORDER_COLUMNS_RECYCLERVIEW;
                break;
            case "products":
                itemCols = Product_Details.PRODUCT_COLUMNS_RECYCLERVIEW;
                break;
            case "coupons":
                itemCols = Coupon_Details.COUPON_COLUMNS_RECYCLERVIEW;
                break;
            case "reviews":
                itemCols = Review_Details.REVIEW_COLUMNS_RECYCLERVIEW;
                break;
            default:
                itemCols = Customer_Details.CUSTOMER_COLUMNS_RECYCLERVIEW;
                break;
        }
        return itemCols;
    }


    // Conditions on one column are joined with OR in parentheses, different columns with AND;
    // the arguments are reordered to follow the placeholders.
    private static String joinFilterConditions(List<String> conditions, List<String> args) {
        // LinkedHashMap keeps conditions in first-seen order. For conditions [status = ?, type =
        // ?, status = ?] with args [a, b, c], the result is "(status = ?) OR ..." shaped as
        // "(status = ? OR status = ?) AND (type = ?)" with args rewritten to [a, c, b]. With no
        // conditions it returns "", which SQLiteDatabase.query treats as no WHERE clause.
        LinkedHashMap<String, List<String>> columnArgs = new LinkedHashMap<>();
        for (int i = 0; i < conditions.size(); i++) {
            columnArgs.computeIfAbsent(conditions.get(i), c -> new ArrayList<>()).add(args.get(i));
        }
        // The caller's args list is cleared and refilled here, so after the call it holds the
        // reordered values.
        args.clear();
        StringJoiner sj = new StringJoiner(" AND ");
        columnArgs.forEach((condition, values) -> {
            sj.add("(" + String.join(" OR ", Collections.nCopies(values.size(), condition)) + ")");
            args.addAll(values);
        });
        return sj.toString();
    }

    /**
     * Builds one list query from sort, status, limit and filter options. When asc is false it
     * sorts by id as an integer, newest id first. When asc is true it sorts by the column from
     * getItemDateModifiedColumn. recentFilter must be non-null: "0" means no limit, and any other
     * string goes straight into LIMIT.
     */
    public ArrayList<HashMap<String, String>> getDbAllRows(SQLiteDatabase db, String dbtable, String status, boolean asc, String recentFilter, String itemType, HashMap<String, String> filters, boolean systemFIlters) {

        ArrayList<HashMap<String, String>> aList;
        Cursor cursor;

        String whereClause = null;
        String[] whereArgs = null;
        String groupBy = null;
        String getNumberClause = null;

        String idColumn = getItemIDColumn(itemType);//Id
        String dateModifiedColumn = getItemDateModifiedColumn(itemType);

        String orderBy = "CAST (" + idColumn + " AS INTEGER) DESC";
        if (asc) {
            // Name columns sort A to Z, while date_modified sorts newest first, even in the asc
            // branch.
            if (dateModifiedColumn.equals("name") | dateModifiedColumn.equals("last_name")) {
                orderBy = dateModifiedColumn + " " + "ASC";
            } else {
                orderBy = dateModifiedColumn + " " + "DESC";

            }
        }


        if (status != null) {
            if (itemType.equals("orders") & !status.equals("all")) {
                whereClause = "status = ?";
                whereArgs = new String[]{status};
            }
        }

        if (recentFilter.equals("0")) {
            getNumberClause = null;
        } else {
            getNumberClause = recentFilter;
        }

        // filters replace the status condition
        if (filters != null) {

            List<String> sj = new ArrayList<>();
            List<String> filtroFinal = new ArrayList<>();
            // A null filter value adds neither a condition nor an argument. A map whose values are
            // all null therefore yields an empty clause, and status filtering is lost as well.
            for (String key : filters.keySet()) {

                String value = filters.get(key);
                if (value != null) {

                    // System filter keys are column names as-is. Other keys carry a suffix after
                    // "_": coupons keep the first two parts and other types the first.
                    // "status_processing" becomes "status = ?". A coupon key must contain at least
                    // one "_", or index 1 is out of range.
                    if (systemFIlters) {
                        sj.add(key + " = ?");

                    } else {

                        if (itemType.equals("coupons")) {
                            sj.add(key.split("_")[0] + "_" + key.split("_")[1] + " = ?");
                        } else {
                            sj.add(key.split("_")[0] + " = ?");
                        }

                    }
                    filtroFinal.add(value);
                }
            }
            String concatedConditions = joinFilterConditions(sj, filtroFinal);
            String[] finalArgs = filtroFinal.toArray(new String[filtroFinal.size()]);
            whereClause = concatedConditions;
            whereArgs = finalArgs;
        }

        cursor = db.query(dbtable, getItemColumnsFiltered(itemType), whereClause, whereArgs, groupBy, null, orderBy, getNumberClause);

        aList = new ArrayList<>();
        while (cursor.moveToNext()) {
            HashMap<String, String> hm = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                hm.put(cursor.getColumnName(i), cursor.getString(i));
            }
            aList.add(hm);
        }

        cursor.close();

        return aList;
    }

    /**
     * Builds one "id = ?" placeholder per id, joined with OR, and binds the ids in array order.
     * The array must hold at least one id, because even an empty array leaves one unbound
     * placeholder. Rows come back with product columns.
     */
    public ArrayList<HashMap<String, String>> getDbProductVariants(SQLiteDatabase db, String dbtable, String[] itemIdsArray) {


        String whereClause = null;
        String groupBy = null;
        String getNumberClause = null;
        String idcol = "id";

        if (itemIdsArray.length > 1) {

            StringJoiner sj = new StringJoiner(" OR ");
            for (String itemId : itemIdsArray) {
                sj.add(idcol + " = ?");
            }
            whereClause = sj.toString();
        } else {
            whereClause = idcol + " = ?";
        }


        Cursor cursor = db.query(dbtable, getColumnsList("products"), whereClause, itemIdsArray, groupBy, null, null, getNumberClause);

        HashMap<String, String> hm;
        ArrayList<HashMap<String, String>> aList = new ArrayList<>();
        while (cursor.moveToNext()) {
            hm = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                hm.put(cursor.getColumnName(i), cursor.getString(i));
            }
            aList.add(hm);
        }

        cursor.close();

        return aList;
    }


    /**
     * Same query building as getDbAllRows, with two additions. "cat_name" is matched with LIKE, so
     * a value may carry SQL wildcards. System keys containing "type" are cut to the part before
     * the first "_".
     */
    public ArrayList<HashMap<String, String>> getDbRows(SQLiteDatabase db, String dbtable, String status, boolean asc, String recentFilter, String itemType, HashMap<String, String> filters, boolean systemFIlters) {


        ArrayList<HashMap<String, String>> aList;
        Cursor cursor;

        String whereClause = null;
        String[] whereArgs = null;
        String groupBy = null;
        String getNumberClause = null;

        String idColumn = getItemIDColumn(itemType);//Id
        String dateModifiedColumn = getItemDateModifiedColumn(itemType);

        String orderBy = "CAST (" + idColumn + " AS INTEGER) DESC";
        if (asc) {
            if (dateModifiedColumn.equals("name") | dateModifiedColumn.equals("last_name")) {
                orderBy = dateModifiedColumn + " " + "ASC";
            } else {
                orderBy = dateModifiedColumn + " " + "DESC";

            }
        }


        if (status != null) {
            if (itemType.equals("orders") & !status.equals("all")) {
                whereClause = "status = ?";
                whereArgs = new String[]{status};
            }
        }

        if (recentFilter.equals("0")) {
            getNumberClause = null;
        } else {
            getNumberClause = recentFilter;
        }

        // filters replace the status condition
        if (filters != null) {

            List<String> sj = new ArrayList<>();
            List<String> filtroFinal = new ArrayList<>();
            for (String key : filters.keySet()) {

                String value = filters.get(key);
                if (value != null) {
                    if (systemFIlters) {
                        if(key.equals("cat_name")){
                            sj.add(key + " LIKE ?");
                        }else {

                        if (key.contains("type")) {
                            sj.add(key.split("_")[0] + " = ?");
                        } else {
                            sj.add(key + " = ?");
                            }

                        }


                    } else {


                        if (itemType.equals("coupons")) {
                            sj.add(key.split("_")[0] + "_" + key.split("_")[1] + " = ?");
                        } else {
                            if (key.equals("cat_name")) {
                                sj.add(key + " LIKE ?");
                            } else {
                                sj.add(key.split("_")[0] + " = ?");
                            }

                        }

                    }

                    filtroFinal.add(value);
                }
            }
            String concatedConditions = joinFilterConditions(sj, filtroFinal);
            String[] finalArgs = filtroFinal.toArray(new String[filtroFinal.size()]);
            whereClause = concatedConditions;
            whereArgs = finalArgs;
        }

        // If any condition on shippingline is present, the whole WHERE clause is dropped,
        // including other filters and status. The query then returns unfiltered rows, still sorted
        // and limited.
        if (whereClause != null && whereClause.contains("shippingline = ?")) {
            whereClause = null;
            whereArgs = null;
        }

        cursor = db.query(dbtable, getItemColumnsFiltered(itemType), whereClause, whereArgs, groupBy, null, orderBy, getNumberClause);

        aList = new ArrayList<>();
        while (cursor.moveToNext()) {
            HashMap<String, String> hm = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                hm.put(cursor.getColumnName(i), cursor.getString(i));
            }
            aList.add(hm);
        }

        cursor.close();

        return aList;
    }


    /**
     * Runs the same query as getDbRows and returns only its row count. The count is taken after
     * LIMIT, so a recentFilter of "50" caps it at 50.
     */
    public int getDbRowsFilteredCount(SQLiteDatabase db, String dbtable, String status, boolean asc, String recentFilter, String itemType, HashMap<String, String> filters, boolean systemFIlters) {

        int res = 0;

        Cursor cursor;

        String whereClause = null;
        String[] whereArgs = null;
        String groupBy = null;
        String getNumberClause = null;

        String idColumn = getItemIDColumn(itemType);//Id
        String dateModifiedColumn = getItemDateModifiedColumn(itemType);

        String orderBy = "CAST (" + idColumn + " AS INTEGER) DESC";
        if (asc) {
            if (dateModifiedColumn.equals("name") | dateModifiedColumn.equals("last_name")) {
                orderBy = dateModifiedColumn + " " + "ASC";
            } else {
                orderBy = dateModifiedColumn + " " + "DESC";

            }
        }


        if (status != null) {
            if (itemType.equals("orders") & !status.equals("all")) {
                whereClause = "status = ?";
                whereArgs = new String[]{status};
            }
        }

        if (recentFilter.equals("0")) {
            getNumberClause = null;
        } else {
            getNumberClause = recentFilter;
        }

        // filters replace the status condition
        if (filters != null) {

            List<String> sj = new ArrayList<>();
            List<String> filtroFinal = new ArrayList<>();
            for (String key : filters.keySet()) {

                String value = filters.get(key);
                if (value != null) {
                    if (systemFIlters) {
                        if(key.equals("cat_name")){
                            sj.add(key + " LIKE ?");
                        }else {

                        if (key.contains("type")) {
                            sj.add(key.split("_")[0] + " = ?");
                        } else {
                            sj.add(key + " = ?");
                            }

                        }


                    } else {


                        if (itemType.equals("coupons")) {
                            sj.add(key.split("_")[0] + "_" + key.split("_")[1] + " = ?");
                        } else {
                            if (key.equals("cat_name")) {
                                sj.add(key + " LIKE ?");
                            } else {
                                sj.add(key.split("_")[0] + " = ?");
                            }

                        }

                    }

                    filtroFinal.add(value);
                }
            }
            String concatedConditions = joinFilterConditions(sj, filtroFinal);
            String[] finalArgs = filtroFinal.toArray(new String[filtroFinal.size()]);
            whereClause = concatedConditions;
            whereArgs = finalArgs;
        }

        // This count only drops the filter when the clause is exactly "(shippingline = ?)", unlike
        // getDbRows, which drops it whenever the clause contains that condition. With shippingline
        // plus another filter, the count and the row list can disagree.
        if (whereClause != null && whereClause.equals("(shippingline = ?)")) {
            whereClause = null;
            whereArgs = null;
        }

        cursor = db.query(dbtable, getItemColumnsFiltered(itemType), whereClause, whereArgs, groupBy, null, orderBy, getNumberClause);
        if (cursor != null) {
            res = cursor.getCount();
            cursor.close();
        }
        return res;
    }

    /**
     * Counts every row of the table through a SELECT * cursor. The result is 0 when the cursor is
     * null.
     */
    public int countItemsInDB(SQLiteDatabase db, String dbTable) {
        Cursor cursor = db.query(dbTable, null, null, null, null, null, null, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;

    }


    /**
     * True when at least one row has neworder equal to "1". updateOrderChecked and
     * checkOrdersAsRead clear this flag.
     */
    public boolean hasNewOrder(String dbTable) {


        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();
        Cursor cursor = db.query(dbTable, null, "neworder = ?", new String[]{"1"}, null, null, null);
        if (cursor != null) {

            int count = cursor.getCount();
            cursor.close();
            return count > 0;
        }
        return false;
    }


    /**
     * Fills one map from the rows matching the id. If several rows share the id, later rows
     * overwrite earlier values. If no row matches, the map is empty.
     */
    public HashMap<String, String> getDbRow(String itemId, String dbTable) {
        SQLiteDatabase db = General_Context.getInstance().sqLiteDatabase();

        Cursor cursor = db.query(dbTable, null, "id = ?", new String[]{itemId}, null, null, null);

        HashMap<String, String> aList = new HashMap<String, String>();

        while (cursor.moveToNext()) {

            for (int i = 0; i < cursor.getColumnCount(); ++i) {
                aList.put(cursor.getColumnName(i), cursor.getString(i));
            }

        }
        cursor.close();
        return aList;
    }


}
