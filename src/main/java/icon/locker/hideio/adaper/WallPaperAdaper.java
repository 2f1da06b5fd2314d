/*
 * Lists wallpaper previews built from wallPBean entries. A tap either applies one as the system
 * wallpaper or shows it in a large dialog. Each bean names two drawables: image for the preview
 * and the dialog, and tempName for the wallpaper that is actually set. The visible count grows
 * with the time since a stored "first_install_time": getItemCount caps the list with
 * calculateUnlockCount, which uses getCalculateNumber to turn elapsed days into three-day steps.
 * The isOk flag of GooglePayHelper decides which tap path runs.
 */
package icon.locker.hideio.adaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;

import icon.locker.hideio.Pay.GooglePayHelper;
import icon.locker.hideio.R;
import icon.locker.hideio.bean.wallPBean;
import icon.locker.hideio.dialog.BigImageDialog;

import java.io.IOException;
import java.util.List;

public class WallPaperAdaper extends RecyclerView.Adapter<WallPaperAdaper.ViewHolder> {
    public Context context;
    public List<wallPBean> wallPBeans;

    public WallPaperAdaper( Context context, List<wallPBean> wallPBeans) {
        this.context = context;
        this.wallPBeans = wallPBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.i("qx","qqqqqqqqq"+getCalculateNumber());
        Log.i("qx","list.size"+wallPBeans.size());
        String image = wallPBeans.get(position).getImage();
        // Names are resolved in the icon.locker.hideio package; an unknown name gives id 0, and
        // getDrawable throws on that id.
        int  imageId=context.getResources().getIdentifier(image,"drawable","icon.locker.hideio");
        Drawable drawable = context.getResources().getDrawable(imageId);
        holder.homeImages.setBackgroundDrawable(drawable);
        holder.black.setAlpha(0.5f);
        String tempName = wallPBeans.get(position).getTempName();
        // Only resolved here; the click handler later uses this id to set the wallpaper.
        int tempImageId=context.getResources().getIdentifier(tempName,"drawable","icon.locker.hideio");
        String name = wallPBeans.get(position).getName();
        holder.homeName.setText(name);

        holder.homeImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read on each tap, so a change after binding takes effect without a
                // rebind.
                boolean ok = GooglePayHelper.getInstance().isOk;
                if (ok){
                    initWallpaper(tempImageId);
                }else {
                    new BigImageDialog.Builder(context)
                            .heightdp(1370)
                            .widthdp(880)
                            .image(image)
                            .cancelTouchout(false)
                            .build()
                            .show();
                }

            }
        });
    }

    // 每满三天多解锁四张壁纸，初始为四张
    private int calculateUnlockCount() {


        if(SPStaticUtils.contains("first_install_time")){
            // Worked example: 7 days since install gives 7/3 = 2 steps, so 4 + 2*4 = 12; the long
            // result is narrowed to int.
            return Long.valueOf(4+(getCalculateNumber()*4)).intValue();
        }else{
            // Without a stored install time, only the first four wallpapers are unlocked.
            return 4;
        }
    }

    private long getCalculateNumber(){
        long a=0;
        if (SPStaticUtils.contains("first_install_time")){
            long first_install_time= SPStaticUtils.getLong("first_install_time");
            long timeSpanByNow = TimeUtils.getTimeSpanByNow(first_install_time, TimeConstants.DAY);
            Log.i("qx","timeSpanByNow"+timeSpanByNow);

             // Math.abs keeps the day count non-negative whatever the sign of the span.
             a = Math.abs(timeSpanByNow);
            Log.i("qx","时间"+a);

            // Integer division counts only full three-day periods, so days 0 to 2 give 0.
            a=a/3;
        }
        return a;
    }


    @Override
    public int getItemCount() {
        int size = wallPBeans.size();
        int unlockCount = calculateUnlockCount();
        // The unlock count can exceed the list size, and min keeps positions inside wallPBeans;
        // for example, 12 unlocked with 10 beans shows 10.
        return Math.min(unlockCount, size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView homeImages;
        public RelativeLayout black;
        public TextView homeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            homeImages = itemView.findViewById(R.id.homeImage);
            black = itemView.findViewById(R.id.black);
            homeName = itemView.findViewById(R.id.homeName);



        }
    }
    /**
     * 设置系统壁纸
     * @param resId  壁纸图片的资源id
     *
     */
    private void initWallpaper(int resId){
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        Resources resources = context.getResources();

        // Decodes the whole resource into a bitmap before handing it to WallpaperManager.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);

        // setBitmap can throw IOException; a short toast reports both success and failure.
        try {
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(context, "壁纸设置成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "壁纸设置失败", Toast.LENGTH_SHORT).show();
        }
    }
}
