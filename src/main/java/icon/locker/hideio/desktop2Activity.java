/*
 * Lets the user edit a shortcut for one chosen app and pin it to the home screen. The icon as
 * Base64 text, the name, the package and the main activity class arrive as intent extras. The
 * screen shows the icon and an editable name, with a pager of two fragments below. Other code can
 * swap the icon by posting MessageWrap events, which arrive while the activity is registered with
 * EventBus between onCreate and onDestroy. The create button pins the shortcut when the shared
 * GooglePayHelper.isOk flag is set and otherwise opens the subscription page.
 */
package icon.locker.hideio;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.adaper.MyFragmentAdaper;
import icon.locker.hideio.bean.MessageWrap;
import icon.locker.hideio.fragment.AppsFragment;
import icon.locker.hideio.fragment.libraryFragment;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class desktop2Activity extends AppCompatActivity {
    private ImageView mName1;
    private EditText mName2;
    private ImageView mDeleteName;
    private ImageView mDesk2Desc;
    private ViewPager mDescVp;
    private ImageView mCreateBtn;
    private TextView mDeskLibrary;
    private TextView mDescApps;
    private ArrayList<Fragment> list;
    public int count =1;
    private SharedPreferences preferences;
    private String name;
    /**
     * Holds either Base64 icon text or a drawable resource name, depending on which input set it
     * last.
     */
    private String image;
    private String main;
    private String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop2);
        mName1 = findViewById(R.id.name1);
        mName2 = findViewById(R.id.name2);
        mDeleteName = findViewById(R.id.deleteName);
        mDesk2Desc = findViewById(R.id.desk2Desc);
        mDescVp = findViewById(R.id.descVp);
        mCreateBtn = findViewById(R.id.createBtn);
        mDeskLibrary = findViewById(R.id.deskLibrary);
        mDescApps = findViewById(R.id.descApps);
        // Registered after the views are bound, because both event handlers write to mName1.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
       // The image extra must be present, because a null value makes base64ToDrawable throw on
       // icon.getBytes().
       image = getIntent().getStringExtra("image");
       name = getIntent().getStringExtra("name");
       main = getIntent().getStringExtra("main");
       packageName = getIntent().getStringExtra("packageName");
       mName2.setText(name);

       mName1.setImageDrawable(base64ToDrawable(image));
       mCreateBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // getInstance creates the shared helper if none exists yet; only its static isOk
               // flag is read here.
               if (GooglePayHelper.getInstance().isOk) {
                   // A random UUID gives every pin a new shortcut ID, and the name is read from
                   // the edit field at click time.
                   createIcon(packageName, UUID.randomUUID().toString(), mName2.getText().toString(), image, main);
                   return;
               }
               Intent intent = new Intent(desktop2Activity.this, SubscribePageActivity.class);
               desktop2Activity.this.startActivity(intent);
               desktop2Activity.this.finish();
           }

       });
       mDesk2Desc.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(desktop2Activity.this, desktopActivity.class);
               desktop2Activity.this.startActivity(intent);
               desktop2Activity.this.finish();
           }

       });
        Typeface typeface = Typeface.createFromAsset(getAssets(), "AvantGardeGothicC-Demi.otf");
        mName2.setTypeface(typeface);
       //界面显示
        list = new ArrayList<>();
        list.add(new libraryFragment());
        list.add(new AppsFragment());

        // Page 0 is the library fragment and page 1 the apps fragment; the two tab labels below
        // switch pages and swap their colors, which change only through these taps.
        MyFragmentAdaper adaper = new MyFragmentAdaper(getSupportFragmentManager(),list);
        mDescVp.setAdapter(adaper);
        mDescVp.setCurrentItem(0);
        mDeskLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDescVp.setCurrentItem(0);
                mDeskLibrary.setTextColor(Color.parseColor("#4287FF"));
                mDescApps.setTextColor(Color.parseColor("#59606F"));
            }
        });
        mDescApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDescVp.setCurrentItem(1);
                mDeskLibrary.setTextColor(Color.parseColor("#59606F"));
                mDescApps.setTextColor(Color.parseColor("#4287FF"));
            }
        });

    }
    /**
     * EventBus picks subscribers by parameter type, so every MessageWrap reaches both this method
     * and onGetAppIcon. Here the text is taken as a drawable name in this package; getIdentifier
     * returns 0 for an unknown name, which makes getDrawable throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message){
        Log.i("qx","message" + message.message);
        image = message.message;
        int imageId = getResources().getIdentifier(message.message, "drawable",  "icon.locker.hideio");
        Log.i("qx","image_image" + imageId);
        Drawable drawable = getResources().getDrawable(imageId);
        mName1.setImageDrawable(drawable);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAppIcon(MessageWrap message){
       image = message.message;
       mName1.setImageDrawable(base64ToDrawable(message.message));
    }
    /**
     * Base64.decode throws IllegalArgumentException on malformed text; if the bytes are not an
     * image, decodeByteArray returns null and the drawable holds no bitmap.
     */
    public synchronized Drawable base64ToDrawable(String icon) {
        byte[] bytes = Base64.decode(icon.getBytes(),Base64.DEFAULT);
        if (bytes !=null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return new BitmapDrawable(bitmap);
        }

        return null;
    }
    //创建快捷方式
    public void createIcon(String packageName,String shortcutId,String appName,String image, String main){
        Log.i("qx","包名" + packageName + "随机数" + shortcutId + "应用名" + appName + "icon" + image + "---main--"+main );
        // Below Android O, without a ShortcutManager, or without launcher support for pinning, the
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager mgr = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
            if (mgr == null) {
                return;
            }
            if (mgr.isRequestPinShortcutSupported()) {
                //调用隐藏app包名
                ComponentName appComponent = new ComponentName(packageName, main);
                //调用app
                Intent intent = new Intent(this, desktop2Activity.class);
                intent.setAction(Intent.ACTION_VIEW);
                // setComponent replaces the activity target set in the constructor, so the
                // shortcut opens the chosen app's main activity; the package name is also set as
                // the intent data.
                intent.setComponent(appComponent);
                // The shortcut icon comes from mName1's current drawable, which must be a
                // BitmapDrawable for the cast, while the image argument is only logged; the pin
                // callback broadcast reuses this same intent with request code 0 and
                // FLAG_UPDATE_CURRENT.
                intent.setData(Uri.parse(packageName));
                //创建快捷方式
                ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this, shortcutId)
                        //快捷方式显示的图标
                        .setIcon(Icon.createWithBitmap(((BitmapDrawable) mName1.getDrawable()).getBitmap()))
                        //快捷方式显示的名字
                        .setShortLabel(appName)
                        //快捷方式打开后，启动被隐藏的应用
                        .setIntent(intent)
                        .build();
                //创建广播接收快捷方式创建成功后动作
                PendingIntent pinShortcutCallbackIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                //请求固定快捷方式
                mgr.requestPinShortcut(pinShortcutInfo, pinShortcutCallbackIntent.getIntentSender());

            }
        }
    }

}
