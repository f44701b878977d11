// Stand-in for the Google Mobile Ads SDK's AdView: a plain banner bearing the word "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setPadding(32, 0, 32, 0);
        setHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
        setVisibility(View.VISIBLE);
    }

    /** Releases the ad; the banner shows nothing after. */
    public void destroy() {
        setVisibility(View.GONE);
    }
}
