/*
 * Robolectric tests of the data service over all three tables, using content Uris whose path names
 * the table. The tables are the ones OpenHelper creates when RouterApp starts.
 */
package com.hikvision.auto.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.hikvision.auto.apt_process.Autowire;
import com.hikvision.auto.router.HikRouter;
import com.hikvision.auto.router.base.data.IData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IDataImplTest {
    private static final String AUTHORITY = "content://com.hikvision.auto.dataprovider/";

    @Autowire(path = "data")
    private IData data;

    @Before
    public void setUp() {
        HikRouter.inject(this);
    }

    @Test
    public void rowsRoundTripThroughEachTable() {
        // Each pair is a table and one of its columns. Values go in as strings, so satellites, an
        // INTEGER column, stores 7 and getString reads it back as "7".
        String[][] tables = {{"position", "satellites"}, {"contact", "name"}, {"driverInfo", "name"}};
        for (String[] table : tables) {
            Uri uri = Uri.parse(AUTHORITY + table[0]);
            String column = table[1];
            data.insert(uri, values(column, "7"));
            data.insert(uri, values(column, "8"));
            // Only the row holding 8 matches, so update reports 1. The test then expects the rows
            // in insertion order, 7 then 9.
            assertEquals(1, data.update(uri, values(column, "9"), column + "=?", new String[]{"8"}));
            assertEquals(Arrays.asList("7", "9"), read(uri, column));
            // A null selection deletes every row, which leaves the table empty for the next pair.
            assertEquals(2, data.delete(uri, null, null));
            assertEquals(new ArrayList<String>(), read(uri, column));
        }
    }

    @Test
    public void insertOrUpdateUpdatesMatchesElseInserts() {
        Uri uri = Uri.parse(AUTHORITY + "contact");
        // The first call finds no phone 1 and inserts it. The second matches that row and changes
        // it to 2. The third finds no phone 1 left, so it inserts 3, leaving 2 and 3.
        data.insertOrUpdate(uri, values("phone", "1"), "phone=?", new String[]{"1"});
        data.insertOrUpdate(uri, values("phone", "2"), "phone=?", new String[]{"1"});
        data.insertOrUpdate(uri, values("phone", "3"), "phone=?", new String[]{"1"});
        assertEquals(Arrays.asList("2", "3"), read(uri, "phone"));
        // A Uri with an id segment and a Uri with an unknown table must both give a null cursor,
        // not an exception.
        assertNull(data.query(Uri.parse(AUTHORITY + "driverInfo/5"), null, null, null));
        assertNull(data.query(Uri.parse(AUTHORITY + "unknown"), null, null, null));
    }

    private static ContentValues values(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }

    /**
     * Reads one column from every row, in cursor order, and closes the cursor once the loop ends.
     */
    private List<String> read(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        Cursor cursor = data.query(uri, new String[]{column}, null, null);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}
