/*
 * Pager adapter that shows four fixed mipmap images, one per page, and builds each page's
 * ImageView when the pager asks for it. instantiateItem creates the view and adds it to both the
 * container and the shared mList; destroyItem removes it from both, so mList holds only the pages
 * that are alive. The page count comes from imageIds, not from mList.
 */
package icon.locker.hideio.adaper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import icon.locker.hideio.R;

import java.util.List;

public class MyViewPager extends PagerAdapter {
    // 图片集合
    private List<ImageView> mList;
    private int[] imageIds = {R.mipmap.phone1a,R.mipmap.phone2a,R.mipmap.phone3a,R.mipmap.phone4a};
    public Activity activity;

    public MyViewPager(List<ImageView> list, Activity activity) {
        this.mList = list;
        this.activity=activity;
    }

    //图片的个数
    @Override
    public int getCount() {
        return imageIds.length;
    }

    //判断view和object的映射关系
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own ImageView, so an identity comparison is enough.
        return view==object;
    }

    //实例化每一个条目的显示内容
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        //创建一个ImageView
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(imageIds[position]);
        //拉伸图片填满整个ImageView
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(20,0,20,0);
        container.addView(imageView);
        mList.add(imageView);
        return imageView;
    }
    //移除一个条目
    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
       container.removeView((View) object);
       mList.remove(object);
    }


}
