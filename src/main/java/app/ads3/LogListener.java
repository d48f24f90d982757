/*
 * Callback for log messages at four levels, each tagged with a source object; only errors carry a
 * Throwable.
 */
package app.ads3;

public interface LogListener {

    void onError(com.google.android.gms.internal.ads.v_2 source, String message, Throwable throwable);

    void onDebug(com.google.android.gms.internal.ads.v_2 source, String message);

    void onTrace(com.google.android.gms.internal.ads.v_2 source, String message);

    void onWarning(com.google.android.gms.internal.ads.v_2 source, String message);
}
