package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The page leaving to the left slides away normally; the page coming from the right stays in
 * place behind it, fading in and growing from MIN_SCALE.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one width away are hidden, and their other properties keep their last
        // values.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // At position 0.5: alpha 0.5, scale 0.75 + 0.25 × 0.5 = 0.875.
            page.setAlpha(1 - position);
            // Cancel the normal slide so the page stays behind the current one.
            page.setTranslationX(page.getWidth() * -position);
            // Scale is 0.75 at position 1 and 1 at position 0.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
