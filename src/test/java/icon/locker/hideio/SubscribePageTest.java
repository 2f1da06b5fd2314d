/*
 * Each test launches unpaid, which lands on the subscribe page, then checks one of its parts: the
 * looping video and text alphas, the loading dialog, restore, the second offer, the privacy link,
 * and the close control.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.VideoView;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.dialog.LoadingDialog;
import icon.locker.hideio.dialog.SubscribePageTwoDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Jobs 2 to 6: the subscribe page that the unpaid start lands on. */
public class SubscribePageTest extends AppTest {
    private Activity page;

    @Before
    public void open() {
        page = launch();
    }

    @Test
    public void pagePlaysTheLoopingVideoUnderItsTexts() {
        ShadowVideoView video = shadowOf((VideoView) page.findViewById(R.id.video));
        // The video plays the raw resource sub through an android.resource URI built from the
        // package name and the resource id.
        assertEquals("android.resource://icon.locker.hideio/" + R.raw.sub, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(0.7f, page.findViewById(R.id.subPageText1).getAlpha(), 0f);
        assertEquals(0.5f, page.findViewById(R.id.subPageText2).getAlpha(), 0f);
        assertEquals(0.15f, page.findViewById(R.id.subPageText3).getAlpha(), 0f);
        assertEquals(0.4f, page.findViewById(R.id.subPageText4).getAlpha(), 0f);
    }

    @Test
    public void subscribeShowsTheLoadingDialogForSixSeconds() throws InterruptedException {
        // Tapping subVp opens the loading dialog while Google Play is asked.
        click(page, R.id.subVp);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        assertTrue(shadowOf(loading).isCancelable());
        // Sleeps 6.3 s of real time, just over the six seconds in the test's name; idle(0) then
        // runs the dismissal posted to the main looper.
        Thread.sleep(6300);
        idle(0);
        assertFalse(loading.isShowing());
    }

    @Test
    public void restoreWithoutProductDetailsFindsNoOrders() {
        click(page, R.id.sub1Restore);
        // With no product details loaded, restore finds nothing and leaves the app unpaid.
        assertEquals(" You have no orders to restore ", ShadowToast.getTextOfLatestToast());
        assertFalse(GooglePayHelper.getInstance().isOk);
    }

    @Test
    public void continueShowsTheSecondOfferUntilClosed() {
        click(page, R.id.btnContinue);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SubscribePageTwoDialog);
        // A touch outside must not close the offer, so dialogClose is the only way out shown here.
        assertFalse(shadowOf(offer).isCancelableOnTouchOutside());
        click(offer.findViewById(R.id.dialogSubscribe));
        // Asking for the product leaves the offer open.
        assertTrue(offer.isShowing());
        click(offer.findViewById(R.id.dialogClose));
        assertFalse(offer.isShowing());
    }

    @Test
    public void privacyPolicyOpens() {
        click(page, R.id.btnPrivacyPolicy);
        assertTrue(next() instanceof PrivacyPolicyActivity);
    }

    @Test
    public void closeGoesOnToTheMainScreen() {
        click(page, R.id.sub_close);
        // Closing finishes the subscribe page and starts the main screen, even though the user has
        // not paid.
        assertTrue(page.isFinishing());
        assertTrue(next() instanceof MainActivity);
    }
}
