/*
 * Builds the main screen as two action bar tabs, each a tasks fragment that is its own tab
 * listener.
 */
package wear.taskman;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import wear.taskman.fragments.AbstractTasksFragment;
import wear.taskman.fragments.AllTasksFragment;
import wear.taskman.fragments.UserTasksFragment;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Array order fixes tab order; the first tab added is selected at once, so the user tasks
		// list shows first.
		for (AbstractTasksFragment fragment : new AbstractTasksFragment[] { new UserTasksFragment(), new AllTasksFragment() }) {
			actionBar.addTab(actionBar.newTab().setText(fragment.getTitleResId()).setTabListener(fragment));
		}
	}
}
