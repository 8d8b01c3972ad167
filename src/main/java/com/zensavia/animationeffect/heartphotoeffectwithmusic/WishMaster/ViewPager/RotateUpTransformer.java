package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.ViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages swing about their bottom centre as they move, tilting up to ROTATION degrees.
 */
public class RotateUpTransformer implements ViewPager.PageTransformer {
    private static final float ROTATION = 15f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        // Not clamped: position -1 tilts -15°, 1 tilts 15°, and pages further off tilt more.
        page.setRotation(ROTATION * position);
    }
}
