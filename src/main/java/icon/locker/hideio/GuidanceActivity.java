/*
 * Runs an endless, self-advancing carousel of four phone images in a ViewPager narrowed to
 * three-fifths of the screen width, plus a button that opens SubscribePageActivity. A Timer thread
 * sends a message every 2 seconds to MyHandler. On the main thread, MyHandler increments the
 * shared static index and moves the pager to it. The page-change listener writes each selected
 * position back into index, so swipes and timer steps stay in step. A touch listener clears
 * isContinue while a finger is down or moving, which makes the timer skip ticks. onDestroy cancels
 * the timer and resets index.
 */
package icon.locker.hideio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import icon.locker.hideio.utils.MyGallyPageTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GuidanceActivity extends AppCompatActivity {

    private ViewPager mBannerVp;
    private ImageView mBtnContinue;



    /**
     * Static, so it outlives one instance: it holds the position the next timer tick advances
     * from, which is why onDestroy sets it back to 0.
     */
    private static int index = 0;
    private int[] imageIds = new int[]{R.mipmap.phone1a, R.mipmap.phone2a, R.mipmap.phone3a, R.mipmap.phone4a};

    private ArrayList<ImageView> list;
    private MyHandler mHandler;
    private boolean isContinue = true;
    private Timer timer = new Timer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidance);
        mBannerVp = findViewById(R.id.bannerVp);
        mBtnContinue = findViewById(R.id.btnContinue);
        initView();


    }

    private void initView() {
        list = new ArrayList<>();
        // The timer's first run comes 2000 ms after scheduling. That delay is what lets mHandler
        // be assigned further down in this method before the first tick uses it.
        startSwitch();  //启动定时无限轮播
        int width = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives w = 648 px, leaving room for the neighbouring
        // pages at the sides.
        int w = (int) (width * 3f / 5f);
        ViewGroup.LayoutParams layoutParams = mBannerVp.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = w;
        }
        mBannerVp.setLayoutParams(layoutParams);

        mBannerVp.setPageMargin(10);
        // Keeps three pages attached on each side, so the neighbours stay drawn beside the
        // narrowed centre page.
        mBannerVp.setOffscreenPageLimit(3);
        mBannerVp.setPageTransformer(true, new MyGallyPageTransformer());
        mBannerVp.setAdapter(pagerAdapter);
        mHandler = new MyHandler(this);
        mBannerVp.setOnTouchListener(onTouchListener);
        // This is registered before the jump to item imageIds.length * 100 (400, and 400 % 4 = 0
        // shows the first image). onPageSelected therefore stores 400 in index, and the first tick
        // moves to 401.
        mBannerVp.addOnPageChangeListener(onPageChangeListener);
        //出现在中间的item
        mBannerVp.setCurrentItem(imageIds.length * 100);

        mBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuidanceActivity.this,SubscribePageActivity.class));

            }
        });



    }
    //按下或滑动时暂停轮播，松开后继续轮播
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    isContinue = false;
                    break;
                default:
                    // UP, CANCEL and every other action resume the carousel.
                    isContinue = true;
            }
            // Returning false leaves the event to the ViewPager, so manual swiping still works
            // while the carousel is paused.
            return false;
        }
    };


    //定时任务，每2秒切换一页
    private void startSwitch() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isContinue) {
                    // This runs on the Timer's background thread, so it only posts a message and
                    // never touches the pager. handleMessage does not check the value 1.
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 2000, 2000);

    }

    //设置适配器实现无限滑动
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the huge virtual position onto the four images. For example, position 401 gives
            // 401 % 4 = 1, which is phone2a.
            position = position % imageIds.length;
            ImageView imageView = new ImageView(GuidanceActivity.this);
            imageView.setImageResource(imageIds[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(20,0,20,0);
            container.addView(imageView);
            // list mirrors the pages that are currently attached: each one is added here and
            // removed again in destroyItem.
            list.add(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            list.remove(object);
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE virtual pages make swiping effectively endless in both directions
            // from the starting item 400.
            return Integer.MAX_VALUE;
        }
    };

    //只有采用Handler才能更新主线程Ui，不然会报错

    public class MyHandler extends Handler {

        //弱引用
        private WeakReference<GuidanceActivity> weakReference;

        /**
         * The implicit Handler() superconstructor binds to the looper of the constructing thread.
         * That thread is the main thread here, so handleMessage may change views.
         */
        public MyHandler(GuidanceActivity activity) {
            weakReference = new WeakReference<GuidanceActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The pager advances only while the activity is still reachable. It moves one step
            // past the last recorded position, with animation.
            if (weakReference.get() != null) {
                ++index;
                mBannerVp.setCurrentItem(index);
            }
            super.handleMessage(msg);
        }
    }

    //监听滑动记录当前位置
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {

            // Keeps index equal to the visible page after a swipe, so the next timer step
            // continues from there rather than jumping back.
            index = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            index = 0;
            timer.cancel();
        }
    }
}
