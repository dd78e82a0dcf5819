// Stand-in for the MoPub banner view: an empty FrameLayout that takes its place in the layout.
// No ad network is reached, so no banner is ever loaded or shown.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * No ad server here: nothing is requested.
	 */
	public void loadAd() {
	}

	public void setBannerAdListener(BannerAdListener listener) {
	}

	public void destroy() {
	}
}
