// Stand-in (stubs/) do banner do AdMob, um serviço de anúncios que não é reconstruído aqui:
// uma View vazia que o layout infla; nenhum banner é carregado nem mostrado, o pedido só vai para o Log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdMob", "banner " + adRequest);
    }

    public void destroy() {
    }
}
