package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn slightly about their vertical centre line as they move, like a tablet being tilted.
 */
public class TabletTransformer implements ViewPager.PageTransformer {
    private static final float ROTATION = 30f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages beyond one width keep the full ±30°. At position 0.5 the page turns -15° about Y.
        float clamped = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(-ROTATION * clamped);
    }
}
