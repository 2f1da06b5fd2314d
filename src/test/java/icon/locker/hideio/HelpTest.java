/*
 * Each test reaches the help page the way a user does, from the unpaid launch through the
 * subscribe page's close and the main screen's help control, and then checks one of its controls.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.dialog.RateUs1Dialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14, 3 and 5 on the help page, opened by the Home tab's help. */
public class HelpTest extends AppTest {
    private Activity help;

    /**
     * launch lands on the subscribe page because the base class resets isOk to false; each next()
     * takes the activity the previous click started.
     */
    @Before
    public void open() {
        Activity page = launch();
        click(page, R.id.sub_close);
        Activity main = next();
        click(main, R.id.help);
        help = next();
    }

    @Test
    public void backReturnsToTheMainScreen() {
        click(help, R.id.helpBack);
        assertTrue(help.isFinishing());
        // Back does more than finish: it also starts MainActivity, which next() then requires.
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void rateUsShowsTheRateDialog() {
        click(help, R.id.rateUs);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUs1Dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyPolicyShowsItsText() {
        click(help, R.id.pdfBtn);
        Activity policy = next();
        assertTrue(policy instanceof PrivacyPolicyActivity);
        // Reads the shown policy text and expects it to mention Google Play.
        assertTrue(((TextView) policy.findViewById(R.id.privacyText)).getText().toString().contains("Google Play"));
        click(policy, R.id.privacyBack);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void restoreWithoutProductDetailsFindsNoOrders() {
        click(help, R.id.huifu);
        // The leading and trailing spaces are part of the toast text and must match exactly.
        assertEquals(" You have no orders to restore ", ShadowToast.getTextOfLatestToast());
        assertFalse(GooglePayHelper.getInstance().isOk);
    }
}
