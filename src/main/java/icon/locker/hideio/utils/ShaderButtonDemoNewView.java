package icon.locker.hideio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The subscribe page's button: a clickable view with its word centred.
 */
public class ShaderButtonDemoNewView extends AppCompatTextView {
    public ShaderButtonDemoNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
    }
}
