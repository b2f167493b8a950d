/*
 * Fakes installed packages, running tasks and processes, starts the main activity, and checks
 * which rows each tab lists and what tapping a row ends.
 */
package wear.taskman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ShadowActivityManager am = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
	private MainActivity activity;

	@Before
	public void startWithRunningApps() {
		var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addPackage("user.app");
		pm.addPackage("system.app");
		pm.addPackage("idle.app");
		// Only system.app is flagged as system, so it should appear only on the all tasks tab;
		// idle.app runs neither a task nor a process and is expected in no list.
		pm.getInternalMutablePackageInfo("system.app").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
		// An HTML bold label checks that rows show plain label text, since the styling drops out
		// in toString.
		pm.getInternalMutablePackageInfo("user.app").applicationInfo.nonLocalizedLabel = android.text.Html.fromHtml("<b>user.app</b>");
		var task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("user.app", "Main");
		am.setTasks(List.of(task));
		am.setProcesses(List.of(new ActivityManager.RunningAppProcessInfo("system.app", 1, null),
				new ActivityManager.RunningAppProcessInfo(TaskUtils.THIS_PACKAGE, 2, null)));
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void opensOnUserTasks() {
		assertEquals("User tasks", activity.getActionBar().getSelectedTab().getText());
		assertEquals(List.of("Task Manager", "user.app"), rows());
	}

	@Test
	public void allTasksListSystemAppsToo() {
		activity.getActionBar().getTabAt(1).select();
		// Selecting the tab queues its fragment transaction; idling the main looper runs it so the
		// new fragment is resumed before rows are read.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("Task Manager", "user.app", "system.app"), rows());
	}

	@Test
	public void tappingARowEndsItsTask() {
		ListView list = activity.findViewById(android.R.id.list);
		// Row 1 is user.app; the shadow records the package asked to end, and the row leaves the
		// list.
		list.performItemClick(null, 1, 1);
		assertEquals("user.app", am.getBackgroundPackage());
		assertEquals(1, list.getCount());
		// Row 0 is this app itself, so ending it is expected to kill the test's own process id.
		list.performItemClick(null, 0, 0);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private List<String> rows() {
		ListView list = activity.findViewById(android.R.id.list);
		return IntStream.range(0, list.getCount())
				.mapToObj(i -> ((TextView) list.getAdapter().getView(i, null, list)).getText().toString()).toList();
	}
}
