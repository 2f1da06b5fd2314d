/*
 * Shows library images named by libraryBean entries, one per row, and passes each tap to an
 * outside listener together with its position and ViewHolder. onBindViewHolder turns the image
 * name into a drawable id and sets it as the row background. The listener set by
 * setOnLibraryClickListener must exist before any tap, because the click handler calls it
 * directly.
 */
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

public class libraryAdaper extends RecyclerView.Adapter<libraryAdaper.ViewHolder> {
    public Context context;
    /**
     * Held by reference: its order sets the row order and its size the item count.
     */
    public List<libraryBean>libraryBeans;

    public libraryAdaper( Context context, List<libraryBean> libraryBeans) {
        this.context = context;
        this.libraryBeans = libraryBeans;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.library_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String imageName = libraryBeans.get(position).getImageName();
        // imageName must name a drawable in this package. An unknown name gives id 0, and
        // getDrawable then throws.
        int imageId=context.getResources().getIdentifier(imageName,"drawable","icon.locker.hideio");
        Log.i("qx","image_image"+imageId);
        Drawable drawable = context.getResources().getDrawable(imageId);
        holder.libraryImage.setBackgroundDrawable(drawable);
        // The holder is passed along so the listener can change this row's views, such as
        // libraryImage, directly; the position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLibraryClick(view,position,holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every bean in the list is shown; unlike the wallpaper list, no unlock limit applies.
        return libraryBeans.size();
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
        void onLibraryClick(View view, int position, @NonNull libraryAdaper.ViewHolder holder);
    }
}
