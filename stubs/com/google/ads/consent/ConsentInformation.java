// Stand-in for the ads-consent service: with no consent server here, the user's location is unknown, so consent applies.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) {
	return INSTANCE;
    }

    /** Whether the user must be asked for consent. */
    public boolean h() {
	// Always true here; the real consent service decides from the user's location.
	return true;
    }
}
