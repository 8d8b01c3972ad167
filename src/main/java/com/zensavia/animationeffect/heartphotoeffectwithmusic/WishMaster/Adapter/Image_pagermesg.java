/*
 * Builds message pages for a ViewPager from a list of Item_msg as they are needed. Each page shows
 * the item's text and name, then passes its text view, card and position to the host's mimg before
 * the page is added.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Msg_img;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Item_msg;

import java.util.ArrayList;

/**
 * One message card per page. Each page's text view and card layout are handed to the activity
 * (which must implement Msg_img) so it can restyle and share them.
 */
public class Image_pagermesg extends PagerAdapter {
    public Context context;
    public ArrayList<Item_msg> itemList;

    public Image_pagermesg(Context context, ArrayList<Item_msg> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by their root view, which is what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached and then added to the container by hand below, which PagerAdapter
        // expects instantiateItem to do.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_page_msg, container, false);
        RelativeLayout card = view.findViewById(R.id.rl_card);
        TextView msgText = view.findViewById(R.id.tv_msg);
        TextView nameText = view.findViewById(R.id.tv_name);
        msgText.setText(itemList.get(position).getText());
        nameText.setText(itemList.get(position).getNametext());
        ((Msg_img) context).mimg(msgText, card, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
