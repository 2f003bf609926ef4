/*
 * Robolectric tests that run DataBaseHelper against the bundled database. One test checks that
 * createDataBase puts the file at the app's database path and that retrieveData returns ids 1
 * upward with titles in HomeTest.TITLES order. The other checks that an UpdateData change hits
 * only its target row and still holds after a fresh helper calls createDataBase again.
 */
package nornetro.pes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	@Test
	public void createDataBaseCopiesTheAssetAndRetrieveDataReturnsEveryRow() throws Exception {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.createDataBase();
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("PES_2012.sqlite").exists());
		helper.openDataBase();
		Cursor cur = helper.retrieveData();
		// The loop below depends on this order, reading id from index 0 and Title from index 1.
		assertEquals("[id, Title, Airport]", java.util.Arrays.toString(cur.getColumnNames()));
		assertEquals(HomeTest.TITLES.length, cur.getCount());
		for (int i = 0; cur.moveToNext(); i++) {
			assertEquals(i + 1, cur.getInt(0));
			assertEquals(HomeTest.TITLES[i], cur.getString(1));
		}
		cur.close();
		helper.close();
	}

	@Test
	public void updateDataChangesOnlyItsRowAndSurvivesASecondCreateDataBase() throws Exception {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.createDataBase();
		helper.open();
		// The tenth value lands in IsFav and the last value, "3", picks the row, so only id 3
		// should change.
		helper.UpdateData("title", "location", "airport", "category", "country", "desc", "lat",
				"lng", "picture", "1", "3");
		helper.close();

		helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// This second createDataBase must not copy the asset over the existing file, or row 3
		// would go back to its original title.
		helper.createDataBase();
		Cursor cur = helper.open().getReadableDatabase().rawQuery(
				"select Title, Location, Airport, Category, Country, Description, Lat, Long, Pictures, IsFav"
						+ " from PES where id in (2, 3, 4) order by id", null);
		// Rows come back ordered by id, so the cursor steps through ids 2, 3 and 4, and the
		// neighbours must keep TITLES[1] and TITLES[3].
		cur.moveToFirst();
		assertEquals(HomeTest.TITLES[1], cur.getString(0));
		cur.moveToNext();
		String[] row = new String[10];
		for (int i = 0; i < row.length; i++)
			row[i] = cur.getString(i);
		assertEquals("[title, location, airport, category, country, desc, lat, lng, picture, 1]",
				java.util.Arrays.toString(row));
		cur.moveToNext();
		assertEquals(HomeTest.TITLES[3], cur.getString(0));
		cur.close();
		helper.close();
	}
}
