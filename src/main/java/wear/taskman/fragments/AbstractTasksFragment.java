/*
 * Lists running processes, each row ending its process when tapped; subclasses set the tab title
 * and whether system processes are shown. Selecting the tab puts the fragment on screen, onResume
 * loads the list, and clicks read the adapter it built.
 */
package wear.taskman.fragments;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import wear.taskman.Task;
import wear.taskman.TaskUtils;

public abstract class AbstractTasksFragment extends ListFragment implements ActionBar.TabListener {

	private final String key;
	private final boolean showSystemProcesses;
	private ArrayAdapter<Task> adapter;

	public AbstractTasksFragment(String key, boolean showSystemProcesses) {
		this.key = key;
		this.showSystemProcesses = showSystemProcesses;
	}

	public abstract int getTitleResId();

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilt on every resume so the list matches what is running whenever the tab comes back.
		setListAdapter(adapter = new ArrayAdapter<Task>(getActivity(), android.R.layout.simple_list_item_1,
				TaskUtils.getAllUserProcesses(getActivity().getPackageManager(), getActivity().getSystemService(ActivityManager.class), showSystemProcesses)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setText(getItem(position).getTaskName());
				view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getTaskIcon(), null, null, null);
				return view;
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Task task = adapter.getItem(position);
		TaskUtils.killTask(getActivity().getSystemService(ActivityManager.class), task);
		// Removing the row updates the list at once; no reload happens until the next resume.
		adapter.remove(task);
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Replace drops the other tab's fragment from the same container, which is why unselect
		// does nothing.
		ft.replace(android.R.id.content, this, key);
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}
}
