/*
 * Finds running applications and stops them. getAllUserProcesses puts the names of running
 * processes and the packages of running tasks' top activities into one set. It then keeps each
 * installed application whose package is in that set, optionally dropping system apps, and wraps
 * each in a Task. killTask takes such a Task and stops its package.
 */
package wear.taskman;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskUtils {

	public static final String THIS_PACKAGE = "wear.taskman";

	public static List<Task> getAllUserProcesses(PackageManager mPackageManager, ActivityManager mActivityManager, boolean showSystemProcesses) {
		
		List<Task> allTasks = new ArrayList<Task>();
		
		// collect the package names of running processes and tasks.
		Set<String> runningPackages = new HashSet<String>();

		List<ActivityManager.RunningAppProcessInfo> mProcInfo = mActivityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appInfo : mProcInfo) {
			// Process names go into the same set as package names, so a process only matches when
			// its name equals a package name.
			runningPackages.add(appInfo.processName);
		}

		List<ActivityManager.RunningTaskInfo> rti = mActivityManager
				.getRunningTasks(Integer.MAX_VALUE);
		for (ActivityManager.RunningTaskInfo taskInfo : rti) {
			runningPackages.add(taskInfo.topActivity.getPackageName());
		}
		List<ApplicationInfo> packages = mPackageManager
				.getInstalledApplications(0);

		for (ApplicationInfo packageInfo : packages) {

			boolean add = true;

			// filter out system
			if (((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
					&& !showSystemProcesses) {
				add = false;
			}

			// filter out by those applications that are running
			if (add
					&& !runningPackages.contains(packageInfo.packageName)) {
				add = false;
			}

			if (add) {
				// Label and icon are loaded only for apps that passed both filters.
				String label = mPackageManager.getApplicationLabel(packageInfo).toString();
				Drawable icon = mPackageManager.getApplicationIcon(packageInfo);
				
				allTasks.add(new Task(packageInfo.packageName, label, icon));
			}

		}
		
		return allTasks;
	}
	
	public static void killTask(ActivityManager mActivityManager, Task taskToKill) {
        // killing this app means killing our own process
        if (taskToKill.getPackageName().equals(THIS_PACKAGE)) {
            // For this app's own package the current process is killed directly, so nothing after
            // this call runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            mActivityManager.killBackgroundProcesses(taskToKill.getPackageName());
        }
    }
}
