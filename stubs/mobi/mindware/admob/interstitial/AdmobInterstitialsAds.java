// Stand-in for the AdMob interstitial library: ad services are not rebuilt here, and no ad ever arrives.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

/** Status: 2 = ready to show and 5 = to be loaded again, as the app reads them; 1 = requested, 3 = shown. */
public class AdmobInterstitialsAds {
	public int Status;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		Status = 0;
	}

	/** No ad arrives here, so a request stays at 1 and never becomes ready. */
	public void LoadAd(BA ba) {
		Status = 1;
	}

	public void Show(BA ba) {
		Status = 3;
	}
}
