/*
 * Callback interface that receives one untyped result object through onResult.
 */
package app.ads3;

public interface ResultCallback {
    void onResult(Object result);
}
