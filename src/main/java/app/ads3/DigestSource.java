/*
 * Exposes a content length and a way to feed content into several MessageDigest instances in one
 * call, controlled by a long and an int argument, which may fail with IOException.
 */
package app.ads3;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    long getLength();

    void updateDigests(MessageDigest[] messageDigestArr, long j, int i) throws IOException;
}
