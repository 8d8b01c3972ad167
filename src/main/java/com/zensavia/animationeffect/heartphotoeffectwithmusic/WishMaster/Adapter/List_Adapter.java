/*
 * Feeds a list view from Item_main entries, inflating wish_row_main rows and loading each entry's
 * image string into img_main with Glide.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Item_main;

import java.util.ArrayList;

/**
 * Category rows of the wish home screen: one banner image per category.
 */
public class List_Adapter extends BaseAdapter {
    public ArrayList<Item_main> itemList;
    public Context context;

    public List_Adapter(ArrayList<Item_main> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and only a null convertView is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wish_row_main, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.img_main);
        // Loading on every call replaces any image a recycled row still shows from an earlier
        // position.
        Glide.with(context).load(itemList.get(position).getImage()).into(imageView);
        return convertView;
    }
}
