/*
 * Checks the splash screen. Opened the way the launcher opens it, it must start Intro and finish
 * after five seconds. A back press followed by destroy within those seconds must start nothing.
 */
package quavobex.com.br.sonsinfantil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    // Abre o app pelo launcher, como o aparelho faz, e segue até o menu
    @Test
    public void abreOMenuDepoisDeCincoSegundos() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the first test also checks that the
        // launcher entry is the screen that leads to Intro.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> inicial =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(inicial, launcher).setup().get();

        // idleFor advances the main looper's clock by five seconds and runs the tasks due by then,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent proxima = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intro.class.getName(), proxima.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // Quem volta antes dos 5 s sai do app: nem anúncio nem menu depois disso
    @Test
    public void voltarAntesDosCincoSegundosNaoAbreOMenu() {
        ActivityController<Splash> controle = Robolectric.buildActivity(Splash.class).setup();
        controle.get().onBackPressed();
        controle.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Null here means the delayed step posted at setup did not start any activity after back
        // and destroy.
        assertNull(shadowOf(controle.get()).getNextStartedActivity());
    }
}
