// Stand-in for the ads SDK's AdRequest: no ad network runs here.
package com.google.android.gms.ads;

public class AdRequest {

	/** No ad was there to show. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {

		/** The device id may be null (no ANDROID_ID). */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
