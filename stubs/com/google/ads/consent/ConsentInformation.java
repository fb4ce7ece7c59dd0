// Stand-in for the ads-consent service: with no consent server here, the user's location is unknown, so consent applies.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
	if(instance == null)
	    instance = new ConsentInformation();
	return instance;
    }

    /** Whether the user must be asked for consent. */
    public boolean h() {
	return true;
    }
}
