/*
 * Shows a vertical, page-by-page video feed over a list held in Constant: the liked list when the
 * intent carries "islikevideo", otherwise the funny list. The ViewPagerLayoutManager listener
 * drives playback, starting the first attached page on init and on each selection and stopping the
 * page that leaves. currentpos records the selected index and is shared by the like, download and
 * share buttons. Download and share both run DownloadFile, which writes an .mp4 to external
 * storage, keeps it in sdImageMainDirectory, and then saves or shares it through a FileProvider
 * URI. The trend and popular buttons shuffle the list in place and rebind every page.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.Constant;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.model.videoinfo;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.viewpager.OnViewPagerListener;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.viewpager.ViewPagerLayoutManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class FunnyPlayerActivity extends AppCompatActivity {
    private static final String TAG = "ViewPagerActivity";
    LinearLayout popular, trend;
    /**
     * Index into videolist of the selected page. onPageSelected sets it, and the like and
     * download/share handlers read it. It stays 0 until the first selection.
     */
    int currentpos = 0;
    Activity activity;
    ImageView img_like;
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    RelativeLayout progressBar;
    Intent intent;
    /**
     * Holds the .mp4 file from the latest download. doInBackground writes it, and onPostExecute
     * and shareImageSocialApp read it, so a share always uses the most recent file.
     */
    File sdImageMainDirectory;
    ImageView img_Share, img_Download, img_Whatsapp, img_Facebook, img_Instagram;
    public ArrayList<videoinfo> videolist = new ArrayList<>();
    /**
     * Set by every ViewHolder constructor and again in onPause. onResume restarts whichever
     * VideoView it holds at that moment.
     */
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        activity = FunnyPlayerActivity.this;

        LinearLayout btn_likevideo = findViewById(R.id.btn_likevideo);
        LinearLayout bottom_layout =findViewById(R.id.Llbottom);
        img_like = findViewById(R.id.img_like);

        trend = findViewById(R.id.trend);
        popular = findViewById(R.id.popular);


        intent = getIntent();
        // Liked mode hides the like button, the like icon and the bottom bar, and plays Constant's
        // liked list instead of the funny list.
        if (intent.hasExtra("islikevideo")) {
            // This assigns the same list object, not a copy, so a shuffle here also reorders
            // Constant.Likevideolist.
            videolist = Constant.Likevideolist;
            btn_likevideo.setVisibility(View.GONE);
            img_like.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
        } else {
            videolist = Constant.funnylist;
        }

        btn_likevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a second instance of this activity in liked mode, but only when at least
                // one video is liked.
                if (Constant.Likevideolist.size() > 0) {
                    startActivity(new Intent(FunnyPlayerActivity.this, FunnyPlayerActivity.class).putExtra("islikevideo", ""));
                } else {
                    Toast.makeText(FunnyPlayerActivity.this, "No Videos found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Constant.requestPermission(activity);

        initView();
        initListener();
        try {
            // The "position" extra selects the starting page. Without it, getIntExtra returns 0
            // and the feed starts at the top.
            mRecyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        // Vertical paging layout manager. Its listener, registered in initListener, decides which
        // page plays or stops.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        progressBar = findViewById(R.id.progress);
        img_Share = findViewById(R.id.img_Share);
        img_Download = findViewById(R.id.img_Download);
        img_Whatsapp = findViewById(R.id.img_Whatsapp);
        img_Facebook = findViewById(R.id.img_Facebook);
        img_Instagram = findViewById(R.id.img_Instagram);
        img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the boolean returned by addlikevideo for the current video:
                // true shows ic_like and false shows ic_unlike.
                if (Constant.getInstance().addlikevideo(videolist.get(currentpos), activity)) {
                    img_like.setImageResource(R.drawable.ic_like);
                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);
                }
            }
        });
        // Trend and popular do exactly the same thing: they reshuffle the current list.
        trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomvideo();
            }
        });
        popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomvideo();
            }
        });
    }

    public void randomvideo() {
        // Shuffles in place and rebinds every page. currentpos is not changed, so the like and
        // share buttons then act on whatever video now sits at that index.
        Collections.shuffle(videolist);
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete");
                // On first layout the first attached child is the visible page, so it is started
                // directly.
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the direction matters, and position is ignored. Moving forward (isNext
                // true) releases attached child 0, and moving back releases child 1.
                int index = 1;
                if (!isNext) {
                    index = 1;
                } else {
                    index = 0;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The spinner stays up until the prepared or info callback in playVideo hides it.
                // Child 0 is played whatever the position, which assumes the selected page is the
                // first attached child. The like icon is then refreshed for the new currentpos.
                progressBar.setVisibility(View.VISIBLE);
                playVideo(0);
                currentpos = position;
                if (Constant.getInstance().islike(videolist.get(position), activity)) {
                    img_like.setImageResource(R.drawable.ic_like);
                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);
                }

            }
        });
    }


    public void playVideo(final int position) {
        // Always works on attached child 0; the position argument is not used.
        View itemView = mRecyclerView.getChildAt(0);
        final VideoView videoView = itemView.findViewById(R.id.video_view);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final RelativeLayout loadingView = itemView.findViewById(R.id.root_view);
        // A one-element array lets the anonymous info listener store the MediaPlayer, because a
        // captured local must be effectively final.
        final MediaPlayer[] media = new MediaPlayer[1];
        // Playback starts before the listeners are attached. The prepared listener hides the
        // spinner once the source is ready.
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // setOnInfoListener needs API 17. Below that, looping is never enabled and only onPrepared
        // hides the spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Every info event turns on looping, fades the thumbnail out over 200 ms and
                    // hides the spinner. Returning false reports the event as not handled.
                    media[0] = mp;
                    mp.setLooping(true);
                    imgThumb.animate().alpha(0).setDuration(200).start();
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }


        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                // The decision comes from the VideoView's own state. Pausing shows the play icon
                // (alpha 1), and resuming hides it (alpha 0).
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });


        // These handlers are registered again on every playVideo call and read currentpos at click
        // time. Action 0 saves only, action 1 shares, and an empty package name means a generic
        // chooser.
        img_Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Downloadimage(videolist.get(currentpos).videourl, 0, "", "");
            }
        });

        img_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Downloadimage(videolist.get(currentpos).videourl, 1, "", "");
            }
        });
        img_Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Downloadimage(videolist.get(currentpos).videourl, 1, "com.whatsapp", "Whatsapp");
            }
        });
        img_Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Downloadimage(videolist.get(currentpos).videourl, 1, "com.facebook.katana", "Facebook");
            }
        });
        img_Instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Downloadimage(videolist.get(currentpos).videourl, 1, "com.instagram.android", "Instagram");
            }
        });
    }


    public void releaseVideo(int index) {
        // Stops the leaving page, makes its thumbnail fully opaque again and hides its play icon.
        // When the page is scrolled back it then looks unstarted until playVideo runs.
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgThumb.animate().alpha(1).start();
        imgPlay.animate().alpha(0f).start();
    }


    public void Downloadimage(String url, int action, String packagename, String appname) {

        // Shows Constant's progress dialog. Its text view is updated from onProgressUpdate and the
        // dialog is closed in onPostExecute.
        Constant.getInstance().showprogress(FunnyPlayerActivity.this);

        // All arguments travel as strings, in this order: url, action, package name, app name.
        // doInBackground reads them by index in the same order.
        new DownloadFile().execute(url, String.valueOf(action), packagename, appname);
    }


    private class DownloadFile extends AsyncTask<String, String, String> {
        /**
         * Written on the background thread in doInBackground and read back in onPostExecute to
         * choose between saving and sharing.
         */
        String packagename, appname, action;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                action = params[1];
                packagename = params[2];
                appname = params[3];

                // This connection is used only to read the content length. url.openStream below
                // opens a second connection that supplies the bytes.
                URLConnection connection = url.openConnection();
                connection.connect();
                // Can be -1 when the server sends no length; then no percentage is shown.
                int lenghtOfFile = connection.getContentLength();

                @SuppressLint("SimpleDateFormat") SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date now = new Date();
                // The file name uses local time to the second, so two downloads in the same second
                // get the same name.
                String imageCurrentTime = timeStampFormat.format(now);

                InputStream input = new BufferedInputStream(url.openStream());
                File sdCard = Environment.getExternalStorageDirectory();
                // Saves into a "Funny video" folder at the external storage root. The result of
                // mkdirs is ignored, so a folder that already exists is fine.
                File dir = new File(sdCard.getPath() + File.separator + "Funny video" + File.separator);
                dir.mkdirs();
                sdImageMainDirectory = new File(dir, imageCurrentTime + ".mp4");

                FileOutputStream output = new FileOutputStream(sdImageMainDirectory);

                byte[] data = new byte[1024];
                long total = 0;
                int count;

                // Percent is total*100/length computed in long, so large files don't overflow int.
                // For example, 512000 of 1024000 bytes reads publishes "50".
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                return sdImageMainDirectory.getAbsolutePath();
            } catch (final Exception e) {

            }
            // A null result tells onPostExecute that no file was written.
            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Shows the percent in Constant's dialog text, for example "50 %".
            Constant.getInstance().text.setText(progress[0] + " %");
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is closed first on every path, whether the download succeeded or not.
            Constant.getInstance().hideprogress();
            if (result == null) {
                Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                // Asks the media scanner to index the new file so gallery apps can list it; the
                // completion callback does nothing.
                MediaScannerConnection.scanFile(activity, new String[]{sdImageMainDirectory.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                // Action "0" only reports where the file was saved. Action "1" shares it, either
                // through a chooser or to a named app.
                if (action.equals("0")) {
                    Toast.makeText(activity, "Image save at:" + sdImageMainDirectory.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (action.equals("1")) {

                    if (packagename.equals("")) {

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/mp4");
                        // The URI authority is the package name plus ".provider". getUriForFile
                        // throws IllegalArgumentException if the provider's paths don't cover this
                        // file, and the catch below absorbs it.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", new File(sdImageMainDirectory.getAbsolutePath())));
                        // Adds the store page for this package as text alongside the video.
                        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(share, "Share Video"));
                    } else {
                        shareImageSocialApp(packagename, appname);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same video share as the generic path but limits it to one package. A toast names
     * the app when it is not installed.
     */
    public void shareImageSocialApp(String packagename, String appname) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".provider", new File(sdImageMainDirectory.getAbsolutePath()));
        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("video/mp4");

        if (isPackageInstalled(packagename, activity)) {
            // With setPackage the chooser lists only that app's share targets.
            share.setPackage(packagename);
            startActivity(Intent.createChooser(share, "Share Video"));
        } else {
            Toast.makeText(getApplicationContext(), "Please Install " + appname, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, and that
            // exception is the "not installed" answer.
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each page shows its thumbnail through Glide and gets its video URI set. Playback is never
     * started here; it is left to playVideo.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public MyAdapter() {
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

            Glide.with(activity).load(videolist.get(position).thumbnail_original).into(holder.img_thumb);
            ((VideoView) holder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videolist.get(position).videourl));

        }

        @Override
        public int getItemCount() {
            return videolist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb, img_play;
            RelativeLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                // Writes the activity's videoView field, so after layout it holds the VideoView of
                // the most recently created holder.
                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The playing page is attached child 0, as in playVideo; before the first layout there
            // is none, so the try covers an early pause.
            videoView = mRecyclerView.getChildAt(0).findViewById(R.id.video_view);
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            progressBar.setVisibility(View.VISIBLE);
            // Restarts whatever videoView holds: the page paused in onPause, or the last created
            // holder if no pause happened yet. If no holder exists, the field is null and the
            // exception is caught.
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
