/*
 * Holds two nullable Long values read from a serialized string and written back as a map with
 * Integer keys 0 and 1.
 */
package app.ads3;

import java.util.HashMap;

public final class LongPairMap extends SerializedMap {
    public Long firstValue;
    public Long secondValue;

    public LongPairMap(final String s) {
        super();
        final HashMap map = parse(s);
        // If parsing yields null both values stay null, and a missing key also gives null.
        if (map != null) {
            this.firstValue = (Long)map.get(0);
            this.secondValue = (Long)map.get(1);
        }
    }

    @Override
    public final HashMap toMap() {
        final HashMap<Integer, Long> hashMap = new HashMap<Integer, Long>();
        hashMap.put(0, this.firstValue);
        hashMap.put(1, this.secondValue);
        return hashMap;
    }
}
