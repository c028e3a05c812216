/*
 * Sound board screen that plays one sound per tapped image and shows child-directed ads. onCreate
 * logs a screen visit to Firebase Analytics, starts loading a full-screen ad and loads the banner.
 * tocarSom then replaces the single shared MediaPlayer in mp with the clip for the tapped image.
 * Pressing back tries to show the full-screen ad before the screen closes, and onDestroy frees
 * whatever player is left.
 */
package quavobex.com.br.sonsinfantil;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Cen1 extends AppCompatActivity {

    ImageView imgGalo;
    ImageView imgGalinha;
    ImageView imgBurro;
    ImageView imgVaca;
    ImageView imgBode;
    ImageView imgOvelha;
    AdView adView;

    /**
     * Holds at most one live player at a time; pararMusica and onDestroy release it and set the
     * field back to null.
     */
    MediaPlayer mp;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cen1);

        // Obtém o Firebase Analytics Instance.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // The screen name is sent as the Acesso_Tela parameter of the Log event, which is how the
        // four sound screens are told apart in the analytics data.
        bundle.putString("Acesso_Tela", "Ce1_Sons"); //nome da tela

        // Registro de Tela é feito no Firebase Analytics em Firebase Consolo
        analytics.logEvent("Log", bundle);

        // Tela Cheia Configração
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ID));
        Bundle extras = new Bundle();
        // Asks the ad network for general-audience (G) content, and the request is also tagged as
        // child-directed.
        extras.putString("max_ad_content_rating", "G");
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();
        // Loading runs in the background; displayInterstitial can only show the ad after this load
        // has finished.
        interstitial.loadAd(interstitialRequest);

        ChamaBanner();

        //Imagens
        imgGalo = findViewById(R.id.img_galo);
        imgGalinha = findViewById(R.id.img_galinha);
        imgBurro = findViewById(R.id.img_burro);
        imgVaca =  findViewById(R.id.img_vaca);
        imgBode = findViewById(R.id.img_bode);
        imgOvelha = findViewById(R.id.img_ovelha);


    }

    @Override
    public void onBackPressed() {
        // If the ad has not finished loading, nothing is shown and the screen still closes.
        displayInterstitial();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Covers both leaving by back and the system destroying the screen, so the last clip's
        // player is not kept alive.
        if(mp != null){
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    public void tocarSom(View view){
        switch (view.getId()){
            case R.id.img_galo:
                // Stops and releases the previous clip first, so a new tap cuts off the old sound
                // instead of playing over it.
                pararMusica();
                // MediaPlayer.create returns null when the clip cannot be prepared, which the null
                // check below handles.
                mp =  MediaPlayer.create(this, R.raw.galo);
                break;
            case R.id.img_galinha:
                pararMusica();
                mp =  MediaPlayer.create(this, R.raw.galinha);
                break;
            case R.id.img_burro:
                pararMusica();
                mp =  MediaPlayer.create(this, R.raw.burro);
                break;
            case R.id.img_vaca:
                pararMusica();
                mp =  MediaPlayer.create(this, R.raw.vaca);
                break;
            case R.id.img_bode:
                pararMusica();
                mp =  MediaPlayer.create(this, R.raw.bode);
                break;
            case R.id.img_ovelha:
                pararMusica();
                mp =  MediaPlayer.create(this, R.raw.ovelha);
                break;
        }

        // If the id matched no case, mp is left as it was, so a previous player, if any, is
        // started again.
        if(mp != null){
            mp.start();
        }

    }

    /**
     * Works when mp is already null; after any call mp is null.
     */
    public void pararMusica(){
        if(mp != null){
            mp.stop();
            mp.release();
            mp = null;
        }else{
            mp = null;
        }
    }

    public void ChamaBanner() {

        //Destroi banner se houver um criado anteriormente
        if (adView != null) {
            // On the first call from onCreate adView is still null, so this only runs if the
            // method is called again.
            adView.destroy();
        }

        //Chama o layout da página
        adView = findViewById(R.id.banner);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        //Cria banner
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();

        //Anexa o Banner
        adView.loadAd(adRequest);

    }

    /**
     * Shows the full-screen ad only once its load has completed; otherwise the call does nothing.
     */
    public void displayInterstitial(){
        if(interstitial.isLoaded()){
            interstitial.show();
        }
    }
}
