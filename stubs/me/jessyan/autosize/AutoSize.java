// Stand-in for the AndroidAutoSize library, which no registry serves: see the README.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Screen adaptation: while an activity that implements CustomAdapt is shown, the density is such
 * that its design size in dp fills the screen; other activities get the system density back.
 */
public final class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static void autoConvertDensity(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.density;
        // Activities without CustomAdapt keep the system density in this stub, whereas the library
        // adapts them to the design size set in the manifest's meta-data.
        if (activity instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) activity;
            int pixels = adapt.isBaseOnWidth() ? system.widthPixels : system.heightPixels;
            density = pixels / adapt.getSizeInDp();
        }
        for (Resources resources : new Resources[]{activity.getResources(), activity.getApplication().getResources()}) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = density * system.scaledDensity / system.density;
        }
    }
}
