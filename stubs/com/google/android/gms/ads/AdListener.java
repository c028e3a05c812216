// Stand-in (stubs/) do AdListener do AdMob: só o evento que o app usa.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
