/*
 * Robolectric tests of the app's entry path. launch fetches the package's launcher intent and
 * passes it to start, which loads the activity class named by the intent's component and builds it
 * through setup so its views exist. The test checks that Home shows every title with alternating
 * row backgrounds, and that a tap starts OptionView with that row's id and title as extras. The
 * other tests reuse TITLES, start and launch.
 */
package nornetro.pes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Index i holds the title of database row id i + 1, e.g. index 5 is id 6.
	 */
	static final String[] TITLES = { "PES 2012 Cheats", "PES 2011 Cheats", "PES 2010 Cheats",
			"PES 2009 Cheats", "PES 2008 Cheats", "PES 6 Cheats", "PES 5 Cheats", "PES 4 Cheats",
			"PES 3 Cheats", "PES 2 Cheats", "PES 1 Cheats" };

	/** Starts the activity that the intent names, as Android does. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		// setup runs the activity through create, start and resume, so findViewById and the list
		// adapter are ready on return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app as the launcher does, from the package's launcher intent. */
	static Activity launch() throws Exception {
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("nornetro.pes"));
	}

	@Test
	public void launcherStartsHomeWhichListsTheGamesAndOpensOne() throws Exception {
		Activity home = launch();
		assertEquals(Home.class, home.getClass());
		ListView list = (ListView) home.findViewById(R.id.listView1);
		assertEquals(TITLES.length, list.getAdapter().getCount());
		for (int i = 0; i < TITLES.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(TITLES[i], ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
			// Even positions use cell1 and odd ones cell2, so position 3 expects cell2.
			assertEquals(i % 2 == 0 ? R.drawable.cell1 : R.drawable.cell2,
					shadowOf(row.findViewById(R.id.ll_relative).getBackground()).getCreatedFromResId());
		}

		// Position 3 is the fourth row, so the expected IDS extra is "4", one more than the
		// position, with title TITLES[3].
		list.performItemClick(list.getChildAt(3), 3, 3);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(OptionView.class.getName(), started.getComponent().getClassName());
		assertEquals("4", started.getStringExtra("IDS"));
		assertEquals(TITLES[3], started.getStringExtra("title"));
	}
}
