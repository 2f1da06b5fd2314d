/*
 * Builds a sized dialog that owns its own GooglePayHelper and uses it to request one product when
 * the subscribe control is tapped.
 */
package icon.locker.hideio.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.R;

/**
 * The subscribe page's second offer: its button asks Google Play for icon.free.buy6m.
 */
public class SubscribePageTwoDialog extends SizedDialog {

    private SubscribePageTwoDialog(Builder builder) {
        super(builder, R.layout.dialog_subscribe_two);
        // The cast requires the Builder's context to be an Activity; any other Context throws
        // ClassCastException here.
        final GooglePayHelper payHelper = new GooglePayHelper((Activity) builder.context);
        // Runs at build time, before any tap, so the billing client exists when getSkuList is
        // called.
        payHelper.initBillingClient();
        findViewById(R.id.dialogSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; it stays open until dialogClose is tapped.
                payHelper.getSkuList("icon.free.buy6m");
            }
        });
    }

    public static class Builder extends SizedDialog.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public SubscribePageTwoDialog build() {
            return new SubscribePageTwoDialog(this);
        }
    }
}
