package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ImagePicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Lets the user pick a photo from the gallery, or take one with the camera. The host forwards its
 * activity and permission results to handleActivityResult and handlePermission.
 */
public class ImagePicker {
    // Request code of the picker; the host checks it before calling handleActivityResult.
    public static final int PICK_IMAGE_REQUEST = 200;
    /**
     * The permission dialog's request code must differ from PICK_IMAGE_REQUEST so the two results
     * stay apart.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 201;

    private Activity activity;
    private Fragment fragment;
    private OnImagePickedListener listener;
    // Where the camera writes its photo; a camera result carries no data Uri.
    private Uri cameraUri;

    /**
     * The fragment may be null, and results then arrive at the activity. The activity is still
     * needed for the permission check and the cache folder.
     */
    public ImagePicker(Activity activity, Fragment fragment, OnImagePickedListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    public void choosePicture(boolean includeCamera) {
        // Permission is checked only when the camera is wanted. Gallery-only calls go straight to
        // the chooser.
        if (includeCamera && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // handlePermission calls back here with the answer; a refusal leaves the gallery alone.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        Intent chooser = Intent.createChooser(galleryIntent, "Select Picture");
        if (includeCamera) {
            // The manifest's FileProvider shares the cache folder "images".
            File dir = new File(activity.getCacheDir(), "images");
            dir.mkdirs();
            // The timestamp gives each capture its own file. Nothing here removes earlier
            // captures.
            File photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Lets the camera app write into this app's provider Uri.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        }
        // Starting through the fragment routes the result to its onActivityResult.
        if (fragment != null) {
            fragment.startActivityForResult(chooser, PICK_IMAGE_REQUEST);
        } else {
            activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST);
        }
    }

    /**
     * Parameter order is resultCode before requestCode, the reverse of onActivityResult.
     */
    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            // A result without a data Uri is taken as a camera capture. If the camera was never
            // offered, cameraUri is null and so is the value passed on.
            if (data == null || data.getData() == null) {
                listener.onImagePicked(cameraUri);
            } else {
                listener.onImagePicked(data.getData());
            }
        }
    }

    /**
     * The permission is requested on the activity, so the activity must forward the result even
     * when a fragment hosts the picker. An empty result, as from a cancelled request, is ignored.
     */
    public void handlePermission(int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0) {
            choosePicture(grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
