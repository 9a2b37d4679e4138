// Stand-in for Google's ads SDK (served by no registry): only what MainActivity calls.
package com.google.android.gms.ads;

public final class AdRequest
{
    /** What a listener is told when a load fails: no ad network is here. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static final class Builder
    {
        /**
         * Ignores the id here; Google's builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId)
        {
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
