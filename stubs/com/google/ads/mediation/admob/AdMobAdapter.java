// Stand-in for the Google Mobile Ads SDK's AdMob adapter: no ad server here; the class only
// serves as the key under which network extras are added to an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
