/*
 * Shows a splash screen with a child-directed banner, loads an interstitial ad, and after five
 * seconds either shows that ad or opens Intro. When the ad is closed, its listener also opens
 * Intro, so one of the two paths leads on from the splash. onDestroy cancels the pending timer and
 * removes the listener so neither path runs after the screen is gone.
 */
package quavobex.com.br.sonsinfantil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
    private InterstitialAd interstitial;
    AdRequest adRequest;
    private AdView adView;
    private Handler h;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Runs after setContentView because ChamaBanner looks up the banner view in this layout.
        ChamaBanner();
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_ID));


        // Create ad request.
        Bundle extras = new Bundle();
        // Caps ad content at the "G" rating and tags the request as child-directed, the same
        // settings the banner uses.
        extras.putString("max_ad_content_rating", "G");
        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        h = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // If the interstitial has not loaded within the 5000 ms delay, Intro opens at
                // once; otherwise Intro opens only from onAdClosed.
                if(interstitial.isLoaded()) {
                    interstitial.show();
                }else{
                    IniciaApp();
                }

            }
        };
        h.postDelayed(r, 5000); // delay time in milliseconds


        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                IniciaApp();
            }
        });
    }

    public void IniciaApp() {
        // Finishing the splash takes it off the back stack, so pressing Back in Intro does not
        // return here.
        finish();
        Intent it = new Intent();
        it.setClass(this, Intro.class);
        startActivity(it);
    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Quem saiu antes dos 5 s não volta ao app: cancela a espera e o menu ao fechar o anúncio
        h.removeCallbacksAndMessages(null);
        interstitial.setAdListener(null);
        super.onDestroy();
        displayInterstitial();
    }

    public void ChamaBanner() {
        // On a repeat call, the previous banner is destroyed before the view is looked up and
        // reloaded.
        if (adView != null) {
            adView.destroy();
        }
        adView = findViewById(R.id.banner);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        // definir valores aos parâmetros
        final AdRequest.Builder builder = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true);
        adView.loadAd(builder.build());

    }

}
