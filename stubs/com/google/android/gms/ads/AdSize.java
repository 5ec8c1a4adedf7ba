// Stand-in for the ads SDK's AdSize (no version of the SDK is served here): the one size the
// app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
