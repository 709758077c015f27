// Stand-in for AdMob's mediation adapter, an ad service not rebuilt here: it only names the
// network that request extras are meant for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
