/*
 * Plain mutable data holder: each field starts null and is filled through its setter, with no
 * checks or copies, so readers must allow for null until the matching setter has run.
 */
package icon.locker.hideio.bean;

import android.graphics.drawable.Drawable;

/**
 * One launcher activity of an installed app: its name, icon, package and main class.
 */
public class AppInfo {
    private String appName;
    private Drawable icon;
    private String packageName;
    /**
     * Class name of the activity inside packageName; together the two name the component, as
     * com.example.notes and com.example.notes.NotesActivity do for one app.
     */
    private String main;
    private String image;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getImage() {
        return image;
    }
}
