/*
 * Stores, deletes and loads Web records in the SQLite table webs through a Room database, turning
 * each record into bound statement arguments on the way in and back into a Web object on the way
 * out. The constructor builds two reusable statement adapters, one for insert-or-replace and one
 * for delete by id, and the write methods run them inside a transaction on the shared database.
 * The read methods take a pooled query, run it, find every column index by name, copy each row
 * field by field into a new Web, and always close the cursor and release the query. Column names
 * and Web fields must stay paired the same way in both the bind code and the two readers, or a
 * saved record will not read back as it was written.
 */
package com.dorsavio.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsavio.databases.models.Web;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the WebDAO interface over one RoomDatabase, with no state beyond that database and
 * the two adapters built from it.
 */
@SuppressWarnings("unchecked")
public final class WebDAO_Impl implements WebDAO {
  /**
   * The database every method runs on; each adapter is bound to it, and each write takes and ends
   * a transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insertWeb call; it compiles the INSERT text once and binds a fresh Web into
   * it per call.
   */
  private final EntityInsertionAdapter<Web> __insertionAdapterOfWeb;

  /**
   * Reused for every deleteWeb call; only the record's id is read from the Web passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Web> __deletionAdapterOfWeb;

  /**
   * Builds both adapters from the same database, so both must exist before any DAO method runs;
   * nothing here touches the database yet.
   */
  public WebDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind call fills the 38 placeholders of the statement below, in the order the columns
    // are listed there.
    this.__insertionAdapterOfWeb = new EntityInsertionAdapter<Web>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Web left at id 0 is written with no id
        // value of its own, while id 5 stays 5. OR REPLACE means a row that conflicts with a
        // unique constraint, such as one with the same id, is removed and this row is written in
        // its place.
        return "INSERT OR REPLACE INTO `webs` (`id`,`testcolumn`,`webtitle`,`webname`,`weburl`,`webcs`,`webck`,`orderschecked`,`orderscheckedmilis`,`totalorders`,`totalproducts`,`totalcustomers`,`totalreviews`,`totalcoupons`,`orderslastupdate`,`productslastupdate`,`reviewslastupdate`,`customerslastupdate`,`couponslastupdate`,`webtimeinterval`,`maxorders`,`maxcustomers`,`maxproducts`,`maxcoupons`,`maxreviews`,`ordersperpage`,`productsperpage`,`customersperpage`,`reviewsperpage`,`couponsperpage`,`orderspages`,`productspages`,`reviewspages`,`customerspages`,`couponspages`,`webdecimals`,`webtisic`,`webseparator`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Web value) {
        // Bound as a long into nullif, so a record whose id is 0 reaches the column as NULL rather
        // than as zero.
        stmt.bindLong(1, value.id);
        // Each nullable String follows the same pattern: null becomes SQL NULL and any other value
        // is bound as text, so an empty string is stored as text, not as NULL.
        if (value.testcolumn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.testcolumn);
        }
        if (value.webtitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.webtitle);
        }
        if (value.webname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.webname);
        }
        if (value.weburl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.weburl);
        }
        if (value.webcs == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.webcs);
        }
        if (value.webck == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.webck);
        }
        if (value.orderschecked == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.orderschecked);
        }
        // Position 9 sits under the column orderscheckedmilis in the column list, so
        // reportscurrency is what fills that column; both readers read orderscheckedmilis back
        // into reportscurrency, which keeps a round trip consistent.
        if (value.reportscurrency == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.reportscurrency);
        }
        // Positions 10 to 14 are primitive counts and are always bound as numbers, with no null
        // case.
        stmt.bindLong(10, value.totalorders);
        stmt.bindLong(11, value.totalproducts);
        stmt.bindLong(12, value.totalcustomers);
        stmt.bindLong(13, value.totalreviews);
        stmt.bindLong(14, value.totalcoupons);
        if (value.orderslastupdate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.orderslastupdate);
        }
        if (value.productslastupdate == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.productslastupdate);
        }
        if (value.reviewslastupdate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.reviewslastupdate);
        }
        if (value.customerslastupdate == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.customerslastupdate);
        }
        if (value.couponslastupdate == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.couponslastupdate);
        }
        if (value.webtimeinterval == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.webtimeinterval);
        }
        if (value.maxorders == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.maxorders);
        }
        if (value.maxcustomers == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.maxcustomers);
        }
        if (value.maxproducts == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.maxproducts);
        }
        if (value.maxcoupons == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.maxcoupons);
        }
        if (value.maxreviews == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.maxreviews);
        }
        if (value.ordersperpage == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ordersperpage);
        }
        if (value.productsperpage == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.productsperpage);
        }
        if (value.customersperpage == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.customersperpage);
        }
        if (value.reviewsperpage == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.reviewsperpage);
        }
        if (value.couponsperpage == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.couponsperpage);
        }
        if (value.orderspages == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.orderspages);
        }
        if (value.productspages == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.productspages);
        }
        if (value.reviewspages == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.reviewspages);
        }
        if (value.customerspages == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.customerspages);
        }
        if (value.couponspages == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.couponspages);
        }
        // The last three placeholders take the fields webDecimals, webTisic and webSeparator,
        // whose column names in the list are all lower case.
        if (value.webDecimals == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.webDecimals);
        }
        if (value.webTisic == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.webTisic);
        }
        if (value.webSeparator == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.webSeparator);
        }
      }
    };
    // Matches rows only by id, so two Web objects with the same id delete the same row whatever
    // their other fields hold.
    this.__deletionAdapterOfWeb = new EntityDeletionOrUpdateAdapter<Web>(__db) {
      @Override
      public String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `webs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Web value) {
        // Bound directly, with no nullif, so an id of 0 looks for a row whose id is 0.
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * Writes one Web with the insert-or-replace statement, committing only when the insert returns
   * normally.
   */
  @Override
  public void insertWeb(final Web web) {
    // Checks that this blocking call is not being made from inside a suspending transaction before
    // it opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the Web into the shared insert statement and runs it; an exception here skips the
      // success mark below.
      __insertionAdapterOfWeb.insert(web);
      // Without this mark, endTransaction rolls the insert back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed, committed only
      // if the success mark was set.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this Web's id inside its own transaction, with the same
   * commit-or-roll-back pattern as insertWeb.
   */
  @Override
  public void deleteWeb(final Web web) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method ignores, so a missing row is
      // not reported to the caller.
      __deletionAdapterOfWeb.handle(web);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of webs into a list, one new Web per row; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<Web> getAllWebs() {
    final String _sql = "SELECT * FROM webs";
    // Takes a pooled query with zero arguments; it must be released in the finally block so it can
    // go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the returned cursor is closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestcolumn = CursorUtil.getColumnIndexOrThrow(_cursor, "testcolumn");
      final int _cursorIndexOfWebtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "webtitle");
      final int _cursorIndexOfWebname = CursorUtil.getColumnIndexOrThrow(_cursor, "webname");
      final int _cursorIndexOfWeburl = CursorUtil.getColumnIndexOrThrow(_cursor, "weburl");
      final int _cursorIndexOfWebcs = CursorUtil.getColumnIndexOrThrow(_cursor, "webcs");
      final int _cursorIndexOfWebck = CursorUtil.getColumnIndexOrThrow(_cursor, "webck");
      final int _cursorIndexOfOrderschecked = CursorUtil.getColumnIndexOrThrow(_cursor, "orderschecked");
      // The column orderscheckedmilis fills the field reportscurrency, mirroring position 9 in the
      // insert binding.
      final int _cursorIndexOfReportscurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "orderscheckedmilis");
      final int _cursorIndexOfTotalorders = CursorUtil.getColumnIndexOrThrow(_cursor, "totalorders");
      final int _cursorIndexOfTotalproducts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalproducts");
      final int _cursorIndexOfTotalcustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcustomers");
      final int _cursorIndexOfTotalreviews = CursorUtil.getColumnIndexOrThrow(_cursor, "totalreviews");
      final int _cursorIndexOfTotalcoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcoupons");
      final int _cursorIndexOfOrderslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderslastupdate");
      final int _cursorIndexOfProductslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "productslastupdate");
      final int _cursorIndexOfReviewslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewslastupdate");
      final int _cursorIndexOfCustomerslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "customerslastupdate");
      final int _cursorIndexOfCouponslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponslastupdate");
      final int _cursorIndexOfWebtimeinterval = CursorUtil.getColumnIndexOrThrow(_cursor, "webtimeinterval");
      final int _cursorIndexOfMaxorders = CursorUtil.getColumnIndexOrThrow(_cursor, "maxorders");
      final int _cursorIndexOfMaxcustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "maxcustomers");
      final int _cursorIndexOfMaxproducts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxproducts");
      final int _cursorIndexOfMaxcoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "maxcoupons");
      final int _cursorIndexOfMaxreviews = CursorUtil.getColumnIndexOrThrow(_cursor, "maxreviews");
      final int _cursorIndexOfOrdersperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersperpage");
      final int _cursorIndexOfProductsperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "productsperpage");
      final int _cursorIndexOfCustomersperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "customersperpage");
      final int _cursorIndexOfReviewsperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsperpage");
      final int _cursorIndexOfCouponsperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "couponsperpage");
      final int _cursorIndexOfOrderspages = CursorUtil.getColumnIndexOrThrow(_cursor, "orderspages");
      final int _cursorIndexOfProductspages = CursorUtil.getColumnIndexOrThrow(_cursor, "productspages");
      final int _cursorIndexOfReviewspages = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewspages");
      final int _cursorIndexOfCustomerspages = CursorUtil.getColumnIndexOrThrow(_cursor, "customerspages");
      final int _cursorIndexOfCouponspages = CursorUtil.getColumnIndexOrThrow(_cursor, "couponspages");
      final int _cursorIndexOfWebDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "webdecimals");
      final int _cursorIndexOfWebTisic = CursorUtil.getColumnIndexOrThrow(_cursor, "webtisic");
      final int _cursorIndexOfWebSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "webseparator");
      // getCount gives the row count up front, so the list is sized once, for example to 3 for a
      // table of three rows.
      final List<Web> _result = new ArrayList<Web>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once and an empty cursor
      // skips the loop.
      while (_cursor.moveToNext()) {
        final Web _item;
        // Web must offer a no-argument constructor and public fields, since every field is set
        // directly from this package.
        _item = new Web();
        // The id column is read with getInt and has no null check, unlike the text columns.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each text column is checked with isNull first, so SQL NULL comes back as a Java null and
        // any stored text, including an empty string, comes back as that text.
        if (_cursor.isNull(_cursorIndexOfTestcolumn)) {
          _item.testcolumn = null;
        } else {
          _item.testcolumn = _cursor.getString(_cursorIndexOfTestcolumn);
        }
        if (_cursor.isNull(_cursorIndexOfWebtitle)) {
          _item.webtitle = null;
        } else {
          _item.webtitle = _cursor.getString(_cursorIndexOfWebtitle);
        }
        if (_cursor.isNull(_cursorIndexOfWebname)) {
          _item.webname = null;
        } else {
          _item.webname = _cursor.getString(_cursorIndexOfWebname);
        }
        if (_cursor.isNull(_cursorIndexOfWeburl)) {
          _item.weburl = null;
        } else {
          _item.weburl = _cursor.getString(_cursorIndexOfWeburl);
        }
        if (_cursor.isNull(_cursorIndexOfWebcs)) {
          _item.webcs = null;
        } else {
          _item.webcs = _cursor.getString(_cursorIndexOfWebcs);
        }
        if (_cursor.isNull(_cursorIndexOfWebck)) {
          _item.webck = null;
        } else {
          _item.webck = _cursor.getString(_cursorIndexOfWebck);
        }
        if (_cursor.isNull(_cursorIndexOfOrderschecked)) {
          _item.orderschecked = null;
        } else {
          _item.orderschecked = _cursor.getString(_cursorIndexOfOrderschecked);
        }
        if (_cursor.isNull(_cursorIndexOfReportscurrency)) {
          _item.reportscurrency = null;
        } else {
          _item.reportscurrency = _cursor.getString(_cursorIndexOfReportscurrency);
        }
        // The five count columns are read as int with no null check, matching the way they were
        // bound as numbers.
        _item.totalorders = _cursor.getInt(_cursorIndexOfTotalorders);
        _item.totalproducts = _cursor.getInt(_cursorIndexOfTotalproducts);
        _item.totalcustomers = _cursor.getInt(_cursorIndexOfTotalcustomers);
        _item.totalreviews = _cursor.getInt(_cursorIndexOfTotalreviews);
        _item.totalcoupons = _cursor.getInt(_cursorIndexOfTotalcoupons);
        if (_cursor.isNull(_cursorIndexOfOrderslastupdate)) {
          _item.orderslastupdate = null;
        } else {
          _item.orderslastupdate = _cursor.getString(_cursorIndexOfOrderslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfProductslastupdate)) {
          _item.productslastupdate = null;
        } else {
          _item.productslastupdate = _cursor.getString(_cursorIndexOfProductslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfReviewslastupdate)) {
          _item.reviewslastupdate = null;
        } else {
          _item.reviewslastupdate = _cursor.getString(_cursorIndexOfReviewslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerslastupdate)) {
          _item.customerslastupdate = null;
        } else {
          _item.customerslastupdate = _cursor.getString(_cursorIndexOfCustomerslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfCouponslastupdate)) {
          _item.couponslastupdate = null;
        } else {
          _item.couponslastupdate = _cursor.getString(_cursorIndexOfCouponslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfWebtimeinterval)) {
          _item.webtimeinterval = null;
        } else {
          _item.webtimeinterval = _cursor.getString(_cursorIndexOfWebtimeinterval);
        }
        if (_cursor.isNull(_cursorIndexOfMaxorders)) {
          _item.maxorders = null;
        } else {
          _item.maxorders = _cursor.getString(_cursorIndexOfMaxorders);
        }
        if (_cursor.isNull(_cursorIndexOfMaxcustomers)) {
          _item.maxcustomers = null;
        } else {
          _item.maxcustomers = _cursor.getString(_cursorIndexOfMaxcustomers);
        }
        if (_cursor.isNull(_cursorIndexOfMaxproducts)) {
          _item.maxproducts = null;
        } else {
          _item.maxproducts = _cursor.getString(_cursorIndexOfMaxproducts);
        }
        if (_cursor.isNull(_cursorIndexOfMaxcoupons)) {
          _item.maxcoupons = null;
        } else {
          _item.maxcoupons = _cursor.getString(_cursorIndexOfMaxcoupons);
        }
        if (_cursor.isNull(_cursorIndexOfMaxreviews)) {
          _item.maxreviews = null;
        } else {
          _item.maxreviews = _cursor.getString(_cursorIndexOfMaxreviews);
        }
        if (_cursor.isNull(_cursorIndexOfOrdersperpage)) {
          _item.ordersperpage = null;
        } else {
          _item.ordersperpage = _cursor.getString(_cursorIndexOfOrdersperpage);
        }
        if (_cursor.isNull(_cursorIndexOfProductsperpage)) {
          _item.productsperpage = null;
        } else {
          _item.productsperpage = _cursor.getString(_cursorIndexOfProductsperpage);
        }
        if (_cursor.isNull(_cursorIndexOfCustomersperpage)) {
          _item.customersperpage = null;
        } else {
          _item.customersperpage = _cursor.getString(_cursorIndexOfCustomersperpage);
        }
        if (_cursor.isNull(_cursorIndexOfReviewsperpage)) {
          _item.reviewsperpage = null;
        } else {
          _item.reviewsperpage = _cursor.getString(_cursorIndexOfReviewsperpage);
        }
        if (_cursor.isNull(_cursorIndexOfCouponsperpage)) {
          _item.couponsperpage = null;
        } else {
          _item.couponsperpage = _cursor.getString(_cursorIndexOfCouponsperpage);
        }
        if (_cursor.isNull(_cursorIndexOfOrderspages)) {
          _item.orderspages = null;
        } else {
          _item.orderspages = _cursor.getString(_cursorIndexOfOrderspages);
        }
        if (_cursor.isNull(_cursorIndexOfProductspages)) {
          _item.productspages = null;
        } else {
          _item.productspages = _cursor.getString(_cursorIndexOfProductspages);
        }
        if (_cursor.isNull(_cursorIndexOfReviewspages)) {
          _item.reviewspages = null;
        } else {
          _item.reviewspages = _cursor.getString(_cursorIndexOfReviewspages);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerspages)) {
          _item.customerspages = null;
        } else {
          _item.customerspages = _cursor.getString(_cursorIndexOfCustomerspages);
        }
        if (_cursor.isNull(_cursorIndexOfCouponspages)) {
          _item.couponspages = null;
        } else {
          _item.couponspages = _cursor.getString(_cursorIndexOfCouponspages);
        }
        if (_cursor.isNull(_cursorIndexOfWebDecimals)) {
          _item.webDecimals = null;
        } else {
          _item.webDecimals = _cursor.getString(_cursorIndexOfWebDecimals);
        }
        if (_cursor.isNull(_cursorIndexOfWebTisic)) {
          _item.webTisic = null;
        } else {
          _item.webTisic = _cursor.getString(_cursorIndexOfWebTisic);
        }
        if (_cursor.isNull(_cursorIndexOfWebSeparator)) {
          _item.webSeparator = null;
        } else {
          _item.webSeparator = _cursor.getString(_cursorIndexOfWebSeparator);
        }
        // The new Web is added only after all of its fields are set, so the list never holds a
        // half-filled record.
        _result.add(_item);
      }
      // The return value is fixed before the finally block runs, so closing the cursor does not
      // affect the list returned.
      return _result;
    } finally {
      // Close and release run on every path, including when a column lookup throws, so neither the
      // cursor nor the pooled query stays open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the Web whose webname equals the argument, returning the first matching row or null when
   * none matches.
   */
  @Override
  public Web getWebByName(final String webname) {
    final String _sql = "SELECT * FROM webs WHERE webname = ?";
    // Takes a pooled query with room for one argument, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and webname = NULL is never true in SQL, so a null
    // argument always gives a null result even if some row has a null webname.
    if (webname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webname);
    }
    __db.assertNotSuspendingTransaction();
    // The query has no ORDER BY, so when several rows share a name, which one comes first is up to
    // SQLite.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column-to-index lookup as getAllWebs, done again for this cursor; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestcolumn = CursorUtil.getColumnIndexOrThrow(_cursor, "testcolumn");
      final int _cursorIndexOfWebtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "webtitle");
      final int _cursorIndexOfWebname = CursorUtil.getColumnIndexOrThrow(_cursor, "webname");
      final int _cursorIndexOfWeburl = CursorUtil.getColumnIndexOrThrow(_cursor, "weburl");
      final int _cursorIndexOfWebcs = CursorUtil.getColumnIndexOrThrow(_cursor, "webcs");
      final int _cursorIndexOfWebck = CursorUtil.getColumnIndexOrThrow(_cursor, "webck");
      final int _cursorIndexOfOrderschecked = CursorUtil.getColumnIndexOrThrow(_cursor, "orderschecked");
      // As in getAllWebs, orderscheckedmilis is read into reportscurrency.
      final int _cursorIndexOfReportscurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "orderscheckedmilis");
      final int _cursorIndexOfTotalorders = CursorUtil.getColumnIndexOrThrow(_cursor, "totalorders");
      final int _cursorIndexOfTotalproducts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalproducts");
      final int _cursorIndexOfTotalcustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcustomers");
      final int _cursorIndexOfTotalreviews = CursorUtil.getColumnIndexOrThrow(_cursor, "totalreviews");
      final int _cursorIndexOfTotalcoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "totalcoupons");
      final int _cursorIndexOfOrderslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderslastupdate");
      final int _cursorIndexOfProductslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "productslastupdate");
      final int _cursorIndexOfReviewslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewslastupdate");
      final int _cursorIndexOfCustomerslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "customerslastupdate");
      final int _cursorIndexOfCouponslastupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponslastupdate");
      final int _cursorIndexOfWebtimeinterval = CursorUtil.getColumnIndexOrThrow(_cursor, "webtimeinterval");
      final int _cursorIndexOfMaxorders = CursorUtil.getColumnIndexOrThrow(_cursor, "maxorders");
      final int _cursorIndexOfMaxcustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "maxcustomers");
      final int _cursorIndexOfMaxproducts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxproducts");
      final int _cursorIndexOfMaxcoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "maxcoupons");
      final int _cursorIndexOfMaxreviews = CursorUtil.getColumnIndexOrThrow(_cursor, "maxreviews");
      final int _cursorIndexOfOrdersperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersperpage");
      final int _cursorIndexOfProductsperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "productsperpage");
      final int _cursorIndexOfCustomersperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "customersperpage");
      final int _cursorIndexOfReviewsperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewsperpage");
      final int _cursorIndexOfCouponsperpage = CursorUtil.getColumnIndexOrThrow(_cursor, "couponsperpage");
      final int _cursorIndexOfOrderspages = CursorUtil.getColumnIndexOrThrow(_cursor, "orderspages");
      final int _cursorIndexOfProductspages = CursorUtil.getColumnIndexOrThrow(_cursor, "productspages");
      final int _cursorIndexOfReviewspages = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewspages");
      final int _cursorIndexOfCustomerspages = CursorUtil.getColumnIndexOrThrow(_cursor, "customerspages");
      final int _cursorIndexOfCouponspages = CursorUtil.getColumnIndexOrThrow(_cursor, "couponspages");
      final int _cursorIndexOfWebDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "webdecimals");
      final int _cursorIndexOfWebTisic = CursorUtil.getColumnIndexOrThrow(_cursor, "webtisic");
      final int _cursorIndexOfWebSeparator = CursorUtil.getColumnIndexOrThrow(_cursor, "webseparator");
      final Web _result;
      // moveToFirst is true only when at least one row matched; later rows, if any, are never
      // read.
      if (_cursor.moveToFirst()) {
        _result = new Web();
        // The id is read with getInt, with no null check.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        // Text columns use the same isNull check as in getAllWebs, mapping SQL NULL to Java null.
        if (_cursor.isNull(_cursorIndexOfTestcolumn)) {
          _result.testcolumn = null;
        } else {
          _result.testcolumn = _cursor.getString(_cursorIndexOfTestcolumn);
        }
        if (_cursor.isNull(_cursorIndexOfWebtitle)) {
          _result.webtitle = null;
        } else {
          _result.webtitle = _cursor.getString(_cursorIndexOfWebtitle);
        }
        if (_cursor.isNull(_cursorIndexOfWebname)) {
          _result.webname = null;
        } else {
          _result.webname = _cursor.getString(_cursorIndexOfWebname);
        }
        if (_cursor.isNull(_cursorIndexOfWeburl)) {
          _result.weburl = null;
        } else {
          _result.weburl = _cursor.getString(_cursorIndexOfWeburl);
        }
        if (_cursor.isNull(_cursorIndexOfWebcs)) {
          _result.webcs = null;
        } else {
          _result.webcs = _cursor.getString(_cursorIndexOfWebcs);
        }
        if (_cursor.isNull(_cursorIndexOfWebck)) {
          _result.webck = null;
        } else {
          _result.webck = _cursor.getString(_cursorIndexOfWebck);
        }
        if (_cursor.isNull(_cursorIndexOfOrderschecked)) {
          _result.orderschecked = null;
        } else {
          _result.orderschecked = _cursor.getString(_cursorIndexOfOrderschecked);
        }
        if (_cursor.isNull(_cursorIndexOfReportscurrency)) {
          _result.reportscurrency = null;
        } else {
          _result.reportscurrency = _cursor.getString(_cursorIndexOfReportscurrency);
        }
        // Count columns are read as int without a null check, as in getAllWebs.
        _result.totalorders = _cursor.getInt(_cursorIndexOfTotalorders);
        _result.totalproducts = _cursor.getInt(_cursorIndexOfTotalproducts);
        _result.totalcustomers = _cursor.getInt(_cursorIndexOfTotalcustomers);
        _result.totalreviews = _cursor.getInt(_cursorIndexOfTotalreviews);
        _result.totalcoupons = _cursor.getInt(_cursorIndexOfTotalcoupons);
        if (_cursor.isNull(_cursorIndexOfOrderslastupdate)) {
          _result.orderslastupdate = null;
        } else {
          _result.orderslastupdate = _cursor.getString(_cursorIndexOfOrderslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfProductslastupdate)) {
          _result.productslastupdate = null;
        } else {
          _result.productslastupdate = _cursor.getString(_cursorIndexOfProductslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfReviewslastupdate)) {
          _result.reviewslastupdate = null;
        } else {
          _result.reviewslastupdate = _cursor.getString(_cursorIndexOfReviewslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerslastupdate)) {
          _result.customerslastupdate = null;
        } else {
          _result.customerslastupdate = _cursor.getString(_cursorIndexOfCustomerslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfCouponslastupdate)) {
          _result.couponslastupdate = null;
        } else {
          _result.couponslastupdate = _cursor.getString(_cursorIndexOfCouponslastupdate);
        }
        if (_cursor.isNull(_cursorIndexOfWebtimeinterval)) {
          _result.webtimeinterval = null;
        } else {
          _result.webtimeinterval = _cursor.getString(_cursorIndexOfWebtimeinterval);
        }
        if (_cursor.isNull(_cursorIndexOfMaxorders)) {
          _result.maxorders = null;
        } else {
          _result.maxorders = _cursor.getString(_cursorIndexOfMaxorders);
        }
        if (_cursor.isNull(_cursorIndexOfMaxcustomers)) {
          _result.maxcustomers = null;
        } else {
          _result.maxcustomers = _cursor.getString(_cursorIndexOfMaxcustomers);
        }
        if (_cursor.isNull(_cursorIndexOfMaxproducts)) {
          _result.maxproducts = null;
        } else {
          _result.maxproducts = _cursor.getString(_cursorIndexOfMaxproducts);
        }
        if (_cursor.isNull(_cursorIndexOfMaxcoupons)) {
          _result.maxcoupons = null;
        } else {
          _result.maxcoupons = _cursor.getString(_cursorIndexOfMaxcoupons);
        }
        if (_cursor.isNull(_cursorIndexOfMaxreviews)) {
          _result.maxreviews = null;
        } else {
          _result.maxreviews = _cursor.getString(_cursorIndexOfMaxreviews);
        }
        if (_cursor.isNull(_cursorIndexOfOrdersperpage)) {
          _result.ordersperpage = null;
        } else {
          _result.ordersperpage = _cursor.getString(_cursorIndexOfOrdersperpage);
        }
        if (_cursor.isNull(_cursorIndexOfProductsperpage)) {
          _result.productsperpage = null;
        } else {
          _result.productsperpage = _cursor.getString(_cursorIndexOfProductsperpage);
        }
        if (_cursor.isNull(_cursorIndexOfCustomersperpage)) {
          _result.customersperpage = null;
        } else {
          _result.customersperpage = _cursor.getString(_cursorIndexOfCustomersperpage);
        }
        if (_cursor.isNull(_cursorIndexOfReviewsperpage)) {
          _result.reviewsperpage = null;
        } else {
          _result.reviewsperpage = _cursor.getString(_cursorIndexOfReviewsperpage);
        }
        if (_cursor.isNull(_cursorIndexOfCouponsperpage)) {
          _result.couponsperpage = null;
        } else {
          _result.couponsperpage = _cursor.getString(_cursorIndexOfCouponsperpage);
        }
        if (_cursor.isNull(_cursorIndexOfOrderspages)) {
          _result.orderspages = null;
        } else {
          _result.orderspages = _cursor.getString(_cursorIndexOfOrderspages);
        }
        if (_cursor.isNull(_cursorIndexOfProductspages)) {
          _result.productspages = null;
        } else {
          _result.productspages = _cursor.getString(_cursorIndexOfProductspages);
        }
        if (_cursor.isNull(_cursorIndexOfReviewspages)) {
          _result.reviewspages = null;
        } else {
          _result.reviewspages = _cursor.getString(_cursorIndexOfReviewspages);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerspages)) {
          _result.customerspages = null;
        } else {
          _result.customerspages = _cursor.getString(_cursorIndexOfCustomerspages);
        }
        if (_cursor.isNull(_cursorIndexOfCouponspages)) {
          _result.couponspages = null;
        } else {
          _result.couponspages = _cursor.getString(_cursorIndexOfCouponspages);
        }
        if (_cursor.isNull(_cursorIndexOfWebDecimals)) {
          _result.webDecimals = null;
        } else {
          _result.webDecimals = _cursor.getString(_cursorIndexOfWebDecimals);
        }
        if (_cursor.isNull(_cursorIndexOfWebTisic)) {
          _result.webTisic = null;
        } else {
          _result.webTisic = _cursor.getString(_cursorIndexOfWebTisic);
        }
        if (_cursor.isNull(_cursorIndexOfWebSeparator)) {
          _result.webSeparator = null;
        } else {
          _result.webSeparator = _cursor.getString(_cursorIndexOfWebSeparator);
        }
      } else {
        // No row matched, so the caller gets null and must check for it before using the result.
        _result = null;
      }
      // The result is chosen before the finally block closes the cursor, so the returned Web holds
      // plain values copied out of it.
      return _result;
    } finally {
      // Always closes the cursor and returns the query to the pool, whether a row was found, none
      // was found or a lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since every field here maps to a column through the plain string, int
   * and long cursor calls and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
