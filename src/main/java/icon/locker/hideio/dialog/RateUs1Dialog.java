package icon.locker.hideio.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import icon.locker.hideio.R;

/**
 * Asks for a rating. Rating stores 2 under "Dialog", so that the Home tab stops showing this, and
 * opens the app's store page.
 */
public class RateUs1Dialog extends SizedDialog {

    private RateUs1Dialog(final Builder builder) {
        super(builder, R.layout.dialog_rate_us);
        findViewById(R.id.rateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.context.getSharedPreferences("Dialog", Context.MODE_PRIVATE).edit().putInt("Dialog", 2).apply();
                builder.context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + builder.context.getPackageName())));
                dismiss();
            }
        });
    }

    public static class Builder extends SizedDialog.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public RateUs1Dialog build() {
            return new RateUs1Dialog(this);
        }
    }
}
