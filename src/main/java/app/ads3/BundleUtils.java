/*
 * Static Bundle helpers that tolerate missing data: an absent nested bundle reads as a new empty
 * Bundle, and null lists or values are not stored.
 */
package app.ads3;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtils {

  public static Bundle getBundleOrEmpty(Bundle bundle, String key) {
    Bundle valueBundle = bundle.getBundle(key);
    if (valueBundle == null) {
      return new Bundle();
    }
    return valueBundle;
  }

  public static void putStringList(Bundle bundle, String key, List list) {
    if (list != null) {
      // Copies into a new ArrayList, so the caller's list is not the object handed to the bundle.
      bundle.putStringArrayList(key, new ArrayList<>(list));
    }
  }

  public static void putStringIfEnabled(
      Bundle bundle, String key, String value, boolean flag) {
    if (flag && value != null) {
      bundle.putString(key, value);
    }
  }

}
