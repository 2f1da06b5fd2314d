/*
 * Reads image names from the asset icon2.plist into a four-column grid and, on a tap, posts the
 * tapped name on the default EventBus inside a MessageWrap. The plist root must be an array of
 * dicts, each with a string under imageName, which is copied into a libraryBean. The list field
 * backs the adapter and is read again by the click listener. AppsFragment passes Base64 icon data
 * through the same MessageWrap.getInstance call, so a subscriber may receive either kind of
 * string.
 */
package icon.locker.hideio.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import icon.locker.hideio.R;
import icon.locker.hideio.adaper.libraryAdaper;
import icon.locker.hideio.bean.MessageWrap;
import icon.locker.hideio.bean.libraryBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class libraryFragment extends Fragment {
    private RecyclerView mLibraryRec;
    /**
     * Null until parsing reaches it; if the asset can't be read, it stays null and is handed to
     * the adapter as null.
     */
    private ArrayList<libraryBean> list;
    private String tappedImageName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.library_layout, null);
        mLibraryRec=view.findViewById(R.id.libraryRec);
        initView();
        return view;
    }
    private void initView() {
        // Four columns that scroll vertically.
        mLibraryRec.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        PListXMLParser pList=new PListXMLParser();
        pList.setHandler(new PListXMLHandler());
        // Try-with-resources closes the asset stream on both success and IOException.
        try (InputStream plist = getActivity().getAssets().open("icon2.plist")) {
            pList.parse(plist);//解析
            // Only IOException is caught, so a root that is not an Array, or an element that is
            // not a Dict, throws ClassCastException out of onCreateView.
            Array array = (Array) ((PListXMLHandler) pList.getHandler()).getPlist().getRootElement();        //这里得到的就是相应的节点内容
            list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                Dict pListObject =(Dict) array.get(i);
                Map<String, PListObject> configMap = pListObject.getConfigMap();
                // A dict without an imageName key yields null here and fails at the getValue call
                // on the next line.
                com.longevitysoft.android.xml.plist.domain.String imageName = (com.longevitysoft.android.xml.plist.domain.String) configMap.get("imageName");
                Log.i("qx","imageName___library"+imageName.getValue());
                libraryBean libraryBean=new libraryBean();
                libraryBean.setImageName(imageName.getValue());
                list.add(libraryBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Created after the try block, so an adapter is attached even when reading failed.
        final libraryAdaper libraryAdaper=new libraryAdaper(getActivity(),list);
        mLibraryRec.setAdapter(libraryAdaper);
        libraryAdaper.setOnLibraryClickListener(new libraryAdaper.OnLibraryClickListener() {
            @Override
            public void onLibraryClick(View view, int position, libraryAdaper.ViewHolder holder) {
                // position indexes the list given to the adapter. tappedImageName keeps only the
                // most recently tapped name.
                tappedImageName = list.get(position).getImageName();
                Log.i("qx","imageName"+tappedImageName);
                // Posts only the name string; if the adapter reports a position outside the list,
                // list.get above throws before anything is posted.
                EventBus.getDefault().post(MessageWrap.getInstance(tappedImageName));
            }
        });
    }
}
