// Stand-in (stubs/) do adaptador de mediação do AdMob: o app só usa a classe como chave dos extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
