/*
 * Implements IData by forwarding each call to the application's ContentResolver, which hands it to
 * the provider registered for the URI's authority. Insert, delete, update and insertOrUpdate are
 * serialized on one class-wide lock; query takes no lock.
 */
package com.hikvision.auto.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.hikvision.auto.router.RouterApp;
import com.hikvision.auto.router.base.data.IData;

public class IDataImpl implements IData {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs) {

        return RouterApp.getRouterApp().getContentResolver().query(uri, projection, selection, selectionArgs, null);
    }

    @Override
    public void insert(Uri uri, ContentValues values) {

        // The lock is the class object, so writes through every instance in the process take
        // turns.
        synchronized (IDataImpl.class) {
            RouterApp.getRouterApp().getContentResolver().insert(uri, values);
        }

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        synchronized (IDataImpl.class) {
            return RouterApp.getRouterApp().getContentResolver().delete(uri, selection, selectionArgs);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        synchronized (IDataImpl.class) {
            return RouterApp.getRouterApp().getContentResolver().update(uri, values, selection, selectionArgs);
        }
    }

    @Override
    public void insertOrUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        Cursor cursor  = null;
        // Holding the lock across both the query and the write keeps other writes through this
        // class from landing between the existence check and the insert or update.
        synchronized (IDataImpl.class) {

            try {
                cursor = RouterApp.getRouterApp().getContentResolver().query(uri, null, selection, selectionArgs, null);
                // A null cursor is treated like an empty result, so the values are inserted.
                if (cursor == null || cursor.getCount() == 0) {
                    RouterApp.getRouterApp().getContentResolver().insert(uri, values);
                } else {
                    RouterApp.getRouterApp().getContentResolver().update(uri, values, selection, selectionArgs);
                }
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
    }
}
