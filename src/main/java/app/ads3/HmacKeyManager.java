/*
 * Wraps a set of MAC keys in an HmacPrimitive after checking that each HMAC entry carries the
 * output prefix its parameters expect. The singleton INSTANCE performs that wrapping. KEY_MANAGER,
 * built once in the static initializer, ties HmacKey to MacPrimitive through HmacKeyFactory.
 */
package app.ads3;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.ads.text.Strings;
import app.ads.util.KeyParameters;

public final class HmacKeyManager implements PrimitiveKeyManager {
    public static final HmacKeyManager INSTANCE = new HmacKeyManager();
    public static final KeyManagerBase KEY_MANAGER;

    @Override
    public final Object validatePrimitiveSet(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        Iterator iterator = primitiveSet.getAll().iterator();

        while (iterator.hasNext()) {
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) iterator.next()) {
                KeyParameters parameters = entry.parameters;
                if (parameters instanceof HmacParameters) {
                    HmacParameters hmacParameters = (HmacParameters) parameters;
                    byte[] prefixBytes = entry.outputPrefixBytes;
                    // The prefix bytes are copied before fromBytes receives them, so the entry's
                    // own array is not passed on; a null array passes through as null.
                    OutputPrefix prefix = OutputPrefix.fromBytes(
                            prefixBytes == null ? null : Arrays.copyOf(prefixBytes, prefixBytes.length));
                    // A matching prefix moves on to the next entry. Entries with non-HMAC
                    // parameters are not checked, and an empty set goes straight to the wrapper.
                    if (prefix.equals(hmacParameters.getOutputPrefix())) {
                        continue;
                    }
                    String variant = String.valueOf(hmacParameters.getVariant());
                    String expected = hmacParameters.getOutputPrefix().toString();
                    String actual = prefix.toString();
                    // The message names the variant, the expected prefix and the actual prefix,
                    // and the first mismatch aborts validation.
                    throw new GeneralSecurityException(Strings.concat(MessageBuilder.concat("Mac Key with parameters ",
                            variant, " has wrong output prefix (", expected, ") instead of ("), actual, ")"));
                }
            }
        }
        return new HmacPrimitive(primitiveSet);
    }

    @Override
    public final Class getPrimitiveClass() {
        return MacPrimitive.class;
    }

    @Override
    public final Class getKeyClass() {
        return MacPrimitive.class;
    }


    static {
        KEY_MANAGER = new KeyManagerWrapper(HmacKey.class, MacPrimitive.class, HmacKeyFactory.INSTANCE);
    }
}
