/*
 * Exposes three tables of the application's database to other components through content URIs,
 * with each path naming one table. Every query, insert, delete and update first calls
 * getTableName, which on first use obtains the database handle from RouterApp and opens a DAO
 * session, then maps the URI path to that DAO's table name. The db and session fields are shared
 * by all calls and stay set once assigned. When the handle, session or path match is missing,
 * query and insert return null and delete and update return 0.
 */
package com.hikvision.auto.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.hikvision.auto.router.Printer;
import com.hikvision.auto.router.RouterApp;
import com.hikvision.auto.router.dao.DaoMaster;
import com.hikvision.auto.router.dao.DaoSession;

import java.lang.reflect.Field;

public class DataProvider extends ContentProvider {

    private static final String TAG = DataProvider.class.getSimpleName();
    /**
     * Matches only the exact paths registered in the static block to codes 0 to 2; any other URI
     * gives NO_MATCH, which getTableName turns into a null table name.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String DATA_AUTHORITY = "com.hikvision.auto.dataprovider";
    private static final String POSITION = "position";
    private static final String CONTACT = "contact";
    private static final String DRIVERINFO = "driverInfo";
    private static final int POSITION_CODE = 0;
    private static final int CONTACT_CODE = 1;
    private static final int DRIVERINFO_CODE = 2;
    /**
     * Assigned inside getTableName, so it is null until some operation has run.
     */
    private SQLiteDatabase db;
    private DaoSession session;

    static {
        uriMatcher.addURI(DATA_AUTHORITY, POSITION, POSITION_CODE);
        uriMatcher.addURI(DATA_AUTHORITY, CONTACT, CONTACT_CODE);
        uriMatcher.addURI(DATA_AUTHORITY, DRIVERINFO, DRIVERINFO_CODE);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String tableName = getTableName(uri);
        if (db != null && !TextUtils.isEmpty(tableName)) {
            // Grouping and having are passed as null, so callers can filter and sort but not
            // aggregate.
            return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
        }
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return uri.getPath();
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String tableName = getTableName(uri);
        if (db == null || TextUtils.isEmpty(tableName)) {
            return null;
        }
        // The row id, or -1 on failure, is only logged.
        long insertRes = db.insert(tableName, null, values);
        Printer.debug(TAG, "insert result : " + insertRes);
        // Returns the request URI unchanged rather than a URI for the new row, whatever insertRes
        // is.
        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (db == null || TextUtils.isEmpty(tableName)) {
            return 0;
        }
        int count = db.delete(tableName, selection, selectionArgs);
        Printer.debug(TAG, "count : " + count);
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (db == null || TextUtils.isEmpty(tableName)) {
            return 0;
        }
        int row = db.update(tableName, values, selection, selectionArgs);
        Printer.debug(TAG, "row : " + row);
        return row;
    }

    private String getTableName(Uri uri) {

        // Borrow the application's private database handle via reflection on first use
        try {
            // Runs only while db is null; if the lookup throws before db is assigned, db stays
            // null and the next call tries again.
            if (db == null) {
                Field field = RouterApp.class.getDeclaredField("db");
                field.setAccessible(true);
                db = (SQLiteDatabase) field.get(RouterApp.getRouterApp());
                session = new DaoMaster(db).newSession();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a session no DAO can supply a table name, so every operation falls through to
        // its null or 0 result.
        if (session == null) {
            return null;
        }

        String tableName = null;
        switch (uriMatcher.match(uri)) {
            case POSITION_CODE:
                tableName = session.getPositionDao().getTablename();
                break;
            case CONTACT_CODE:
                tableName = session.getContactDao().getTablename();
                break;
            case DRIVERINFO_CODE:
                tableName = session.getDriverInfoDao().getTablename();
                break;
            default:
                break;
        }
        return tableName;
    }
}
