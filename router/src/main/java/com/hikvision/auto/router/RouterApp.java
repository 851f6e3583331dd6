/*
 * The onCreate callback first publishes the instance statically, then opens the writable database
 * through DaoMaster.OpenHelper, then registers the services. getRouterApp returns null until
 * onCreate has run.
 */
package com.hikvision.auto.router;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.hikvision.auto.compatiblesdk.HikSDKWrapper;
import com.hikvision.auto.data.IDataImpl;
import com.hikvision.auto.router.dao.DaoMaster;

/**
 * The app's start: opens the database that DataProvider borrows as db, and registers the SDK and
 * the data store under the paths that @Autowire fields name.
 */
public class RouterApp extends Application {
    /**
     * Set once in onCreate. Tests reach the running application through getRouterApp instead of a
     * Context.
     */
    private static RouterApp routerApp;
    private SQLiteDatabase db;

    public static RouterApp getRouterApp() {
        return routerApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        routerApp = this;
        // On first use getWritableDatabase creates router.db and, through OpenHelper.onCreate, its
        // tables. This happens before any service is registered.
        db = new DaoMaster.OpenHelper(this, "router.db").getWritableDatabase();
        // HikSDKWrapper attaches its passthrough observer with getRouterApp(), so it comes after.
        HikRouter.register("sdk", new HikSDKWrapper());
        HikRouter.register("data", new IDataImpl());
    }
}
