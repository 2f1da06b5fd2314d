/*
 * Reaches the main screen from the unpaid launch by closing the subscribe page, then drives its
 * tabs, the guidance banner, the rate dialog, the help controls and the Widget tab's links.
 * mainScreen builds a fresh main screen each time, so tests whose clicks finish the screen can
 * start over.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import icon.locker.hideio.adaper.MyViewPager;
import icon.locker.hideio.dialog.RateUs1Dialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7, 8, 10 and 11: the main screen that the subscribe page's close leads to. */
public class MainScreenTest extends AppTest {
    private Activity main;

    @Before
    public void open() {
        main = mainScreen();
    }

    private Activity mainScreen() {
        Activity page = launch();
        click(page, R.id.sub_close);
        return next();
    }

    /**
     * Returns the resource id the ImageView's drawable was built from, so tab images can be
     * compared with R.drawable ids.
     */
    private static int shownResource(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Selecting a tab moves the pager and swaps both tab images: widget gives page 1 with theme2
     * and widget2, home gives page 0 with shape1 and shape2.
     */
    @Test
    public void tabsSwitchThePagerAndTheirImages() {
        ViewPager pager = main.findViewById(R.id.mVp);
        click(main, R.id.widget);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.theme2, shownResource(main, R.id.home));
        assertEquals(R.drawable.widget2, shownResource(main, R.id.widget));
        click(main, R.id.home);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.shape1, shownResource(main, R.id.home));
        assertEquals(R.drawable.shape2, shownResource(main, R.id.widget));
    }

    @Test
    public void guidanceBannerTurnsEveryTwoSecondsUnlessTouchedAndContinues() throws InterruptedException {
        click(main, R.id.Vip);
        Activity guidance = next();
        ViewPager banner = guidance.findViewById(R.id.bannerVp);
        // A count of Integer.MAX_VALUE lets the banner page on for as long as it runs.
        assertEquals(Integer.MAX_VALUE, banner.getAdapter().getCount());
        int first = banner.getCurrentItem();
        // Thread.sleep lets 2.3 s of real time pass, just over the 2 s turn, and idle(0) then runs
        // what was posted to the main looper.
        Thread.sleep(2300);
        idle(0);
        int turned = banner.getCurrentItem();
        assertNotEquals(first, turned);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (10, 10) with no matching ACTION_UP leaves the banner touched, so the
        // next 2.3 s must pass with no turn.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(2300);
        idle(0);
        assertEquals(turned, banner.getCurrentItem());
        click(guidance, R.id.btnContinue);
        assertTrue(next() instanceof SubscribePageActivity);
    }

    /**
     * Builds the phone-picture adapter from an empty ImageView list and checks that pages 0 to 3
     * can each be selected and that the count is 4.
     */
    @Test
    public void phonePagerAdapterPagesThroughItsFourPictures() {
        ViewPager pager = new ViewPager(main);
        MyViewPager adapter = new MyViewPager(new ArrayList<ImageView>(), main);
        pager.setAdapter(adapter);
        main.setContentView(pager);
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            idle(0);
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(4, adapter.getCount());
    }

    @Test
    public void rateDialogShowsUntilRated() {
        // Opening the main screen in open() has already shown the rate dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateUs1Dialog);
        assertTrue(rate.isShowing());
        click(rate.findViewById(R.id.rateBtn));
        // The default of 1 in getInt means a value of 2 can only come from the rate control.
        assertEquals(2, app.getSharedPreferences("Dialog", 0).getInt("Dialog", 1));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=icon.locker.hideio", store.getDataString());
        // reset clears the recorded dialogs, so a null afterwards proves the new main screen
        // showed none.
        ShadowDialog.reset();
        mainScreen();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTabHelpAndSettingOpenTheHelpPage() {
        // Each control finishes the main screen, so every pass builds a fresh one.
        for (int id : new int[]{R.id.help, R.id.setting, R.id.helps}) {
            Activity screen = mainScreen();
            click(screen, id);
            assertTrue(screen.isFinishing());
            assertTrue(next() instanceof HelpActivity);
        }
    }

    @Test
    public void widgetTabShowsTodayInItsFontAndOpensItsScreens() {
        click(main, R.id.widget);
        TextView days = main.findViewById(R.id.days);
        // The shown day is the day of the month in GMT+8; near midnight it can differ from the
        // local date.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), days.getText().toString());
        TextView label = main.findViewById(R.id.text1);
        // The label's typeface must come from the AvantGardeGothicC-Demi.otf font file.
        assertTrue(shadowOf(label.getTypeface()).getFontDescription().getFamilyName().contains("AvantGardeGothicC-Demi.otf"));
        for (int id : new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.img, R.id.img2, R.id.img3, R.id.img4}) {
            click(main, id);
            assertTrue(next() instanceof SubscribePageActivity);
        }
        // The seven links open the subscribe page without finishing the main screen, so addIcon
        // can still be tapped afterwards.
        assertFalse(main.isFinishing());
        click(main, R.id.addIcon);
        assertTrue(next() instanceof desktopActivity);
    }
}
