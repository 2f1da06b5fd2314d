/*
 * The main screen. A MyViewPager holds two fragments, HomeFragment at position 0 and
 * WeightFragment at position 1. Two bottom icons switch between them and swap their own images to
 * mark the selected tab, and a third icon opens GuidanceActivity and finishes this one. Through
 * CustomAdapt, AutoSize scales this screen against a 1920 dp design height instead of a width.
 */
package icon.locker.hideio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import icon.locker.hideio.adaper.MyFragmentAdaper;
import icon.locker.hideio.fragment.HomeFragment;
import icon.locker.hideio.fragment.WeightFragment;
import icon.locker.hideio.utils.MyViewPager;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class MainActivity extends AppCompatActivity implements CustomAdapt {
    private MyViewPager mMVp;

    private MyFragmentAdaper fragmentAdaper;
    private ArrayList<Fragment> list;

    private ImageView mHome;
    private ImageView mVip;
    private ImageView mWidget;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mMVp = findViewById(R.id.mVp);

        mHome = findViewById(R.id.home);
        mVip = findViewById(R.id.Vip);
        mWidget = findViewById(R.id.widget);
        initView();



    }

    private void initView() {
        list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new WeightFragment());

        // The order of the list fixes the positions used by the setCurrentItem(0) and
        // setCurrentItem(1) calls in the click handlers below.
        fragmentAdaper = new MyFragmentAdaper(getSupportFragmentManager(),list);
        mMVp.setAdapter(fragmentAdaper);
        mMVp.setCurrentItem(0);


        mVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,GuidanceActivity.class));
                // Finishing here means MainActivity is not kept underneath. It is reached again
                // only by starting it anew, for example from the close button in
                // SubscribePageActivity.
                finish();
            }
        });


        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMVp.setCurrentItem(0);
                // Each tab sets both icons: shape1 and shape2 when Home is selected, theme2 and
                // widget2 when Widget is selected. The images before the first tap come from the
                // layout.
                mHome.setImageResource(R.drawable.shape1);
                mWidget.setImageResource(R.drawable.shape2);
            }
        });

        mWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMVp.setCurrentItem(1);
                mHome.setImageResource(R.drawable.theme2);
                mWidget.setImageResource(R.drawable.widget2);

            }
        });
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns false, this value is the design height in dp that AutoSize
        // scales against.
        return 1920;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
