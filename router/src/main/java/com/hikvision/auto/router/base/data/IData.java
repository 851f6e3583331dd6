/*
 * Table access keyed by content Uri, where the path names the table. The tests expect query to
 * give null for an id segment or an unknown table.
 */
package com.hikvision.auto.router.base.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface IData {

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs);

    void insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

    /**
     * The tests expect it to update the rows matching selection when there are any, and to insert
     * values otherwise.
     */
    void insertOrUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
