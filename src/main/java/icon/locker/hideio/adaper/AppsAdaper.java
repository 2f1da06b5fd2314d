/*
 * Shows app icons from the AppInfo list, one ImageView per row, and passes each row tap to one
 * listener supplied from outside. onCreateViewHolder inflates item_apps, the ViewHolder looks up
 * appsImage once, and onBindViewHolder fills it from the list entry at that position. The listener
 * must be set with setOnItemClickListener before any row is tapped, because the click handler
 * calls it directly.
 */
package icon.locker.hideio.adaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import icon.locker.hideio.R;
import icon.locker.hideio.bean.AppInfo;

import java.util.List;

public class AppsAdaper extends RecyclerView.Adapter<AppsAdaper.ViewHolder> {
    public Context context;
    /**
     * The adapter keeps this reference, so its size sets the item count, and later changes reach
     * the screen only after a notify call.
     */
    public List<AppInfo> list;
    public AppsAdaper( Context context,List<AppInfo> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apps,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drawable image = list.get(position).getIcon();
        holder.appsImage.setImageDrawable(image);
        // The position is captured when the row is bound, so the listener receives the index from
        // this holder's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView appsImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            appsImage = itemView.findViewById(R.id.appsImage);


        }
    }
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
}
