/*
 * Builds a sized preview dialog around one drawable that is looked up by name at build time, and
 * hands that same name on when the preview is tapped.
 */
package icon.locker.hideio.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import icon.locker.hideio.BigImageActivity;
import icon.locker.hideio.R;

/**
 * Previews the drawable named by image; a tap on it shows it large in BigImageActivity.
 */
public class BigImageDialog extends SizedDialog {

    private BigImageDialog(final Builder builder) {
        // SizedDialog inflates the layout, sets the window size and wires dialogClose, so only the
        // image needs setting here.
        super(builder, R.layout.dialog_big_image);
        ImageView imageView = findViewById(R.id.dialogImage);
        // getIdentifier resolves the name among this package's drawables and returns 0 when no
        // drawable has that name; image must be set on the Builder before build.
        imageView.setImageResource(builder.context.getResources().getIdentifier(builder.image, "drawable", "icon.locker.hideio"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the drawable's name, not its resource id, under "imageBig".
                builder.context.startActivity(new Intent(builder.context, BigImageActivity.class).putExtra("imageBig", builder.image));
            }
        });
    }

    public static class Builder extends SizedDialog.Builder<Builder> {
        private String image;

        public Builder(Context context) {
            super(context);
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public BigImageDialog build() {
            return new BigImageDialog(this);
        }
    }
}
