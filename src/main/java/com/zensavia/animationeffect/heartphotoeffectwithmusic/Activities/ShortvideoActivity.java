/*
 * Shows the shared Constant.videolist as a three-column thumbnail grid titled from
 * ShortmodActivity.Title. The adapter keeps no copy and reads the list directly. Constant.getvideo
 * loads the feed, and its callback either refreshes the grid or shows a toast. Because the adapter
 * owns no data, every change to the list needs a notify call, which onResume also makes.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;

/**
 * Grid of thumbnails over the shared video list, titled by the category chosen in
 * ShortmodActivity. A tap opens the player at that item.
 */
public class ShortvideoActivity extends AppCompatActivity {

    /**
     * Kept for the adapter, whose Glide and Intent calls need the activity as context.
     */
    Activity activity;
    RecyclerView rv_video;
    VideoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortvideo);
        activity = this;
        setTitle(ShortmodActivity.Title);

        rv_video = findViewById(R.id.rv_video);
        rv_video.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoAdapter();
        rv_video.setAdapter(adapter);

        // The feed appends to Constant.videolist, which the adapter reads directly.
        Constant.getvideo(new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean faild) {
                // faild is true when the load failed; the grid is not notified and keeps what the
                // list already held.
                if (faild) {
                    Toast.makeText(ShortvideoActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    // The player pages in and shuffles the shared list, so the grid redraws on return.
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shortvideo, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Reads the list at bind time, so the size returned by getItemCount has to match the
            // list whenever the grid binds.
            Glide.with(activity).load(Constant.videolist.get(i).thumbnail_original).into(viewHolder.img_thumb_grid);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the row is bound; the fourth thumbnail, for
                    // example, passes 3, and the player opens at that index.
                    startActivity(new Intent(activity, ShortPlayerActivity.class).putExtra("position", i));
                }
            });
        }

        @Override
        public int getItemCount() {
            return Constant.videolist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb_grid;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb_grid = itemView.findViewById(R.id.img_thumb_grid);
            }
        }
    }
}
