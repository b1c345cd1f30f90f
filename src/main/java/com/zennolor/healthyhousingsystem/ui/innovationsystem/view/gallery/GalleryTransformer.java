/*
 * Scales and fades each card about its own centre according to the fraction the layout manager
 * passes in, which measures how far the card sits from the middle.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view.gallery;

import android.view.View;

/**
 * Shrinks and fades the gallery cards by their distance from the centre, so the centred card
 * stands out.
 */
public class GalleryTransformer implements GalleryLayoutManager.ItemTransformer {
    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        // The fraction's sign is dropped, so both sides shrink alike. For example, 0 gives scale 1
        // and alpha 1, and ±0.5 gives scale 0.9 and alpha 0.8.
        float scale = 1f - 0.2f * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * Math.abs(fraction));
    }
}
