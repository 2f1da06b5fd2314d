/*
 * A subscription screen. A raw video plays behind the page, restarts when it ends, and pauses and
 * resumes with the activity lifecycle. The buttons close to MainActivity, open the privacy policy,
 * restore a purchase, or open SubscribePageTwoDialog. Tapping mSubVp looks up the
 * "icon.free.buy6m" product through the GooglePayHelper created in onCreate, keeps the result in
 * skuDetails, and shows a cancelable loading dialog that a Timer dismisses after 6 seconds.
 * Restore depends on that tap: until mSubVp has been tapped and the lookup returned details,
 * skuDetails is null and restore reports no orders.
 */
package icon.locker.hideio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.dialog.LoadingDialog;
import icon.locker.hideio.dialog.SubscribePageTwoDialog;
import icon.locker.hideio.utils.ShaderButtonDemoNewView;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CustomAdapt;

public class SubscribePageActivity extends AppCompatActivity implements CustomAdapt {


    private ShaderButtonDemoNewView mSubVp;
    private VideoView mVideo;
    private TextView mSubPageText1;
    private TextView mSubPageText2;
    private TextView mSubPageText3;
    private TextView mSubPageText4;
    private ImageView mSub1Restore;
    private TextView mBtnPrivacyPolicy;
    private TextView mBtnContinue;
    private ImageView mSubClose;

    private LoadingDialog loadingDialog;
    private GooglePayHelper payHelper;
    private SkuDetails skuDetails;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_page);
        mSubClose = findViewById(R.id.sub_close);
        mSubVp = findViewById(R.id.subVp);
        mVideo = findViewById(R.id.video);
        mSubPageText1 = findViewById(R.id.subPageText1);
        mSubPageText2 = findViewById(R.id.subPageText2);
        mSubPageText3 = findViewById(R.id.subPageText3);
        mSubPageText4 = findViewById(R.id.subPageText4);
        mSub1Restore = findViewById(R.id.sub1Restore);
        mBtnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);
        mBtnContinue = findViewById(R.id.btnContinue);

        payHelper = new GooglePayHelper(SubscribePageActivity.this);
        payHelper.initBillingClient();



        initView();


    }

    private void initView() {
        // The four text lines get fixed, different opacities, from 0.7 down to 0.15.
        mSubPageText1.setAlpha(0.7f);
        mSubPageText2.setAlpha(0.5f);
        mSubPageText3.setAlpha(0.15f);
        mSubPageText4.setAlpha(0.4f);


        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sub);
        mVideo.setMediaController(new MediaController(this));
        mVideo.setVideoURI(uri);
        mVideo.start();
        mVideo.requestFocus();
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // After the first playback ends, the clip starts again and looping is switched on,
                // so later plays repeat without coming back through this listener.
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });


        mSubClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close always leads to MainActivity and finishes this page, so Back does not
                // return here.
                startActivity(new Intent(SubscribePageActivity.this,MainActivity.class));
                finish();
            }
        });

        mBtnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(SubscribePageActivity.this,PrivacyPolicyActivity.class));
            }
        });


        mSub1Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (skuDetails!=null){
                    Toast.makeText(SubscribePageActivity.this,"Payment Restored",Toast.LENGTH_SHORT).show();
                    // As in HelpActivity, this sets the flag on the shared
                    // GooglePayHelper.getInstance(), not on payHelper. GuidePageActivity reads the
                    // same flag.
                    GooglePayHelper.getInstance().isOk=true;
                }else {
                    Toast.makeText(SubscribePageActivity.this," You have no orders to restore ",Toast.LENGTH_SHORT).show();
                }

            }
        });


        mBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SubscribePageTwoDialog.Builder(SubscribePageActivity.this)
                        .heightdp(478)
                        .widthdp(340).cancelTouchout(false).build().show();
            }
        });

        mSubVp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap repeats the lookup and overwrites skuDetails. A null result here also
                // makes restore report no orders again.
                skuDetails = payHelper.getSkuList("icon.free.buy6m");
                if (skuDetails!=null){
                    Log.i("qx","谷歌支付"+skuDetails.getSku()+"价格"+skuDetails.getPrice());
                }
                // Every tap builds a new LoadingDialog and overwrites the field, so the timer
                // below dismisses whichever dialog is in the field when it fires.
                loadingDialog = new LoadingDialog(SubscribePageActivity.this);

                loadingDialog.setCancelable(true);

                loadingDialog.show();
                // Each tap creates its own one-shot Timer. Its delay of 6000 ms means 6 seconds
                // before the dialog is dismissed, unless the user cancels it first.
                Timer timer=new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's thread. Dialog.dismiss can be called from any
                        // thread.
                        loadingDialog.dismiss();
                    }
                },6000);
            }
        });

    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns false, 667 is the design height in dp that AutoSize scales
        // this screen against.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the background video while the screen is not in front. onResume
        // starts it again from where it stopped.
        mVideo.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideo.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop pauses again, so the video is also still when the activity is no longer visible
        // at all.
        mVideo.pause();
    }
}
