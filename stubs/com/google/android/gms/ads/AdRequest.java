// Stand-in (stubs/) do AdRequest do AdMob, um serviço de anúncios que não é reconstruído aqui:
// o pedido não vai a lugar nenhum; nenhum anúncio é buscado.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public static final class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
