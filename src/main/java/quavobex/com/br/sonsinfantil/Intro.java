/*
 * Home screen that lets the user open one of the four sound screens and rotates two promotional
 * images every three seconds. A Timer fires on a background thread and posts each step to a
 * main-thread Handler. There, trocaImg compares each view's current background with known
 * drawables to pick the next one. The back key is intercepted to show an exit dialog instead of
 * closing at once, and onDestroy cancels the timer so the rotation stops with the screen.
 */
package quavobex.com.br.sonsinfantil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class Intro extends AppCompatActivity {

    private AdView adView;
    AdRequest adRequest;
    ImageView imgCen1;
    ImageView imgCen2;
    ImageView imgCen3;
    ImageView imgCen4;
    /**
     * Created while the activity is built on the main thread, so the Runnables posted to it run on
     * the UI thread, where views may be changed.
     */
    Handler handler = new Handler();
    Timer timerAsync;
    TimerTask timerTaskAsync;
    private ImageView imgErick;
    private ImageView imgJCDev;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        ChamaBanner();

        imgCen1 = findViewById(R.id.img_cen1);
        imgCen2 = findViewById(R.id.img_cen2);
        imgCen3 = findViewById(R.id.img_cen3);
        imgCen4 = findViewById(R.id.img_cen4);
        imgErick = findViewById(R.id.img_erick);
        imgJCDev = findViewById(R.id.img_jcdev);

        // Troca as imagens a cada 3 segundos na thread principal
        timerAsync = new Timer();
        // TimerTask.run executes on the Timer's own thread, which must not touch views, so it only
        // hands the work to handler.
        timerTaskAsync = new TimerTask() {
            @Override
            public void run(){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception, such as a view with no background, is printed, and the
                        // rotation simply tries again on the next tick.
                        try{
                            trocaImg();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // The first run is immediate (delay 0), then one runs every 3000 ms; for example, at 0 s,
        // 3 s and 6 s each view advances one step and is back on its starting image at 9 s.
        timerAsync.schedule(timerTaskAsync, 0 , 3000);
    }

    //Ao clicar no Botão Voltar
    @Override
    public boolean onKeyDown(final int key, final KeyEvent event){

        // Only the first event of a held key opens the dialog, so holding back does not stack
        // several dialogs.
        if (key == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){

            //Cria caixa de dialogo
            AlertDialog.Builder alertDialog  = new AlertDialog.Builder(this);

            //Acessa dados do Strings.xml
            alertDialog.setTitle(R.string.titulo_sair);
            alertDialog.setMessage(R.string.msg_confirmacaosair);

            // SE FOR SIM, FINALIZA O APLICATIVO
            alertDialog.setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The screen closes only on confirmation, because returning true below stops
                    // the default back action from closing it.
                    finish();
                }
            });

            // SE FOR NÂO, FICA NO APLICATIVO
            alertDialog.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                // Does nothing beyond the dialog's own dismissal, so the user stays on this
                // screen.
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            //Enviar uma avaliação para o Google Play para  meu aplicativo.
            alertDialog.setNeutralButton(R.string.avaliar, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                    // The market URI carries this app's own package id, the same value as
                    // APPLICATION_ID.
                    i.setData(Uri.parse("market://details?id=quavobex.com.br.sonsinfantil"));
                    startActivity(i);
                }
            });

            alertDialog.create().show();

            // True marks the key as handled, so the default back behavior does not also run.
            return true;
        }

        return super.onKeyDown(key,event);
    }

    @Override
    protected void onDestroy() {
        // Para o Timer das imagens junto com a tela
        timerAsync.cancel();
        super.onDestroy();
    }

    // Ação ao clicar na imagem de cada cenário
    public void SelecionarCenario(View view) {
        // Each of the four images maps to its own screen class; the new screen opens on top of
        // this one, so leaving it returns here.
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.img_cen1:
                i.setClass(this, Cen1.class);
                break;
            case R.id.img_cen2:
                i.setClass(this, Cen2.class);
                break;
            case R.id.img_cen3:
                i.setClass(this, Cen3.class);
                break;
            case R.id.img_cen4:
                i.setClass(this, Cen4.class);
                break;

        }

        startActivity(i);
    }

    //Função para carregar a publicidade
    public void ChamaBanner() {
        //Destroi banner se houver um criado anteriormente
        if (adView != null) {
            // This only runs on a repeated call, because the single call in onCreate finds adView
            // still null.
            adView.destroy();
        }

        //Chama o layout da página
        adView = findViewById(R.id.banner);

        // bandeira para sugerir conteúdo G
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        // cria banner
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();

        //Anexa o Banner
        adView.loadAd(adRequest);

    }

    /**
     * Each view cycles through a fixed ring of three drawables: the one it shows now is replaced
     * by the next, and the third wraps back to the first. Backgrounds are matched by ConstantState
     * because drawables loaded from the same resource share one, while the Drawable objects
     * themselves differ.
     */
    private void trocaImg() {
        if(imgErick.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.puzzle_patrulha_canina).getConstantState())){
            // For the first view, setting 0 clears the current background before the next is set;
            // the second view sets its next drawable directly.
            imgErick.setBackgroundResource(0);
            imgErick.setBackgroundResource(R.drawable.patrulha);
        }else if(imgErick.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.patrulha).getConstantState())){
            imgErick.setBackgroundResource(0);
            imgErick.setBackgroundResource(R.drawable.patrulha_pintar);
        }else if(imgErick.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.patrulha_pintar).getConstantState())){
            imgErick.setBackgroundResource(0);
            imgErick.setBackgroundResource(R.drawable.puzzle_patrulha_canina);
        }

        // If a background matches none of its three drawables, no branch runs and that view keeps
        // its image on every tick.
        if(imgJCDev.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.sons_infantil).getConstantState())){
            imgJCDev.setBackgroundResource(R.drawable.sub);
        }else if(imgJCDev.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.sub).getConstantState())){
            imgJCDev.setBackgroundResource(R.drawable.canciones);
        }else if(imgJCDev.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.canciones).getConstantState())){
            imgJCDev.setBackgroundResource(R.drawable.sons_infantil);
        }
    }




}
