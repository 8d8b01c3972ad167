/*
 * Feeds a list view from Mesg_listitem entries, inflating wish_row_msg rows and showing each
 * entry's text in tv_msg.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Mesg_listitem;

import java.util.ArrayList;

/**
 * Rows of message texts to pick from.
 */
public class Msg_listAdapter extends BaseAdapter {
    public ArrayList<Mesg_listitem> itemList;
    public Context context;

    public Msg_listAdapter(ArrayList<Mesg_listitem> itemList, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.wish_row_msg, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_msg);
        // Set on every call so that a recycled row never keeps text from an earlier position.
        textView.setText(itemList.get(position).getText());
        return convertView;
    }
}
