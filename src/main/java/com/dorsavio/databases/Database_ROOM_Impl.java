/*
 * Room's concrete database class, built on the abstract Database_ROOM, with a single `webs` table
 * at schema version 12. When Room initialises the database it calls createOpenHelper. The open
 * helper's delegate then creates the tables on first open, drops them on a destructive migration,
 * and checks the on-disk schema against the expected one after a version change. On every open it
 * stores the connection and starts the invalidation tracker, which watches only `webs`. webDAO()
 * lazily builds one shared WebDAO_Impl bound to this database. clearAllTables empties `webs` and
 * compacts the file.
 */
package com.dorsavio.databases;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorsavio.dao.WebDAO;
import com.dorsavio.dao.WebDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_ROOM_Impl extends Database_ROOM {
    // Volatile so the unlocked null check in webDAO() sees a DAO that is fully constructed once
    // another thread has published it.
    private volatile WebDAO _webDAO;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Schema version 12 is passed to the delegate. The first hash passed after the delegate is
        // the same value createAllTables writes into room_master_table, and Room compares the
        // stored value against it when opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // The column set, types and NOT NULL flags must match onValidateSchema exactly, or
                // validation fails after a migration. Only the five total* counters and id are NOT
                // NULL; every other column is nullable TEXT, even the numeric-looking ones.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `webs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testcolumn` TEXT, `webtitle` TEXT, `webname` TEXT, `weburl` TEXT, `webcs` TEXT, `webck` TEXT, `orderschecked` TEXT, `orderscheckedmilis` TEXT, `totalorders` INTEGER NOT NULL, `totalproducts` INTEGER NOT NULL, `totalcustomers` INTEGER NOT NULL, `totalreviews` INTEGER NOT NULL, `totalcoupons` INTEGER NOT NULL, `orderslastupdate` TEXT, `productslastupdate` TEXT, `reviewslastupdate` TEXT, `customerslastupdate` TEXT, `couponslastupdate` TEXT, `webtimeinterval` TEXT, `maxorders` TEXT, `maxcustomers` TEXT, `maxproducts` TEXT, `maxcoupons` TEXT, `maxreviews` TEXT, `ordersperpage` TEXT, `productsperpage` TEXT, `customersperpage` TEXT, `reviewsperpage` TEXT, `couponsperpage` TEXT, `orderspages` TEXT, `productspages` TEXT, `reviewspages` TEXT, `customerspages` TEXT, `couponspages` TEXT, `webdecimals` TEXT, `webtisic` TEXT, `webseparator` TEXT)");
                // The unique index stops two rows sharing a webname. SQLite still allows several
                // rows whose webname is NULL, because NULLs never compare equal in a unique index.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_webs_webname` ON `webs` (`webname`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master row always uses id 42, and INSERT OR REPLACE overwrites it rather
                // than adding a second row if this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f4d3315f5421a7afa97243762b4b673')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Runs when no migration path exists and destructive fallback is used: the data in
                // `webs` is discarded before the tables are recreated.
                _db.execSQL("DROP TABLE IF EXISTS `webs`");
                // mCallbacks is null when no RoomDatabase.Callback was registered on the builder,
                // so each callback loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(@NonNull SupportSQLiteDatabase _db) {
                // Room calls this after createAllTables, so callbacks see a database that already
                // has the `webs` table.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // mDatabase is set first so that the invalidation tracker and the user callbacks
                // that follow work on this open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers so a migration can alter tables freely.
                // No FTS table is declared here.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @NonNull
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsWebs = new HashMap<String, TableInfo.Column>(38);
                // id is the only primary-key column (position 1). Every other column uses position
                // 0, meaning it is not part of the key.
                _columnsWebs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("testcolumn", new TableInfo.Column("testcolumn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webtitle", new TableInfo.Column("webtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webname", new TableInfo.Column("webname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("weburl", new TableInfo.Column("weburl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webcs", new TableInfo.Column("webcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webck", new TableInfo.Column("webck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("orderschecked", new TableInfo.Column("orderschecked", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("orderscheckedmilis", new TableInfo.Column("orderscheckedmilis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The five total* columns are declared notNull here to match their INTEGER NOT
                // NULL definition in createAllTables.
                _columnsWebs.put("totalorders", new TableInfo.Column("totalorders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("totalproducts", new TableInfo.Column("totalproducts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("totalcustomers", new TableInfo.Column("totalcustomers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("totalreviews", new TableInfo.Column("totalreviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("totalcoupons", new TableInfo.Column("totalcoupons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("orderslastupdate", new TableInfo.Column("orderslastupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("productslastupdate", new TableInfo.Column("productslastupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("reviewslastupdate", new TableInfo.Column("reviewslastupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("customerslastupdate", new TableInfo.Column("customerslastupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("couponslastupdate", new TableInfo.Column("couponslastupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webtimeinterval", new TableInfo.Column("webtimeinterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("maxorders", new TableInfo.Column("maxorders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("maxcustomers", new TableInfo.Column("maxcustomers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("maxproducts", new TableInfo.Column("maxproducts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("maxcoupons", new TableInfo.Column("maxcoupons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("maxreviews", new TableInfo.Column("maxreviews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("ordersperpage", new TableInfo.Column("ordersperpage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("productsperpage", new TableInfo.Column("productsperpage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("customersperpage", new TableInfo.Column("customersperpage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("reviewsperpage", new TableInfo.Column("reviewsperpage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("couponsperpage", new TableInfo.Column("couponsperpage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("orderspages", new TableInfo.Column("orderspages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("productspages", new TableInfo.Column("productspages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("reviewspages", new TableInfo.Column("reviewspages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("customerspages", new TableInfo.Column("customerspages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("couponspages", new TableInfo.Column("couponspages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webdecimals", new TableInfo.Column("webdecimals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webtisic", new TableInfo.Column("webtisic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWebs.put("webseparator", new TableInfo.Column("webseparator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWebs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWebs = new HashSet<TableInfo.Index>(1);
                // This must mirror the index from createAllTables: unique, on webname only,
                // ascending.
                _indicesWebs.add(new TableInfo.Index("index_webs_webname", true, Arrays.asList("webname"), Arrays.asList("ASC")));
                final TableInfo _infoWebs = new TableInfo("webs", _columnsWebs, _foreignKeysWebs, _indicesWebs);
                // Reads the table as it actually exists in the opened file, including columns,
                // foreign keys and indices.
                final TableInfo _existingWebs = TableInfo.read(_db, "webs");
                // Any difference fails validation, for example a column's type, its nullability or
                // the index's uniqueness. Room then reports the message below, showing the
                // Expected and Found descriptions side by side.
                if (!_infoWebs.equals(_existingWebs)) {
                    return new RoomOpenHelper.ValidationResult(false, "webs(com.dorsavio.databases.models.Web).\n"
                            + " Expected:\n" + _infoWebs + "\n"
                            + " Found:\n" + _existingWebs);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9f4d3315f5421a7afa97243762b4b673", "f343d9496b35a8f25608e32e35d2c3b3");
        // The file name and the callback both come from the builder's configuration, and the
        // configured factory decides which SQLite helper implementation opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so change notifications are tracked for
        // `webs` alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "webs");
    }

    @Override
    public void clearAllTables() {
        // Deleting every row and running VACUUM can be slow, so calling this on the main thread is
        // rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in Room's transaction so it is applied whole or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `webs`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even if the delete threw. The full WAL checkpoint then
            // writes the log back into the main file before compaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction. It is skipped when the caller is still
            // inside an outer one, since endTransaction then only closes the nested level.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converter classes it declares. Room checks that every listed
        // converter was supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(WebDAO.class, WebDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, and the next method supplies no auto-migrations,
        // so version upgrades rely on migrations given to the builder or on destructive fallback.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public WebDAO webDAO() {
        // Fast path once the DAO exists: no lock is taken after the first successful call.
        if (_webDAO != null) {
            return _webDAO;
        } else {
            synchronized(this) {
                // The check is repeated under the lock so that two threads racing past the first
                // check still create only one WebDAO_Impl.
                if(_webDAO == null) {
                    _webDAO = new WebDAO_Impl(this);
                }
                return _webDAO;
            }
        }
    }
}
