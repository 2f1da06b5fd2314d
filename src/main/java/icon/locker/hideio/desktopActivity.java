/*
 * Lists every installed launcher activity in a four-column staggered grid through desktopAdaper;
 * the help and settings buttons both open HelpActivity and close this screen.
 */
package icon.locker.hideio;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import icon.locker.hideio.adaper.desktopAdaper;
import icon.locker.hideio.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class desktopActivity extends AppCompatActivity {
    private ImageView mSetting;
    private ImageView mHelp;
    private RecyclerView mDeskRec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop);
        mSetting = findViewById(R.id.setting);
        mHelp = findViewById(R.id.help);
        mDeskRec = findViewById(R.id.deskRec);
        initView();
    }

    private void initView() {
        //去帮助界面
        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(desktopActivity.this,HelpActivity.class);
                desktopActivity.this.startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back from the
                // help screen does not return here.
                desktopActivity.this.finish();
            }
        });
        //设置按钮同样进入帮助界面
        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(desktopActivity.this,HelpActivity.class);
                desktopActivity.this.startActivity(intent);
                desktopActivity.this.finish();
            }
        });
        // One AppInfo is added per launcher activity, so an app with several launcher entries
        // appears several times; labels and icons are loaded one by one on the main thread before
        // the adapter is set.
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        // Get all launcher activities of the installed apps
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = getPackageManager();
        // Flag 0 applies no extra filtering; the result holds each activity that answers MAIN with
        // the LAUNCHER category.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        for(ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Drawable icon = resolveInfo.loadIcon(pm);
            String name = resolveInfo.loadLabel(pm).toString();
            // The activity's class name, the form that desktop2Activity.createIcon uses as the
            // class argument of its ComponentName.
            String main = resolveInfo.activityInfo.name;
            AppInfo appInfo = new AppInfo();
            appInfo.setAppName(name);
            appInfo.setIcon(icon);
            appInfo.setPackageName(packageName);
            appInfo.setMain(main);
            Log.i("qq","name" + main + "packageName" + packageName + "aaaaaaaaa"+appInfo.getImage());
            list.add(appInfo);
        }
        //适配器
        mDeskRec.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        desktopAdaper adaper = new desktopAdaper(this,list);
        mDeskRec.setAdapter(adaper);
    }
}
