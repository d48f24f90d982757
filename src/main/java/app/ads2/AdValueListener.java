/*
 * Callback interface that receives an int code and a boolean flag.
 */
package app.ads2;

public interface AdValueListener {
    void onCode(int code);

    void onFlag(boolean flag);
}
