/*
 * Sets up process-wide state when the application starts: it keeps the Application object in a
 * static field for other code, turns on AutoSize screen adaptation including fragments, saves the
 * first install time to shared preferences once, and starts Branch with logging on.
 */
package icon.locker.hideio.Base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.branch.referral.Branch;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class BaseApp extends Application {

    public static Application sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSize.initCompatMultiProcess(this);

        //记录应用安装时间  只记录第一次安装APP
        if (!SPStaticUtils.contains("first_install_time")) {
            PackageManager pm = sContext.getPackageManager();
            long time;
            try {
                PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
                time = info.firstInstallTime;
                Log.i("qx","应用第一次安装的时间" + time );
                SPStaticUtils.put("first_install_time", time);
            } catch (Exception e) {
                // If the package lookup throws, the current time is saved instead, so the key
                // still gets written and this block is skipped on every later launch.
                SPStaticUtils.put("first_install_time", TimeUtils.getNowMills());
                e.printStackTrace();
            }
        }

        // Branch logging for debugging
        Branch.enableLogging();
        Branch.getAutoInstance(this);
    }

}
