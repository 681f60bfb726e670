// Stand-in for the ad SDK, which can't be had here: no network and no real ads.
package com.facebook.ads;

/**
 * Empty, unlike the SDK's AdError, which carries an error code and message.
 */
public class AdError {
}
