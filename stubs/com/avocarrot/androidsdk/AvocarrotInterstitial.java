// Stand-in for the Avocarrot SDK's interstitial ad, named only as a field type; no ad is shown.
package com.avocarrot.androidsdk;

public class AvocarrotInterstitial {
}
