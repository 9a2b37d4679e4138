// Stand-in for Google's ads SDK (served by no registry): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private AdListener listener;

    public InterstitialAd(Context context)
    {
    }

    /**
     * Ignored here; Google's class keeps the unit id for loading ads.
     */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    /** The load fails; the listener hears of it on the main thread after this returns. */
    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isLoaded()
    {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show()
    {
    }
}
