/*
 * Inflates the privacy policy layout and wires its back control to finish the activity, so the
 * user returns to whichever screen started it, such as the help page or the subscribe page.
 */
package icon.locker.hideio;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy text of the string resource privacy_policy.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.privacyBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
