/*
 * Interface extending IInterface with no added methods, for binder-backed service types.
 */
package app.ads3;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
