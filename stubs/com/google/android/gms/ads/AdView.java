// Stand-in for Google's ads SDK (served by no registry): a banner that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
    /** A banner's load fails as the stand-in interstitial's does. */
    private final InterstitialAd ad = new InterstitialAd(getContext());

    public AdView(Context context)
    {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener)
    {
        ad.setAdListener(listener);
    }

    public void loadAd(AdRequest request)
    {
        // Always reports a failed load, unlike Google's AdView, which requests an ad.
        ad.loadAd(request);
    }
}
