// Stand-in (stubs/) do AdRequest do AdMob, um serviço de anúncios que não é reconstruído aqui:
// o pedido não vai a lugar nenhum; nenhum anúncio é buscado. Ele só guarda a marcação infantil e os extras,
// que AdView e InterstitialAd escrevem no Log.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private final boolean infantil;
    private final Bundle extras;

    private AdRequest(boolean infantil, Bundle extras) {
        this.infantil = infantil;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "tagForChildDirectedTreatment=" + infantil + " extras=" + extras;
    }

    public static final class Builder {
        private boolean infantil;
        private Bundle extras;

        /**
         * Only the last bundle is kept. The library keeps one per adapter class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tag) {
            infantil = tag;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(infantil, extras);
        }
    }
}
