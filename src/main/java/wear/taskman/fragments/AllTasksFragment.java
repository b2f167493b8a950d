/*
 * Fragment that passes key "allTasks" and true to its base class, titled allTasks.
 */
package wear.taskman.fragments;

import wear.taskman.R;

public class AllTasksFragment extends AbstractTasksFragment {
	
	public static final String OBJ_ARG = "allTasks";
	
	public AllTasksFragment() {
		super(OBJ_ARG, true);
	}

	@Override
	public int getTitleResId() {
		return R.string.allTasks;
	}
}
