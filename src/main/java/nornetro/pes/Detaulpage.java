package nornetro.pes;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;

import java.util.Vector;

/**
 * Shows one cheat text that OptionView passes in the Detail extra.
 */
public class Detaulpage extends ActionBarActivity{
	
	String[] Names;
	DataBaseHelper myDbHelper;
	SQLiteDatabase db;
	
	String IDS,Detail;
	Vector<String> place;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detailpage);
		Intent iv=getIntent();
		Detail=iv.getStringExtra("Detail");
		Log.d("IDSD", ""+Detail);
		WebView web=(WebView)findViewById(R.id.webView1);
		// The value is rendered as an HTML page, with text/html as the type and utf-8 as the
		// encoding. It is passed as it is, so %, # and non-ASCII text are not read as URL escapes.
		web.loadDataWithBaseURL(null, Detail, "text/html", "utf-8", null);
	}
	
	

}
