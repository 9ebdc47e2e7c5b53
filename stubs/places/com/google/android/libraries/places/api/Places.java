// Stand-in for Google's Places SDK, which is not served: only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

/** Remembers that the app initialised Places with its key. */
public final class Places {

    private static String sApiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        sApiKey = apiKey;
    }

    public static boolean isInitialized() {
        return sApiKey != null;
    }
}
