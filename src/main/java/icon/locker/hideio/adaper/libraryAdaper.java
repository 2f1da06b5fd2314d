package icon.locker.hideio.adaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import icon.locker.hideio.R;
import icon.locker.hideio.bean.libraryBean;

import java.util.List;

/**
 * Shows library images looked up by name. Clicks report the view, position and holder to the
 * listener.
 */
public class libraryAdaper extends RecyclerView.Adapter<libraryAdaper.ViewHolder> {
    public Context context;
    public List<libraryBean>wallPBeans;

    public libraryAdaper( Context context, List<libraryBean> wallPBeans) {
        this.context = context;
        this.wallPBeans = wallPBeans;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.library_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String imageMame = wallPBeans.get(position).getImageMame();
        // imageMame must name a drawable in this package. An unknown name gives id 0, and
        // getDrawable then throws.
        int image_image=context.getResources().getIdentifier(imageMame,"drawable","icon.locker.hideio");
        Log.i("qx","image_image"+image_image);
        Drawable drawable = context.getResources().getDrawable(image_image);
        holder.libraryImage.setBackgroundDrawable(drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder is passed so the listener can change the clicked row's views
                // directly. A listener must be set before the first click, since it is called
                // without a check.
                listener.setonClickListener(view,position,holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallPBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView libraryImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            libraryImage = itemView.findViewById(R.id.libraryImage);
        }
    }
    public OnLibraryClickListener listener;

    public void setOnLibraryClickListener(OnLibraryClickListener listener) {
        this.listener = listener;
    }
    public interface OnLibraryClickListener{
        void setonClickListener(View view, int position, @NonNull libraryAdaper.ViewHolder holder);
    }
}
