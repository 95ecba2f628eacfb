// Stand-in for the Xiaomi ad SDK's banner (the ad service is not rebuilt): loadAndShow puts one
// plain placeholder, a solid block with the word "AD", into the config's banner container; a tap
// on it closes it. A destroyed banner loads nothing. Logs under the tag "MMAd".
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {
    private final String tagId;
    private boolean destroyed;

    public MMAdBanner(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void destroy() {
        Log.i("MMAd", "banner destroy " + tagId);
        destroyed = true;
    }

    public void loadAndShow(MMAdConfig config, final BannerAdInteractionListener listener) {
        Log.i("MMAd", "banner loadAndShow " + tagId);
        if (destroyed) {
            return;
        }
        final ViewGroup container = config.bannerContainer;
        final TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0, 90, 160));
        ad.setLayoutParams(new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        ad.setOnClickListener(v -> {
            container.removeView(ad);
            listener.onAdDismissed();
        });
        container.addView(ad);
        listener.onAdLoad();
        listener.onAdShow();
    }

    public interface BannerAdInteractionListener {
        void onAdLoad();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
