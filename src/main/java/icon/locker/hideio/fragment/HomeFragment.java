/*
 * Shows a two-column grid of wallpaper entries read from the asset icon.plist, may show a rating
 * dialog, and makes three views open HelpActivity. onCreateView finds all four views first, then
 * calls initView and then initWallpaperList, because both dereference those views. The plist root
 * must be an array of dicts, each holding string values under the keys imageName, tempName and
 * Name. Each dict is copied into a wallPBean, and the resulting list backs WallPaperAdaper.
 */
package icon.locker.hideio.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import icon.locker.hideio.HelpActivity;
import icon.locker.hideio.R;
import icon.locker.hideio.adaper.WallPaperAdaper;
import icon.locker.hideio.bean.wallPBean;
import icon.locker.hideio.dialog.RateUs1Dialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class HomeFragment extends Fragment {
    private RecyclerView mHomeRec;
    private ImageView mHelp;
    /**
     * Stays null if the asset can't be opened or read, and is then passed to the adapter as null.
     */
    private ArrayList<wallPBean> list;
    private WallPaperAdaper wallPaperAdaper;
    private ImageView mSetting;
    private TextView mHelps;
    /**
     * Starts at 0 and is not changed in this class, so the dialog check index<1 holds unless other
     * code raises it before onCreateView.
     */
    public int index=0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_home,null);
        mHelp=view.findViewById(R.id.help);
        mHomeRec=view.findViewById(R.id.homeRec);
        mSetting=view.findViewById(R.id.setting);
        mHelps=view.findViewById(R.id.helps);
        initView();
        initWallpaperList();
        return view;
    }
    private void initWallpaperList() {
        mHomeRec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        PListXMLParser pList=new PListXMLParser();
        pList.setHandler(new PListXMLHandler());
        // Try-with-resources closes the asset stream whether or not parsing succeeds.
        try (InputStream plist = getActivity().getAssets().open("icon.plist")) {
            pList.parse(plist);//解析
            // Only IOException is caught, so a root that is not an Array fails here with an
            // uncaught ClassCastException.
            Array array = (Array) ((PListXMLHandler)pList.getHandler()).getPlist().getRootElement();        //这里得到的就是相应的节点内容
            Log.i("qx","catArray"+array.size());
            list = new ArrayList<>();
            for(int i=0; i<array.size(); i++){
                // Every element must be a Dict for this cast to succeed.
                Dict pListObject =(Dict) array.get(i);
                Log.i("qx","pListObject"+pListObject);
                Map<String, PListObject> configMap = pListObject.getConfigMap();
                // Keys are case-sensitive ("Name" has a capital N). A missing key returns null
                // here and fails at getValue below.
                com.longevitysoft.android.xml.plist.domain.String imageName = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageName");
                com.longevitysoft.android.xml.plist.domain.String tempName = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("tempName");
                com.longevitysoft.android.xml.plist.domain.String name = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("Name");
                wallPBean wallPBean = new wallPBean();
                  wallPBean.setImage(imageName.getValue());
                  wallPBean.setTempName(tempName.getValue());
                  wallPBean.setName(name.getValue());
                list.add(wallPBean);
                // Logs the first entry's image on every pass, not the current one.
                Log.d("qx","ImageName"+list.get(0).getImage());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so an adapter is set even when reading failed.
        wallPaperAdaper = new WallPaperAdaper(getContext(), list);
        mHomeRec.setAdapter(wallPaperAdaper);
    }
    private void initView() {
        if (getActivity()!= null){
            // Reads the int "Dialog" from the preferences file "Dialog", defaulting to 1 when
            // absent. On a first run that gives 1<2, so the dialog shows; it stops showing once 2
            // or more is stored under that key.
            int dialogCount = getActivity().getSharedPreferences("Dialog", Context.MODE_PRIVATE).getInt("Dialog", 1);
            Log.i("qx","接收评价次数"+dialogCount);
            if (dialogCount < 2) {
                if (getActivity() != null && index<1){
                    // Built and shown each time this view is created while both conditions hold.
                    new RateUs1Dialog.Builder(getActivity()).heightdp(1150).widthdp(880).cancelTouchout(false).build().show();
                }
            }
            // All three listeners start HelpActivity and finish the host activity, so Back does
            // not return to this screen.
            mHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),HelpActivity.class));
                    getActivity().finish();
                }
            });
            mSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),HelpActivity.class));
                    getActivity().finish();
                }
            });
            mHelps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(),HelpActivity.class));
                    getActivity().finish();
                }
            });
        }

    }

}
