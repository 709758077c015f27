// Stand-in for AdMob's AdRequest, an ad service not rebuilt here: a request that nothing serves.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        /**
         * Drops the extras, unlike AdMob.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
