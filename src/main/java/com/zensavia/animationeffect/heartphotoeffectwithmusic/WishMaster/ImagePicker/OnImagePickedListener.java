/*
 * Receives the Uri of the photo picked from the gallery or taken with the camera.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ImagePicker;

import android.net.Uri;

public interface OnImagePickedListener {
    void onImagePicked(Uri imageUri);
}
