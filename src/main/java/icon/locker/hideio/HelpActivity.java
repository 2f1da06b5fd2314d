/*
 * A help screen with four actions: going back to MainActivity, opening PrivacyPolicyActivity,
 * showing the rate-us dialog, and restoring a purchase. onCreate creates and initialises a
 * GooglePayHelper and at once asks it for the "icon.free.buy6m" product details. The restore
 * button only checks whether that lookup returned something. If it did, the button sets the isOk
 * flag on GooglePayHelper.getInstance(), which GuidePageActivity reads to choose its next screen.
 */
package icon.locker.hideio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.dialog.RateUs1Dialog;

public class HelpActivity extends AppCompatActivity {

    private ImageView mHelpBack;
    private LinearLayout mRateUs;
    private LinearLayout mPdfBtn;
    private LinearLayout mHuifu;

    private  GooglePayHelper payHelper;
    private SkuDetails skuDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mHelpBack = findViewById(R.id.helpBack);
        mRateUs = findViewById(R.id.rateUs);
        mPdfBtn = findViewById(R.id.pdfBtn);
        mHuifu = findViewById(R.id.huifu);
        payHelper = new GooglePayHelper(HelpActivity.this);
        payHelper.initBillingClient();

        // The lookup happens once, right after initBillingClient. If it returns null here,
        // skuDetails stays null for the life of this screen, because nothing here fetches it
        // again.
        skuDetails = payHelper.getSkuList("icon.free.buy6m");

        initView();
    }

    private void initView() {

        mHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuDetails!=null){
                    Toast.makeText(HelpActivity.this,"Payment Restored",Toast.LENGTH_SHORT).show();
                    // The flag is set on the shared instance from getInstance(), not on the
                    // payHelper created in onCreate.
                    GooglePayHelper.getInstance().isOk=true;
                }else {
                    Toast.makeText(HelpActivity.this," You have no orders to restore ",Toast.LENGTH_SHORT).show();
                }

            }
        });
        mPdfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpActivity.this, PrivacyPolicyActivity.class));

            }
        });

        mHelpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpActivity.this,MainActivity.class));
                // Finishing removes the help screen, so Back from the new MainActivity does not
                // return here.
                finish();
            }
        });
        mRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, with its height and width passed to the
                // builder.
                new RateUs1Dialog.Builder(HelpActivity.this)
                        .heightdp(1150).widthdp(880).cancelTouchout(false).build().show();
            }
        });
    }
}
