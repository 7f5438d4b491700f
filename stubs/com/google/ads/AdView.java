// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is an empty
// view that loads nothing and reaches no network.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    /**
     * Size and ad unit id are ignored and not stored, unlike the real banner view, which keeps
     * them for loading.
     */
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
    }
}
