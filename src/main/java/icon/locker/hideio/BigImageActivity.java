/*
 * Shows one drawable at full size. The launching intent's "imageBig" extra gives a drawable name,
 * which is looked up in this package's resources and put into the bigImage view.
 */
package icon.locker.hideio;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class BigImageActivity extends AppCompatActivity {


    private ImageView mBigImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        mBigImage = findViewById(R.id.bigImage);
        initView();

    }

    private void initView() {

        // If no drawable has this name, getIdentifier returns 0, and getDrawable then throws
        // Resources.NotFoundException.
        String imageBig = getIntent().getStringExtra("imageBig");

        // 使用名字找到资源ID
        int resourceId = getResources().getIdentifier(imageBig,"drawable","icon.locker.hideio");

        // 使用资源ID获取Drawable对象
        Drawable drawable = getResources().getDrawable(resourceId);
        mBigImage.setImageDrawable(drawable);
    }
}
