/*
 * Shows a fixed list of eleven game titles and opens OptionView for the tapped one. The titles
 * live in the place vector, which LazyAdapter draws row by row, and the click listener turns the
 * row position into a 1-based id string and passes it, with the title text, as the IDS and title
 * extras.
 */
package nornetro.pes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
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

import java.io.InputStream;
import java.util.Vector;

public class Home extends ActionBarActivity {
Vector<String> place; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// Order matters here: a row's position plus one is the id OptionView looks up, so the
		// first entry maps to id 1 and the last to id 11.
		place=new Vector<String>();
		place.add("PES 2012 Cheats");
		place.add("PES 2011 Cheats");
		place.add("PES 2010 Cheats");
		place.add("PES 2009 Cheats");
		place.add("PES 2008 Cheats");
		place.add("PES 6 Cheats");
		place.add("PES 5 Cheats");
		place.add("PES 4 Cheats");
		place.add("PES 3 Cheats");
		place.add("PES 2 Cheats");
		place.add("PES 1 Cheats");
		
		ListView list=(ListView)findViewById(R.id.listView1);
		 LazyAdapter lazy=new LazyAdapter(this,place);
	        list.setAdapter(lazy);
	        list.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent iv=new Intent(Home.this,OptionView.class);
					// The id is 1-based and sent as text: position 0 becomes "1" and position 10
					// becomes "11".
					iv.putExtra("IDS", ""+(position+1));
					iv.putExtra("title", ""+place.get(position));
					startActivity(iv);
				}
	        });
	}public class LazyAdapter extends BaseAdapter {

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

		/**
		 * Returns the position itself, not the title; the click listener reads place directly
		 * instead of calling this.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}
		

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused when the list offers one, and the cell layout is inflated
			// only otherwise, so the background and text below must be set on every call.
			View vi = convertView;
			if (convertView == null)
				vi = inflater.inflate(R.layout.cell, null);

			RelativeLayout RL = (RelativeLayout) vi
					.findViewById(R.id.ll_relative);

			// Even rows get cell1 and odd rows get cell2, which gives alternating stripes; row 3,
			// for example, gets cell2.
			if (position % 2 == 0) {
				 RL.setBackgroundResource(R.drawable.cell1);
			} else {
				 RL.setBackgroundResource(R.drawable.cell2);
			 }
			TextView txt_name=(TextView)vi.findViewById(R.id.txt_name);
			txt_name.setText(data.get(position));

			

			return vi;
		}
	}

}
