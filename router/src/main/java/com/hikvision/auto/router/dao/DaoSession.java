/*
 * Each getter returns a TableDao that holds only its table name, matching the tables OpenHelper
 * creates.
 */
package com.hikvision.auto.router.dao;

/**
 * Names the app's tables, as DataProvider resolves them.
 */
public class DaoSession {
    /**
     * One TableDao per table, built once per session. getTablename returns the exact string used
     * in the SQL.
     */
    private final TableDao positionDao = new TableDao("position");
    private final TableDao contactDao = new TableDao("contact");
    private final TableDao driverInfoDao = new TableDao("driverInfo");

    public TableDao getPositionDao() {
        return positionDao;
    }

    public TableDao getContactDao() {
        return contactDao;
    }

    public TableDao getDriverInfoDao() {
        return driverInfoDao;
    }

    public static class TableDao {
        private final String tablename;

        /**
         * Package-private, so only code in this package, such as DaoSession, can create a
         * TableDao.
         */
        TableDao(String tablename) {
            this.tablename = tablename;
        }

        public String getTablename() {
            return tablename;
        }
    }
}
