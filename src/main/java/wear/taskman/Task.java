/*
 * Holds one application's package name, display label and icon, as TaskUtils builds it for listing
 * and killing.
 */
package wear.taskman;

import android.graphics.drawable.Drawable;

public class Task {

	String packageName;
	String taskName;
	Drawable taskIcon;
	
	public Task(String packageName, String applicationName,
			Drawable applicationIcon) {
		this.packageName = packageName;
		this.taskName = applicationName;
		this.taskIcon = applicationIcon;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public String getTaskName() {
		return taskName;
	}

	public Drawable getTaskIcon() {
		return taskIcon;
	}
	
	@Override
	public boolean equals(Object o) {
		// Tasks match by package name alone; any other object falls back to identity, which is
		// false here.
		if (o instanceof Task) {
			return getPackageName().equals(((Task)o).getPackageName());
		} else {
			return super.equals(o);
		}
	}
	
}
