/*
 * Checks the Intro menu screen. Each image must open its scenario, and the back key must ask
 * through a dialog whether to leave, offering a store link or finishing. A repeated back key shows
 * nothing, two images rotate on a Timer, and destroying the screen cancels that Timer. JUnit
 * builds a fresh instance per test, so each test gets its own resumed Intro from the field.
 */
package quavobex.com.br.sonsinfantil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private final Intro intro = Robolectric.buildActivity(Intro.class).setup().get();

    @Test
    public void cadaImagemAbreSeuCenario() {
        int[] imagens = {R.id.img_cen1, R.id.img_cen2, R.id.img_cen3, R.id.img_cen4};
        Class<?>[] cenarios = {Cen1.class, Cen2.class, Cen3.class, Cen4.class};
        for (int i = 0; i < imagens.length; i++) {
            intro.findViewById(imagens[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent aberta = shadowOf(intro).getNextStartedActivity();
            assertEquals(cenarios[i].getName(), aberta.getComponent().getClassName());
        }
    }

    @Test
    public void voltarPerguntaSeQuerSair() {
        AlertDialog dialogo = voltar(0);
        assertEquals(intro.getString(R.string.titulo_sair), shadowOf(dialogo).getTitle().toString());
        assertEquals(intro.getString(R.string.msg_confirmacaosair), shadowOf(dialogo).getMessage().toString());

        clicar(dialogo, DialogInterface.BUTTON_NEUTRAL);
        Intent avaliar = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, avaliar.getAction());
        assertEquals(Uri.parse("market://details?id=quavobex.com.br.sonsinfantil"), avaliar.getData());

        // Back is pressed again as a first press to obtain a dialog for the positive button.
        clicar(voltar(0), DialogInterface.BUTTON_POSITIVE);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void voltarRepetidoNaoAbreDialogo() {
        // A repeat count of 1 marks a held key. Null means no dialog was shown in this test at
        // all.
        assertNull(voltar(1));
    }

    // O Timer roda em tempo real: o primeiro tique vem logo, os outros a cada 3 s
    @Test
    public void imagensGiramACadaTresSegundos() throws Exception {
        int[][] sequencias = {
                {R.drawable.puzzle_patrulha_canina, R.drawable.patrulha, R.drawable.patrulha_pintar},
                {R.drawable.sons_infantil, R.drawable.sub, R.drawable.canciones}};
        // The index tique % 3 gives 1, 2, then 0. After the first tick both images show their
        // second entries, and after the third tick they wrap back to the first.
        for (int tique = 1; tique <= 3; tique++) {
            // The Timer thread runs on the real clock, so the test sleeps. idle then runs whatever
            // the ticks posted to the main thread.
            Thread.sleep(tique == 1 ? 1000 : 3000);
            shadowOf(Looper.getMainLooper()).idle();
            assertMostra(R.id.img_erick, sequencias[0][tique % 3]);
            assertMostra(R.id.img_jcdev, sequencias[1][tique % 3]);
        }
    }

    // Fechado o menu, o Timer das imagens para e não segura mais a tela
    @Test
    public void fecharOMenuParaOTimer() {
        ActivityController<Intro> controle = Robolectric.buildActivity(Intro.class).setup();
        controle.pause().stop().destroy();
        // java.util.Timer throws IllegalStateException from schedule once it has been cancelled,
        // so this passes only if destroy cancels timerAsync.
        assertThrows(IllegalStateException.class, () -> controle.get().timerAsync.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    private void assertMostra(int imagem, int desenho) {
        // getDrawable returns a new object on each call, so the test compares ConstantState, which
        // drawables from the same resource share.
        assertSame(intro.getResources().getDrawable(desenho, null).getConstantState(),
                intro.findViewById(imagem).getBackground().getConstantState());
    }

    private AlertDialog voltar(int repeticoes) {
        // The arguments are down time, event time, action, key code and repeat count; a repeat
        // count of 0 marks a first press.
        intro.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeticoes));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // O clique do botão chega ao listener pela fila da thread principal
    private static void clicar(AlertDialog dialogo, int botao) {
        dialogo.getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
