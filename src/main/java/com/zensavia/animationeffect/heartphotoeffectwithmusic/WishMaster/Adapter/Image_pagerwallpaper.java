/*
 * Builds picture pages for a ViewPager from a list of Item_wallpaer as they are needed. Each page
 * loads the item's image into img_wall with Glide and sets the title text. It then passes the page
 * layout, the position, the img_photo view and the title to the host's Wimg before the page is
 * added.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Wallpaper_img;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Item_wallpaer;

import java.util.ArrayList;

/**
 * One picture per page (card, frame or wallpaper) with a hidden slot for a picked photo and a
 * title. The page's views are handed to the activity, which must implement Wallpaper_img.
 */
public class Image_pagerwallpaper extends PagerAdapter {
    public Context context;
    public ArrayList<Item_wallpaer> itemList;

    public Image_pagerwallpaper(Context context, ArrayList<Item_wallpaer> itemList) {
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
        // Inflated unattached; the container gets the view through the addView call below.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_page_wallpaper, container, false);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_wall);
        ImageView wallImage = view.findViewById(R.id.img_wall);
        ImageView photoImage = view.findViewById(R.id.img_photo);
        TextView title = view.findViewById(R.id.tv_title);
        // Glide loads asynchronously, so the picture can appear after the page is already on
        // screen.
        Glide.with(context).load(itemList.get(position).getImage()).into(wallImage);
        title.setText(itemList.get(position).getText());
        ((Wallpaper_img) context).Wimg(relativeLayout, position, photoImage, title);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
