/*
 * OpenHelper creates the app's three tables the first time router.db is opened at version 1.
 * newSession returns a DaoSession that names those same tables.
 */
package com.hikvision.auto.router.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's schema, and the sessions that name its tables.
 */
public class DaoMaster {
    public DaoMaster(SQLiteDatabase db) {
    }

    public DaoSession newSession() {
        return new DaoSession();
    }

    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name) {
            // With version 1, SQLiteOpenHelper calls onCreate only when the file has no schema
            // yet, and calls onUpgrade only after this number is raised above the stored one.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Column names must match DataDefine and the ContentValues keys callers use.
            // AUTOINCREMENT gives each new row a fresh _id and never reuses the id of a deleted
            // row.
            db.execSQL("CREATE TABLE position (_id INTEGER PRIMARY KEY AUTOINCREMENT, accuracy REAL,"
                    + " longitude REAL, latitude REAL, time INTEGER, altitude REAL, speed REAL,"
                    + " bearing REAL, satellites INTEGER)");
            db.execSQL("CREATE TABLE contact (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone TEXT)");
            // RecorderBusTest expects the _id of a driverInfo row to become the faceID of that
            // driver's face registration.
            db.execSQL("CREATE TABLE driverInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, photoUrl TEXT,"
                    + " driverVersion INTEGER, sex INTEGER, cardType INTEGER, cardID TEXT, lastTime INTEGER,"
                    + " netUrl TEXT, driverIndexCode TEXT, name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
