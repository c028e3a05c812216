/*
 * Drives every scenario screen in TABELA and checks what each screen asks of the ad service. The
 * first test clicks each image in order and reads the player the activity holds in its field mp
 * after every click. It checks that this player uses the matching raw sound and is started, while
 * the previous one has been released. Back then finishes the screen, and teardown must release the
 * last player. The second test builds each screen and reads what it logs under the tag AdMob,
 * where AdView and InterstitialAd write each request's text.
 */
package quavobex.com.br.sonsinfantil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class CenariosTest {

    // Cada cenário, as imagens da tela e o som de cada uma
    private static final Object[][] TABELA = {
            {Cen1.class, new int[]{R.id.img_galo, R.id.img_galinha, R.id.img_burro, R.id.img_vaca, R.id.img_bode, R.id.img_ovelha},
                    new int[]{R.raw.galo, R.raw.galinha, R.raw.burro, R.raw.vaca, R.raw.bode, R.raw.ovelha}},
            {Cen2.class, new int[]{R.id.img_lobo, R.id.img_leao, R.id.img_sapo, R.id.img_serpente, R.id.img_baleia, R.id.img_urso_polar},
                    new int[]{R.raw.lobo, R.raw.leao, R.raw.sapo, R.raw.serpente, R.raw.baleia, R.raw.urso_polar}},
            {Cen3.class, new int[]{R.id.img_cachorro, R.id.img_gato, R.id.img_macaco, R.id.img_elefante, R.id.img_porco, R.id.img_peru},
                    new int[]{R.raw.cachorro, R.raw.gato, R.raw.macaco, R.raw.elefante, R.raw.porco, R.raw.peru}},
            {Cen4.class, new int[]{R.id.img_carro, R.id.img_moto, R.id.img_policia, R.id.img_ambulancia, R.id.img_aviao, R.id.img_trem},
                    new int[]{R.raw.carro, R.raw.moto, R.raw.policia, R.raw.ambulancia, R.raw.aviao, R.raw.trem}},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void cadaImagemTocaSeuSom() throws Exception {
        // Giving every data source an empty MediaInfo lets the shadow player treat any resource
        // the activity sets as known media.
        ShadowMediaPlayer.setMediaInfoProvider(fonte -> new MediaInfo());
        for (Object[] linha : TABELA) {
            ActivityController<?> controle = Robolectric.buildActivity((Class<? extends Activity>) linha[0]).setup();
            Activity cena = controle.get();
            int[] imagens = (int[]) linha[1];
            int[] sons = (int[]) linha[2];
            MediaPlayer anterior = null;
            for (int i = 0; i < imagens.length; i++) {
                cena.findViewById(imagens[i]).performClick();
                MediaPlayer mp = tocando(cena);
                assertEquals(sons[i], shadowOf(mp).getSourceResId());
                assertEquals(State.STARTED, shadowOf(mp).getState());
                if (anterior != null) {
                    // Requiring STARTED for the new player and END for the old one also means each
                    // click must create a new player rather than reuse the last one.
                    assertEquals(State.END, shadowOf(anterior).getState());
                }
                anterior = mp;
            }
            cena.onBackPressed();
            assertTrue(cena.isFinishing());
            controle.pause().stop().destroy();
            // At this point anterior holds the last clicked image's player, so destroying the
            // screen must release it.
            assertEquals(State.END, shadowOf(anterior).getState());
        }
    }

    // Todo anúncio que uma tela pede (banner e tela cheia) é marcado como infantil e limitado a conteúdo G
    @Test
    public void anunciosSaoInfantis() {
        Class<?>[] telas = {Splash.class, Intro.class, Cen1.class, Cen2.class, Cen3.class, Cen4.class};
        for (Class<?> tela : telas) {
            ShadowLog.clear();
            Robolectric.buildActivity(tela.asSubclass(Activity.class)).setup();
            List<LogItem> pedidos = ShadowLog.getLogsForTag("AdMob");
            // Intro must make exactly one request and every other screen two; the screen name
            // serves as the failure message.
            assertEquals(tela.getSimpleName(), tela == Intro.class ? 1 : 2, pedidos.size());
            for (LogItem pedido : pedidos) {
                // The logged text is AdRequest.toString, so the G rating has to come from the
                // extras Bundle printed after the child-directed flag.
                assertTrue(tela.getSimpleName() + ": " + pedido.msg,
                        pedido.msg.contains("tagForChildDirectedTreatment=true")
                                && pedido.msg.contains("max_ad_content_rating=G"));
            }
        }
    }

    /**
     * getDeclaredField looks only at the runtime class, and get is called without setAccessible.
     * So mp must be declared in each scenario class itself and be visible from this package.
     */
    private static MediaPlayer tocando(Activity cena) throws Exception {
        return (MediaPlayer) cena.getClass().getDeclaredField("mp").get(cena);
    }
}
