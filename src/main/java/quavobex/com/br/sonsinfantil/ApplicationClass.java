/*
 * Application subclass whose startup only runs the default onCreate.
 */
package quavobex.com.br.sonsinfantil;

import android.app.Application;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
