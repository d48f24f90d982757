/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package com.google.ads.mediation.admob;

/** The key under which AdMob's own network extras are stored. */
public class AdMobAdapter {
}
