/*
 * Mutable, publicly writable progress record of one ad request, with no synchronization.
 */
package app.ads3;

public final class AdRequestState {

    public boolean started = false;

    public boolean finished = false;

    public long timestampMillis = 0;

    public rg error = null;

    public String adUnitId;
}
