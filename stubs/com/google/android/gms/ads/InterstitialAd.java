// Stand-in (stubs/) do anúncio em tela cheia do AdMob, um serviço de anúncios que não é reconstruído aqui:
// loadAd escreve o pedido no Log e deixa um anúncio carregado; show o consome e avisa onAdClosed,
// como quando a pessoa fecha o anúncio.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This works without setAdUnitId. The library's loadAd throws IllegalStateException in that
     * case.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdMob", "interstitial " + adRequest);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
