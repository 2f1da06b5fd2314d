/*
 * Lists the launchable activities the package manager reports in a four-column grid. On a tap, it
 * turns that app's icon into a Base64 PNG string and posts it on the default EventBus inside a
 * MessageWrap. onCreateView finds the RecyclerView before initView runs, because initView sets
 * both the layout manager and the adapter on it. The list built in initView is shared by the
 * adapter and the click listener, so a tapped position is read back from that same list.
 */
package icon.locker.hideio.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import icon.locker.hideio.R;
import icon.locker.hideio.adaper.AppsAdaper;
import icon.locker.hideio.bean.AppInfo;
import icon.locker.hideio.bean.MessageWrap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppsFragment extends Fragment{

    /**
     * Set in onCreateView before initView is called; initView dereferences it without a null
     * check.
     */
    private RecyclerView mAppsRec;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied.
        View view = inflater.inflate(R.layout.apps_layout, null);
        mAppsRec=view.findViewById(R.id.appsRec);
        initView();
        return view;
    }
    private void initView() {
        // Final because the anonymous click listener captures it and reads icons from it by
        // adapter position.
        final ArrayList<AppInfo> list=new ArrayList<>();
        // A MAIN action with the LAUNCHER category matches activities shown in a launcher. An app
        // with two such activities therefore yields two entries.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = getActivity().getPackageManager();
        // Flags 0 applies no extra filtering. Results come back in the order the package manager
        // returns them, and the grid keeps that order.
        List<ResolveInfo>resolveInfoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo:resolveInfoList) {
            //得到该应用程序的包名
            String packageName = resolveInfo.activityInfo.packageName;
            //得到该应用程序的图标
            Drawable icon = resolveInfo.loadIcon(pm);
            //得到该应用程序的程序名
            String appName = resolveInfo.loadLabel(pm).toString();
            //得到应用程序主类名
            String main = resolveInfo.activityInfo.name;
            AppInfo appInfo=new AppInfo();
            appInfo.setAppName(appName);
            appInfo.setIcon(icon);
            appInfo.setPackageName(packageName);
            appInfo.setMain(main);
            Log.i("qq","name"+main+"packageName"+packageName+"aaaaaaaaa"+appInfo.getImage());
            list.add(appInfo);
        }
        // Four columns that scroll vertically.
        mAppsRec.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        final AppsAdaper adaper=new AppsAdaper(getContext(),list);
        mAppsRec.setAdapter(adaper);
        adaper.setOnItemClickListener(new AppsAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Assumes the adapter reports positions into the same list it was given.
                Drawable icon = list.get(position).getIcon();
                // A null icon makes drawableToBase64 return null, so a null string is what gets
                // wrapped and posted.
                EventBus.getDefault().post(MessageWrap.getInstance(drawableToBase64(icon)));
            }
        });
    }
    @SuppressLint("NewApi")
    public synchronized String drawableToBase64(final Drawable drawable) {
        if (drawable != null) {
            final Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            // The bounds must match the bitmap, or the drawable draws into whatever bounds it
            // already had, which may be empty or differently sized.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // Used only as the stream's starting capacity, at 4 bytes per pixel; for a 48x48 icon
            // that is 9216 bytes, and the stream grows if the PNG is larger.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            final ByteArrayOutputStream out = new ByteArrayOutputStream(size);
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] imagedata = out.toByteArray();
            // Base64.DEFAULT wraps its output with line breaks, so whoever decodes it must accept
            // newlines.
            return Base64.encodeToString(imagedata, Base64.DEFAULT);
        } else {
            return null;
        }
    }
}
