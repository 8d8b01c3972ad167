/*
 * RecyclerView adapter that shows AppData entries as appdata_list_row rows. Each row gets the app
 * name, a logo loaded by Glide and a tinted install strip. Tapping a row opens the app's store
 * details page, built from its package name. The list is held by reference, not copied, so changes
 * to it appear only after the adapter is notified.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crimefourclub.serchatguide.R;

import java.util.ArrayList;

public class AppDataAdapter extends RecyclerView.Adapter<AppDataAdapter.MyViewHolder> {

    private ArrayList<AppData> appList;
    Context ctx;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_app_name;
        public LinearLayout main_click, installtetxt;
        public ImageView img_logo;

        public MyViewHolder(View view) {
            super(view);
            installtetxt = view.findViewById(R.id.installtetxt);
            img_logo = view.findViewById(R.id.img_logo);
            txt_app_name = view.findViewById(R.id.txt_app_name);
            main_click = view.findViewById(R.id.main_click);
        }
    }

    /**
     * These hex strings are parsed on every bind. The position % 3 in onBindViewHolder relies on
     * there being exactly three entries.
     */
    public String[] mColors = {"#FF474C","#18BEFB","#FF9C5C"};
    public AppDataAdapter(Context context, ArrayList<AppData> appList) {
        this.ctx = context;
        this.appList = appList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appdata_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AppData appData = appList.get(position);
        holder.txt_app_name.setText(appData.getAppName());
        // Selecting the TextView is what lets a marquee-style TextView scroll a long name.
        holder.txt_app_name.setSelected(true);
        Glide.with(ctx).load(appData.getLogo()).into(holder.img_logo);
        holder.main_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Reads the package-private PackageName field directly to build the details URL
                // for this row's app.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appData.PackageName));
                ctx.startActivity(i);
            }
        });
        // Colors cycle by position: positions 0, 3 and 6 get the first entry, 1 and 4 the second,
        // and 2 and 5 the third.
        holder.installtetxt.setBackgroundColor(Color.parseColor(mColors[position % 3]));
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }
}
