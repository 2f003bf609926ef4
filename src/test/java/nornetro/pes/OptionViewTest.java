/*
 * Robolectric tests that walk from Home to a game's platform list and then to a detail page by
 * tapping rows. tap clicks a list position and starts the activity that the click asked for,
 * labels reads every row's text through the adapter, and loaded returns what the detail WebView
 * last received. The tests check the platform order and that detail text reaches the WebView as
 * text/html without change. They also check that a missing or unknown id gives an empty list.
 */
package nornetro.pes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OptionViewTest {

	/** Taps a row of the activity's list and starts the activity that the tap asks for. */
	static Activity tap(Activity from, int position) throws Exception {
		// Home and OptionView both use listView1, so tap works on either screen.
		ListView list = (ListView) from.findViewById(R.id.listView1);
		list.performItemClick(list.getChildAt(position), position, position);
		// The recorded intent is taken from the shadow here, so each tap starts its own activity
		// before the next tap.
		return HomeTest.start(shadowOf(from).getNextStartedActivity());
	}

	static String[] labels(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		ListAdapter adapter = list.getAdapter();
		String[] labels = new String[adapter.getCount()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = ((TextView) adapter.getView(i, null, list).findViewById(R.id.txt_name))
					.getText().toString();
		return labels;
	}

	@Test
	public void gameListsItsPlatformsInColumnOrderAndOpensATextAsHtml() throws Exception {
		// Position 5 is "PES 6 Cheats", database id 6.
		Activity options = tap(HomeTest.launch(), 5);
		assertEquals("PES 6 Cheats", ((TextView) options.findViewById(R.id.textView2)).getText().toString());
		assertEquals("[X360, Windows, Ps2]", java.util.Arrays.toString(labels(options)));

		// Position 1 of [X360, Windows, Ps2] is Windows, hence the expected "PES 6: Windows" in
		// the detail text.
		Activity detail = tap(options, 1);
		assertEquals(Detaulpage.class, detail.getClass());
		String text = detail.getIntent().getStringExtra("Detail");
		assertTrue(text, text.contains("PES 6: Windows"));
		// Equal strings mean the extra is handed to the WebView as it is, with no encoding.
		assertEquals(text, loaded(detail).data);
		assertEquals("text/html", loaded(detail).mimeType);

		// %, # and a non-ASCII letter would all be altered by escaping, so they show that the text
		// passes through untouched.
		String signs = "<p>100% of #1 \u00e9</p>";
		Intent withSigns = new Intent(detail, Detaulpage.class).putExtra("Detail", signs);
		assertEquals(signs, loaded(HomeTest.start(withSigns)).data);
	}

	static ShadowWebView.LoadDataWithBaseURL loaded(Activity detail) {
		return shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL();
	}

	@Test
	public void missingOrUnknownIdListsNothing() {
		Intent noId = new Intent().putExtra("title", "PES 1 Cheats");
		// With no IDS extra, and with "12", which is past the eleven rows in TITLES, the list must
		// come up empty.
		assertEquals(0, labels(Robolectric.buildActivity(OptionView.class, noId).setup().get()).length);
		Intent unknown = new Intent().putExtra("IDS", "12").putExtra("title", "PES 1 Cheats");
		assertEquals(0, labels(Robolectric.buildActivity(OptionView.class, unknown).setup().get()).length);
	}
}
