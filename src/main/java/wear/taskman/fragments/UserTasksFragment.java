/*
 * Fragment that passes key "userTasks" and false to its base class, titled userTasks.
 */
package wear.taskman.fragments;

import wear.taskman.R;

public class UserTasksFragment extends AbstractTasksFragment {
	
	public static final String OBJ_ARG = "userTasks";
	
	public UserTasksFragment() {
		super(OBJ_ARG, false);
	}

	@Override
	public int getTitleResId() {
		return R.string.userTasks;
	}
}
