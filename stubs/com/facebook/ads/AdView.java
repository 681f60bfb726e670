// Stand-in for the ad SDK, which can't be had here: no network and no real ads. The banner is a
// plain grey strip of the banner's height, shown once loaded and taken off the screen on destroy.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    /**
     * Ignores the placement id, which the SDK uses to request ads for that placement.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.heightDp * context.getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.GRAY);
        setVisibility(INVISIBLE);
    }

    @Override
    public void loadAd() {
        setVisibility(VISIBLE);
    }

    @Override
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
