/*
 * Lists the text entries stored for one game id and opens Detaulpage with the text of the tapped
 * entry. onCreate reads the IDS and title extras and shows the title, then getData fills two
 * parallel vectors from the PES table. Names holds the row labels and place holds the matching
 * texts; they are appended together, so index i in one pairs with index i in the other.
 * LazyAdapter shows Names, and the click listener sends place at the same position as the Detail
 * extra.
 */
package nornetro.pes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class OptionView extends ActionBarActivity {
	String IDS, title;
	Vector<String> Names;
	DataBaseHelper myDbHelper;
	SQLiteDatabase db;
	Vector<String> place;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.optionpage);
		Intent iv = getIntent();
		IDS = iv.getStringExtra("IDS");
		title = iv.getStringExtra("title");
		TextView txt_name = (TextView) findViewById(R.id.textView2);
		txt_name.setText(title);
		Log.d("IDSD", "" + IDS);
		Names = new Vector<String>();
		place = new Vector<String>();
		// getData must run before the adapter is built, because the adapter reads Names by
		// reference and the listener indexes place.
		getData();
		ListView list = (ListView) findViewById(R.id.listView1);
		LazyAdapter lazy = new LazyAdapter(this, Names);
		list.setAdapter(lazy);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent iv = new Intent(OptionView.this, Detaulpage.class);
				// The position is a valid index into place because each label in Names was added
				// together with its text.
				iv.putExtra("Detail", place.get(position));
				startActivity(iv);
			}
		});
	}

	private void getData() {

		DataBaseHelper myDbHelper = new DataBaseHelper(this);

		try {

			// Copies the bundled database from assets only when no openable file exists at the
			// databases path; a failed copy surfaces as an Error, which this catch does not
			// handle.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			sqle.printStackTrace();

		}
		// The query runs on the helper's own connection; the one opened by openDataBase stays in
		// the helper and is closed by myDbHelper.close().
		db = myDbHelper.getReadableDatabase();

		// A missing id matches no row.
		Cursor cur = db.rawQuery("select * from PES where id=?;",
				new String[] { IDS == null ? "" : IDS });
		Log.d("SIZWA", "select * from tbl1 where id=" + IDS + ";");
		if (cur.getCount() != 0) {

			if (cur.moveToFirst()) {
				do {

					// Each of the nine columns holds either the text "N" or an entry text, and
					// only the columns that are not N become list rows, in this fixed column
					// order. For example, if only Ps3 and Content are not N, Names becomes [Ps3,
					// Content] and a tap on row 1 sends the Content text.
					String firld1 = cur.getString(cur.getColumnIndex("Ps3"));
					String firld2 = cur.getString(cur.getColumnIndex("X36"));
					String firld3 = cur.getString(cur.getColumnIndex("Windows"));
					String firld4 = cur.getString(cur.getColumnIndex("Ps3Un"));
					String firld5 = cur.getString(cur.getColumnIndex("X36Un"));
					String firld6 = cur.getString(cur.getColumnIndex("PcUn"));
					String firld7 = cur.getString(cur.getColumnIndex("Ps2"));
					String firld8 = cur.getString(cur.getColumnIndex("Wii"));
					String firld9 = cur.getString(cur.getColumnIndex("Content"));
					if(!firld1.equals("N"))
					{
						place.add(firld1);
						Names.add("Ps3");
					}
					if(!firld2.equals("N"))
					{
						place.add(firld2);
						// The label shown for column X36 is X360, while X36Un keeps its column
						// name.
						Names.add("X360");
					}
					if(!firld3.equals("N"))
					{
						place.add(firld3);
						Names.add("Windows");
					}
					if(!firld4.equals("N"))
					{
						place.add(firld4);
						Names.add("Ps3Un");
					}
					if(!firld5.equals("N"))
					{
						place.add(firld5);
						Names.add("X36Un");
					}
					if(!firld6.equals("N"))
					{
						place.add(firld6);
						Names.add("PcUn");
					}
					if(!firld7.equals("N"))
					{
						place.add(firld7);
						Names.add("Ps2");
					}
					if(!firld8.equals("N"))
					{
						place.add(firld8);
						Names.add("Wii");
					}
					if(!firld9.equals("N"))
					{
						place.add(firld9);
						Names.add("Content");
					}
				} while (cur.moveToNext());

			}
		}

		// All three are closed here, since the list needs only the strings already copied into the
		// vectors.
		cur.close();
		db.close();
		myDbHelper.close();

	}

	public class LazyAdapter extends BaseAdapter {

		private Activity activity;

		Vector<String> data;
		

		private LayoutInflater inflater = null;

		AssetManager assetManager = getAssets();
		InputStream istr = null;

		public LazyAdapter(Activity a, Vector<String> d) {

			activity = a;

			data = d;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {

			return data.size();

		}

		public Object getItem(int position) {

			return position;

		}

		public long getItemId(int position) {

			return position;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;

			if (convertView == null)

				vi = inflater.inflate(R.layout.cell, null);

			RelativeLayout RL = (RelativeLayout) vi
					.findViewById(R.id.ll_relative);

			if (position % 2 == 0) {

				RL.setBackgroundResource(R.drawable.cell1);

			} else {

				RL.setBackgroundResource(R.drawable.cell2);

			}

			TextView txt_name = (TextView) vi.findViewById(R.id.txt_name);

			txt_name.setText(data.get(position));

			return vi;

		}
	}
}
