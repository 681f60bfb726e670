// Stand-in for the ad SDK, which can't be had here: no network and no real ads.
package com.facebook.ads;

public class AdSettings {
    /** Test devices only matter to the real ad server, so the stand-in keeps none. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
