/*
 * Shows a widget page with today's day of the month, a bundled font on five text views, and tap
 * targets that start other activities. Seven image views open SubscribePageActivity and leave the
 * host activity running. The set and help controls open HelpActivity, and addIcon opens
 * desktopActivity; each of these finishes the host first. onCreateView finds every view before
 * calling initView and then initDays, since both dereference the fields without null checks.
 */
package icon.locker.hideio.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import icon.locker.hideio.HelpActivity;
import icon.locker.hideio.R;
import icon.locker.hideio.SubscribePageActivity;
import icon.locker.hideio.desktopActivity;

import java.util.Calendar;
import java.util.TimeZone;

public class WeightFragment extends Fragment {
    /**
     * Each view field is null until onCreateView assigns it.
     */
    private ImageView mHelpBtn;
    private ImageView mSetBtn;
    private LinearLayout mAddIcon;
    private TextView mDays;
    /**
     * The seven image views among these fields all open the same subscribe page.
     */
    private ImageView mImg2;
    private ImageView mImg;
    private ImageView mImg3;
    private ImageView mImg4;
    private ImageView mImage1;
    private ImageView mImage2;
    private ImageView mImage3;
    private TextView mText3;
    private TextView mText5;
    private TextView mText4;
    private TextView mText6;
    private TextView mText1;
    private TextView helpBtns;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_* attributes from the XML are not applied.
        View view = inflater.inflate(R.layout.item_widget,null);
        mAddIcon=view.findViewById(R.id.addIcon);
        mSetBtn=view.findViewById(R.id.setBtn);
        mHelpBtn=view.findViewById(R.id.helpBtn);
        mDays=view.findViewById(R.id.days);
        mImage1=view.findViewById(R.id.image1);
        mImage2=view.findViewById(R.id.image2);
        mImage3=view.findViewById(R.id.image3);
        mText1=view.findViewById(R.id.text1);
        mImg=view.findViewById(R.id.img);
        mImg2=view.findViewById(R.id.img2);
        mImg3=view.findViewById(R.id.img3);
        mImg4=view.findViewById(R.id.img4);
        mText3=view.findViewById(R.id.text3);
        mText5=view.findViewById(R.id.text5);
        mText4=view.findViewById(R.id.text4);
        mText6=view.findViewById(R.id.text6);
        helpBtns=view.findViewById(R.id.helpBtns);
        initView();
        initDays();
        return view;
    }

    /**
     * Shows the day of the month in GMT+8 whatever the device's zone is. For example, at 20:00 UTC
     * on the 5th it is 04:00 on the 6th in GMT+8, so the view shows 6.
     */
    private void initDays() {
        Calendar calendar = Calendar.getInstance();
        // Changing the zone after getInstance keeps the same instant but recomputes the fields, so
        // the DAY_OF_MONTH read below is in GMT+8.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00")); //设置time zone时区
        StringBuilder day = new StringBuilder();
        // Appended as a plain int with no padding, so the 5th shows "5", not "05".
        day.append(calendar.get(Calendar.DAY_OF_MONTH));
        // Passes a String; setText with a bare int would be taken as a resource id.
        mDays.setText(day.toString());
    }
    private void initView() {
        // The font is loaded from assets each time the view is created, and a missing asset file
        // throws. mText1 and mText3 to mText6 get it, while mDays and helpBtns keep their layout
        // font.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "AvantGardeGothicC-Demi.otf");
        mText1.setTypeface(typeface);
        mText3.setTypeface(typeface);
        mText4.setTypeface(typeface);
        mText5.setTypeface(typeface);
        mText6.setTypeface(typeface);
        // Starts the subscribe page without finishing the host, so Back returns here; the six
        // listeners below behave the same.
        mImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        mImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        mImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        mImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        mImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        mImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SubscribePageActivity.class));
            }
        });
        // Unlike the subscribe taps, this one and the three that follow finish the host activity
        // after starting the next one.
        mSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),HelpActivity.class));
                getActivity().finish();
            }
        });
        mHelpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),HelpActivity.class));
                getActivity().finish();
            }
        });
        // Opens desktopActivity instead of HelpActivity and also finishes the host.
        mAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),desktopActivity.class));
                getActivity().finish();
            }
        });
        helpBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),HelpActivity.class));
                getActivity().finish();

            }
        });
    }

}
