// Stand-in for the Google Mobile Ads SDK's banner AdView, which no registry here serves: an empty frame
// that the layout inflates; with no ad network it never holds an ad, so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
