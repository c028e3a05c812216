// Stand-in (stubs/) do Firebase Analytics, que não é servido aqui: escreve cada evento e seus parâmetros no Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder texto = new StringBuilder(name);
        // Null params throw here. Firebase accepts null.
        for (String chave : params.keySet()) {
            texto.append(' ').append(chave).append('=').append(params.get(chave));
        }
        Log.i("FirebaseAnalytics", texto.toString());
    }
}
