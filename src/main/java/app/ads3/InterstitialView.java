/*
 * Joins client.AdClickable and AdLifecycle into one type without adding methods.
 */
package app.ads3;

public interface InterstitialView extends client.AdClickable, AdLifecycle {
}
