/*
 * Plays a vertical feed with one video per page and lets the user like, save or share the shown
 * video. videolist refers to a list owned by Constant, either the main feed or the liked list as
 * chosen by the intent, so shuffles and reloads act on that shared object. ViewPagerLayoutManager
 * page events call playVideo and releaseVideo, and onPageSelected keeps currentpos on the shown
 * page for the buttons to read when clicked. Save and share go through DownloadFile, which writes
 * the video to external storage, then toasts its path or sends it to another app.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.Activities;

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
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class ShortPlayerActivity extends AppCompatActivity {

    /**
     * Log tag, used only by the onInitComplete log.
     */
    private static final String TAG = "ViewPagerActivity";

    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;

    /**
     * Index into videolist of the page the buttons act on; set from the position extra, then by
     * every onPageSelected.
     */
    int currentpos=0;
    /**
     * The activity itself, kept so anonymous listeners and the download task can pass it as a
     * Context.
     */
    Activity activity;
    public MyAdapter mAdapter;
    /**
     * Replaced in onCreate by Constant's own list object, so shuffling or reloading here changes
     * the list other screens see, and ShortmodActivity clearing Constant.videolist empties it too.
     */
    public ArrayList<videoinfo> videolist =new ArrayList<>();

    /**
     * Rewritten by every ViewHolder constructor and by onPause, so onResume restarts whichever
     * view was stored last; playVideo uses its own local of the same name.
     */
    VideoView videoView;
    RelativeLayout progressBar;
    LinearLayout trend,popular;
    ImageView img_Download, img_Share,img_Whatsapp,img_Facebook,img_Instagram,img_like;

    Intent intent;

    /**
     * File written by the latest download; set in doInBackground and read afterwards by
     * onPostExecute and shareImageSocialApp.
     */
    File sdImageMainDirectory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        activity=this;
        LinearLayout btn_likevideo_list = findViewById(R.id.btn_likevideo);
        LinearLayout Llbottom_list = findViewById(R.id.Llbottom);
        img_like =findViewById(R.id.img_like);
        trend=findViewById(R.id.trend);
        popular=findViewById(R.id.popular);
        intent = getIntent();
        // Only the presence of the extra matters, its value is an empty string. The liked list
        // hides its own entry button, the like button and the bottom bar, and onBindViewHolder
        // also skips loading more pages for it.
        if (intent.hasExtra("islikevideo")) {
            videolist = Constant.Likevideolist;
            btn_likevideo_list.setVisibility(View.GONE);
            img_like.setVisibility(View.GONE);
            Llbottom_list.setVisibility(View.GONE);

        }else {
            videolist = Constant.videolist;
        }

        // Opens a new instance of this screen on the liked list, or shows a toast when that list
        // is empty.
        btn_likevideo_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constant.Likevideolist.size()>0) {
                    startActivity(new Intent(activity, ShortPlayerActivity.class).putExtra("islikevideo", ""));
                } else {
                    Toast.makeText(ShortPlayerActivity.this, "No Videos found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        Constant.requestPermission(activity);

        // initView must run first: initListener registers on mLayoutManager, which initView
        // creates.
        initView();
        initListener();

        try {
            // The buttons act on currentpos, so it starts at the page shown.
            currentpos = getIntent().getIntExtra("position",0);
            mRecyclerView.scrollToPosition(currentpos);
        } catch (Exception e) {
            e.printStackTrace(); }
    }

    /**
     * Finds the views, installs a vertical ViewPagerLayoutManager and MyAdapter on the recycler,
     * and wires the like, trend and popular buttons; the save and share buttons are wired later,
     * in playVideo.
     */
    private void initView(){
        mRecyclerView = findViewById(R.id.recycler);
        mLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        progressBar = findViewById(R.id.progress);

        img_Share = findViewById(R.id.img_Share);
        img_Download= findViewById(R.id.img_Download);

        img_Whatsapp = findViewById(R.id.img_Whatsapp);
        img_Facebook = findViewById(R.id.img_Facebook);
        img_Instagram = findViewById(R.id.img_Instagram);

        img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows the boolean from addlikevideo: the liked icon for true, the
                // unliked one for false.
                boolean res=Constant.getInstance().addlikevideo(videolist.get(currentpos),activity);
                if(res)
                {
                    img_like.setImageResource(R.drawable.ic_like);
                } else {

                    img_like.setImageResource(R.drawable.ic_unlike);
                }
            }
        });

        // Trend and popular do the same thing: shuffle the current list.
        trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                randomvideo();
            }
        });
        popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                randomvideo();
            }
        });
    }
    /**
     * Shuffles the shared list in place and rebinds every page; currentpos keeps its number, and
     * the rebound page at that index shows whatever video is now stored there.
     */
    public void randomvideo() {
        Collections.shuffle(videolist);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Connects pager events to playback: the first layout and each page selection start the
     * visible page, and a page leaving the screen is stopped.
     */
    private void initListener(){

        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete");
                //第一次进入，触发一次选中视频
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    playVideo(0);
                }
            }

            @Override
            public void onPageRelease(boolean isNext,int position) {
                // The direction picks an attached child: moving forward releases child 0, moving
                // back releases child 1.
                int index;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The overlay stays visible until playVideo's prepared or info listener hides it.
                progressBar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    playVideo(0);
                }

                // currentpos is set after playVideo, but the buttons it wires read currentpos only
                // when clicked, which is after this line.
                currentpos =position;
                // The like icon is refreshed for each newly selected page from Constant's islike
                // check.
                boolean res=Constant.getInstance().islike(videolist.get(position),activity);
                if(res){
                    img_like.setImageResource(R.drawable.ic_like);
                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);
                }
            }


        });
    }

    /**
     * One page per videolist entry. Binding loads the thumbnail with Glide and sets the video
     * source but does not start it; playVideo does that for the visible page.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        public MyAdapter(){
            }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder viewHolder, int i) {

                Glide.with(activity).load(videolist.get(i).thumbnail_original).into(viewHolder.img_thumb);
            ((VideoView) viewHolder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videolist.get(i).videourl));

            try{
                // Main feed only: binding its last item, for example index 9 of 10, calls
                // getmorevideo; exceptions here are logged and binding goes on.
                if(!intent.hasExtra("islikevideo")) {

                    if (i == getItemCount() - 1) {
                        getmorevideo();
                    }
                }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

        }

        @Override
        public int getItemCount() {
            // Read live from the field, so after getmorevideo reassigns videolist the next notify
            // reflects the new size.
            return videolist.size();
        }

        /**
         * Besides its own views, the constructor stores this page's VideoView in the activity's
         * videoView field.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb;
            ImageView img_play;
            RelativeLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb=itemView.findViewById(R.id.img_thumb);
                videoView=itemView.findViewById(R.id.video_view);
                img_play=itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
                }
        }
    }

    /**
     * Wires the first attached child, the visible page, on every call: its start and listeners and
     * the play toggle, plus the save and share buttons, which read currentpos when clicked.
     */
    public void playVideo(final int position) {

        // always plays the first attached child, the currently visible page
        View itemView = mRecyclerView.getChildAt(0) ;
        final VideoView videoView = itemView.findViewById(R.id.video_view);
        final ImageView play = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        final MediaPlayer[] media = new MediaPlayer[1];

        videoView.start();
        // Hides the progress overlay once the media is prepared.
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

        // On any info event the player is set to loop, the thumbnail fades out over 200 ms and the
        // overlay is hidden; returning false marks the event as not handled.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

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

        // Toggles on the VideoView's own playing state: pausing fades the play icon in, resuming
        // fades it out.
        play.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {

                if (videoView.isPlaying()) {
                    play.animate().alpha(1).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    play.animate().alpha(0).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });

        // Action 0 only saves the file; the share buttons below pass 1, with an empty package for
        // the system chooser or a package name to send straight to one app.
        img_Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Downloadimage(videolist.get(currentpos).videourl,0,"","");
            }
        });

        img_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Downloadimage(videolist.get(currentpos).videourl,1,"","");
            }
        });

        // The package name restricts the share to that installed app; the last argument is only
        // used in the install prompt.
        img_Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Downloadimage(videolist.get(currentpos).videourl,1,"com.whatsapp","Whatsapp");
            }
        });

        img_Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Downloadimage(videolist.get(currentpos).videourl,1,"com.facebook.katana","Facebook");
            }
        });

        img_Instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Downloadimage(videolist.get(currentpos).videourl,1,"com.instagram.android","Instagram");
            }
        });
    }

    /*Download Image Code Start*/

    public void Downloadimage(String imgurl, int shareposition, String packagename, String appname)
    {
        // Shows Constant's progress dialog before the task starts; onPostExecute hides it on both
        // success and failure.
        Constant.getInstance().showprogress(ShortPlayerActivity.this);

        // All four parameters travel as strings, so shareposition becomes "0" or "1" and is
        // compared as text in onPostExecute.
        new DownloadFile().
                execute(imgurl, String.valueOf(shareposition), packagename, appname);

    }
    /**
     * Background download. Parameters are url, action, package name and app name; progress values
     * are percent strings; the result is the saved file's absolute path, or null on any exception.
     * The three fields are set in doInBackground and read in onPostExecute, which runs after it.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        String action, packagename, appname;


        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... f_url) {
            int count;

            try {

                URL url = new URL(f_url[0]);

                action = f_url[1];
                packagename = f_url[2];
                appname = f_url[3];

                // This connection only supplies the content length; the bytes are read through a
                // second request made by url.openStream() below.
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();


                // Files are named by the time to the second, so two downloads within the same
                // second share one path and the later one overwrites the earlier.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                InputStream input = new BufferedInputStream(url.openStream());


                // The folder sits at the root of external storage; mkdirs returns false when it
                // already exists, and that result is ignored.
                File SDCardRoot = new File(Environment.getExternalStorageDirectory() +File.separator+ "Funny video"+File.separator);
                SDCardRoot.mkdirs();


                sdImageMainDirectory = new File(SDCardRoot, timeStamp + ".mp4");


                // Output stream to write file
                OutputStream output = new FileOutputStream(sdImageMainDirectory);

                // Copies in 1024-byte chunks; a read may return fewer bytes, so only count bytes
                // are written each time.
                byte data[] = new byte[1024];

                long total = 0;

                // Progress is percent of the reported length, for example 512 of 2048 bytes gives
                // 25; without a reported length no progress is shown.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // This absolute path becomes the onPostExecute argument.
                return sdImageMainDirectory.getAbsolutePath();

            } catch (Exception e) {
            }

            // A null result tells onPostExecute that no file was written.
            return null;
        }

        /**
         * Shows the percent in Constant's text view, for example "25 %".
         */
        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            Constant.getInstance().text.setText(progress[0] + " %");
        }

        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            super.onPostExecute(file_url);

            // Dismissing comes before the null check so the dialog closes on failure too.
            Constant.getInstance().hideprogress();
            if (file_url == null) {
                Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                // Asks the media scanner to index the new file so gallery apps can list it; the
                // completion callback does nothing.
                MediaScannerConnection.scanFile(activity, new String[] { sdImageMainDirectory.getAbsolutePath() }, null,
                        new MediaScannerConnection.OnScanCompletedListener()
                        {
                            public void onScanCompleted(String path, Uri uri)
                            {

                            }
                        });

                // Action "0" only reports the saved path; "1" shares the file.
                if (action.equals("0")) {
                    Toast.makeText(activity, "Image save at:" +sdImageMainDirectory.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (action.equals("1")) {
                    // An empty package means the general chooser with a content URI from
                    // FileProvider; getUriForFile throws if no provider with the authority package
                    // name plus ".provider" is configured, and the catch below logs that.
                    if (packagename.equals("")) {

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/mp4");

                        Uri screenshotUri = FileProvider.getUriForFile(
                                activity,
                                getPackageName() + ".provider",
                                new File(sdImageMainDirectory.getAbsolutePath()));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        // A text extra with a store link built from this app's package name goes
                        // along with the video.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());


                        startActivity(Intent.createChooser(shareIntent, "Share Video"));
                    } else {
                        shareImageSocialApp(packagename, appname);
                    }
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Same send intent as the general share, restricted with setPackage to one app once it is
     * found installed; otherwise a toast asks the user to install it by name.
     */
    public void shareImageSocialApp(String pkgname, String appname) {
        Intent share = new Intent(Intent.ACTION_SEND);


        Uri screenshotUri = FileProvider.getUriForFile(
                activity,
                getPackageName() + ".provider",
                new File(sdImageMainDirectory.getAbsolutePath()));
        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());

        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);


        share.setType("video/mp4");

        if (isPackageInstalled(pkgname, activity)) {

            share.setPackage(pkgname);
            startActivity(Intent.createChooser(share, "Share Video"));
        } else {
            Toast.makeText(getApplicationContext(), "Please Install " + appname, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /*Download Image Code End*/

    public void releaseVideo(int index){
        // Stops the given attached child's video and restores its idle look: thumbnail opaque,
        // play icon hidden.
        View itemView = mRecyclerView.getChildAt(index) ;
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView play = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgThumb.animate().alpha(1).start();
        play.animate().alpha(0).start();
    }
    public void getmorevideo()
    {
        // Asks Constant.getvideo for more videos; the callback ignores its flag, re-reads
        // Constant.videolist and rebinds all pages.
        Constant.getvideo(new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean value) {

                videolist = Constant.videolist;
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The playing page is attached child 0, as in playVideo; before the first layout there
            // is none, hence the catch.
            videoView = mRecyclerView.getChildAt(0).findViewById(R.id.video_view);
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Shows the overlay and restarts the stored videoView; before any page has been created
        // the field is null and the exception is only logged.
        try {
            progressBar.setVisibility(View.VISIBLE);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
