/*
 * Holds column-name constants so that code building ContentValues or selections for driverInfo
 * uses the same strings as the schema.
 */
package com.hikvision.auto.router.base.data;

public class DataDefine {

    /**
     * Columns of the driverInfo table.
     */
    public static class DriverInfo {
        /**
         * Each value matches a column in OpenHelper's CREATE TABLE driverInfo statement. Changing
         * one here without the schema breaks every query that uses it.
         */
        public static final String _id = "_id";
        public static final String PHOTO_URL = "photoUrl";
        public static final String DRIVER_VERSION = "driverVersion";
        public static final String SEX = "sex";
        public static final String CARD_TYPE = "cardType";
        public static final String CARD_ID = "cardID";
        public static final String LAST_TIME = "lastTime";
        public static final String NET_URL = "netUrl";
        public static final String DRIVER_INDEX_CODE = "driverIndexCode";
        public static final String NAME = "name";
    }
}
