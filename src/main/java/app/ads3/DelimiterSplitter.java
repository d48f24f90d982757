/*
 * Keeps two shared values made by j_2.q, one from a ':' matcher and one from a '*' matcher, plus
 * per-instance position, offset and a token list.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.List;

public final class DelimiterSplitter {
    public static final com.google.android.gms.internal.ads.j_2 colonSplitter = com.google.android.gms.internal.ads.j_2.q(new SingleCharMatcher(':'));
    public static final com.google.android.gms.internal.ads.j_2 starSplitter = com.google.android.gms.internal.ads.j_2.q(new SingleCharMatcher('*'));

    public int position;
    public final List tokens = new ArrayList<>();
    public int offset = 0;
}
