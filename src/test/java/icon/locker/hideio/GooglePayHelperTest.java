/*
 * Reaches into the subscribe page's private GooglePayHelper through reflection and swaps its
 * private billing client for a Mockito mock. Each test then feeds onPurchasesUpdateds one result
 * code and checks the paid flag or the client calls. The base class's @Before runs first, so every
 * test starts with isOk false.
 */
package icon.locker.hideio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import icon.locker.hideio.Pay.GooglePayHelper;

import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 15: the purchase results that Google Play hands to the subscribe page's GooglePayHelper.
 * Play billing is absent here, so a mock client answers in its place.
 */
public class GooglePayHelperTest extends AppTest {
    private GooglePayHelper payHelper;
    private BillingClient client;

    /**
     * The unpaid launch lands on SubscribePageActivity, so the cast holds; setAccessible is needed
     * because both fields are private.
     */
    @Before
    public void helperOfTheSubscribePage() throws ReflectiveOperationException {
        SubscribePageActivity page = (SubscribePageActivity) launch();
        Field helper = SubscribePageActivity.class.getDeclaredField("payHelper");
        helper.setAccessible(true);
        payHelper = (GooglePayHelper) helper.get(page);
        client = mock(BillingClient.class);
        Field billingClient = GooglePayHelper.class.getDeclaredField("billingClient");
        billingClient.setAccessible(true);
        // From here on, billing calls the helper makes, such as acknowledgePurchase or
        // startConnection, reach the mock and can be checked with verify.
        billingClient.set(payHelper, client);
    }

    /**
     * Builds a BillingResult carrying only a response code, which is all these cases vary.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void acknowledgedPurchaseMakesTheAppPaid() throws JSONException {
        // Makes acknowledgePurchase call its listener, the second argument, at once with OK, as
        // Play would after acknowledging.
        doAnswer(call -> {
            ((AcknowledgePurchaseResponseListener) call.getArgument(1)).onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
            return null;
        }).when(client).acknowledgePurchase(any(), any());
        // A bought purchase that is not yet acknowledged, so the helper has to acknowledge it
        // before the app counts as paid.
        Purchase purchase = new Purchase("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"token\"}", "signature");
        payHelper.onPurchasesUpdateds(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        assertTrue(GooglePayHelper.getInstance().isOk);
        // A fresh launch with isOk now true goes past the subscribe page to the main screen.
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void cancelLeavesTheAppUnpaid() {
        // A cancel comes with a null purchase list, which the helper must accept without turning
        // paid.
        payHelper.onPurchasesUpdateds(result(BillingResponseCode.USER_CANCELED), null);
        assertFalse(GooglePayHelper.getInstance().isOk);
    }

    @Test
    public void lostServiceConnectsAgain() {
        // A lost service makes the helper call startConnection on its client again.
        payHelper.onPurchasesUpdateds(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        verify(client).startConnection(any());
    }
}
