/*
 * A splash screen. After 3 seconds it opens SubscribePageActivity if GooglePayHelper's shared isOk
 * flag is false, or MainActivity if it is true, and finishes itself in both cases.
 */
package icon.locker.hideio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import icon.locker.hideio.Pay.GooglePayHelper;

public class GuidePageActivity extends AppCompatActivity {
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        initView();
    }

    private void initView() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!GooglePayHelper.getInstance().isOk){
                    startActivity(new Intent(GuidePageActivity.this,SubscribePageActivity.class));
                    finish();

                }else {
                    startActivity(new Intent(GuidePageActivity.this,MainActivity.class));
                    finish();
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback keeps the delayed jump from starting a screen after this
        // activity has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
