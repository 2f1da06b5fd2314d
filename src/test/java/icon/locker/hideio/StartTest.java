/*
 * Covers where a start lands for unpaid and paid users, how the subscribe page's screen density is
 * derived, and how the first install time is stored.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPStaticUtils;

import icon.locker.hideio.Pay.GooglePayHelper;

import org.junit.Test;

/** Job 1, and the README's start command: the app from its launcher activity. */
public class StartTest extends AppTest {

    @Test
    public void unpaidStartLandsOnTheSubscribePage() {
        Activity landed = launch();
        // Prints the landing screen's class name, whatever the assertion's outcome.
        System.out.println("The app landed on " + landed.getClass().getSimpleName());
        assertTrue(landed instanceof SubscribePageActivity);
        // The subscribe page's design height, 667 dp, fills the screen.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels / 667f,
                landed.getResources().getDisplayMetrics().density, 0.001f);
    }

    @Test
    public void paidStartLandsOnTheMainScreen() {
        // Set after the base class's reset to false, so this launch sees a paid user.
        GooglePayHelper.isOk = true;
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void firstInstallTimeIsStoredOnce() {
        // The application's onCreate ran when Robolectric built the app, before any launch, and
        // stored the key then.
        assertTrue(SPStaticUtils.contains("first_install_time"));
        SPStaticUtils.put("first_install_time", 42L);
        app.onCreate();
        // Running onCreate again keeps 42, so the time is written only when the key is absent.
        assertEquals(42L, SPStaticUtils.getLong("first_install_time"));
    }
}
