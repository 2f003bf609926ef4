package nornetro.pes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper around a prebuilt SQLite file shipped in assets as DATABASE_NAME. The file is copied once
 * into the databases directory. onCreate and onUpgrade do nothing, so tables and data come only
 * from that file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database; the constructor sets the
	// context's own databases folder, which is where getReadableDatabase() creates the file.
	private String DATABASE_PATH = "/data/data/nornetro.pes/databases/";
	private static final String DATABASE_NAME = "PES_2012.sqlite";
	/**
	 * onUpgrade is empty, so raising this version leaves an already copied file as it is.
	 */
	private static final int DATABASE_VERSION = 2;
	private final String DATABASE_TABLE_1 = "PES";
	public final String KEY_ID = "id";
	public final String KEY_TITLE = "Title";

	public final String KEY_LOCATION = "Location";
	public final String KEY_COUNTRY = "Country";
	public final String KEY_AIRPORT = "Airport";
	public final String KEY_DESCRIPTION = "Description";
	public final String KEY_CATEGORY = "Category";
	public final String KEY_PICTURE = "Pictures";

	public final String KEY_LAT = "Lat";
	public final String KEY_LONG = "Long";

	public final String KEY_ISFAV = "IsFav";

	private SQLiteDatabase sqliteDatabase = null;
	private Context mContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order
	 * to access to the application assets and resources.
	 * 
	 * @param context
	 **/
	public DataBaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Once a file exists it is kept, even if the asset in the package changes.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase().close();

			// The getReadableDatabase call above makes the helper create the databases directory
			// and an empty file, which this copy then overwrites. It is closed first, so that open()
			// and getReadableDatabase() later open the copied file instead of the empty one.
			try {

				copyDataBase();

			} catch (IOException e) {

				// Copy failures reach the caller as an Error, not as an IOException.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			// Opening read-write is the existence test. A missing file throws SQLiteException,
			// which leaves sqliteDatabase null.
			sqliteDatabase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (sqliteDatabase != null) {

			// The probe handle is closed at once, but the field still refers to it after this
			// method returns.
			sqliteDatabase.close();

		}

		return sqliteDatabase != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DATABASE_PATH + DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of 1024 bytes until read returns -1 at the end of the asset.
		while ((length = myInput.read(buffer)) > 0) {

			myOutput.write(buffer, 0, length);

		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DATABASE_PATH + DATABASE_NAME;
		// Opens the copied file by path rather than through the helper, and keeps the handle for
		// UpdateData and retrieveData.
		sqliteDatabase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public DataBaseHelper open() throws SQLException {

		// Gives UpdateData and retrieveData a handle obtained through the helper instead.
		sqliteDatabase = this.getWritableDatabase();
		return this;
	}

	@Override
	public synchronized void close() {

		// Closes the stored handle first, then the connection the helper itself holds.
		if (sqliteDatabase != null)
			sqliteDatabase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Update a row in the database

	public void UpdateData(String title, String location, String airport,
			String categoty, String country, String desc, String lat,
			String lng, String picture, String isfav, String id) {

		// Create a new map of values, where column names are the keys
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_TITLE, title);
		contentValues.put(KEY_LOCATION, location);

		contentValues.put(KEY_AIRPORT, airport);
		contentValues.put(KEY_CATEGORY, categoty);
		contentValues.put(KEY_COUNTRY, country);
		contentValues.put(KEY_DESCRIPTION, desc);

		contentValues.put(KEY_LAT, lat);
		contentValues.put(KEY_LONG, lng);
		contentValues.put(KEY_PICTURE, picture);
		contentValues.put(KEY_ISFAV, isfav);

		// Only the row whose id equals the id argument is updated. Every listed column is
		// overwritten, and a null argument stores NULL.
		String whereClause = KEY_ID + " = ?";
		String[] whereArgs = new String[] { id };
		// Update a row in the table
		sqliteDatabase.update(DATABASE_TABLE_1, contentValues, whereClause,
				whereArgs);

	}

	// Retrieves id, title and airport of all rows
	public Cursor retrieveData() {
		// Needs open() or openDataBase() first. The nulls mean no filter, grouping or ordering.
		Cursor cursor = sqliteDatabase.query(DATABASE_TABLE_1, new String[] {
				KEY_ID, KEY_TITLE, KEY_AIRPORT }, null,
				null,
				null,
				null,
				null);
		return cursor;
	}
}
