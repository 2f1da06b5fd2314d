/*
 * Shows apps as icon-and-label cells and, when an icon is tapped, opens desktop2Activity with that
 * app's details. onBindViewHolder reads the AppInfo at the position, sets the label's font from
 * assets and installs the click handler. The handler turns the icon into a Base64 PNG string with
 * drawableToBase64, so it can travel as an Intent extra together with name, packageName and main.
 */
package icon.locker.hideio.adaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import icon.locker.hideio.R;
import icon.locker.hideio.bean.AppInfo;
import icon.locker.hideio.desktop2Activity;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class desktopAdaper extends RecyclerView.Adapter<desktopAdaper.ViewHolder> {
    public List<AppInfo> list;
    public Activity activity;
    public desktopAdaper(Activity activity, List<AppInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_desktop,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drawable image = list.get(position).getIcon();
        String appName =   list.get(position).getAppName();
        String packageName =   list.get(position).getPackageName();
        String main =   list.get(position).getMain();
        // Loaded from assets on each bind; the named font file must be present in the assets
        // folder.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(),"AvantGardeGothicC-Demi.otf");
        holder.iconImage.setImageDrawable(image);
        holder.iconName.setText(appName);
        holder.iconName.setTypeface(typeface);
        holder.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, desktop2Activity.class);
                // The receiving activity gets the icon as text under "image"; a null icon gives a
                // null extra.
                intent.putExtra("image",drawableToBase64(image));
                intent.putExtra("name",appName);
                intent.putExtra("packageName",packageName);
                intent.putExtra("main",main);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Draws the drawable onto a bitmap of its intrinsic size, then encodes it as PNG and Base64.
     * The intrinsic width and height must be positive, because createBitmap rejects sizes of zero
     * or less. Being synchronized, concurrent calls on one adapter run one at a time.
     */
    public synchronized String drawableToBase64(Drawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // The initial buffer assumes four bytes per pixel, for example 9216 bytes for 48x48;
            // the stream grows if the PNG is larger.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imagedata = baos.toByteArray();
            // Base64.DEFAULT wraps long output with line breaks, which Base64.decode accepts.
            return Base64.encodeToString(imagedata, Base64.DEFAULT);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView iconName;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iconImage);
            iconName = itemView.findViewById(R.id.iconName);
        }
    }
}
