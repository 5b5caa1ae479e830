/*
 * Stand-in for the ad network's AdView: an ad service is not rebuilt here. It is a plain, empty
 * View that the layouts can hold and the app can hide; it loads and shows no ad.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad service would fetch a new ad here; the stand-in has none to fetch. */
    public void requestFreshAd() {
    }
}
