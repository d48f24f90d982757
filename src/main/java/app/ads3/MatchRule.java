/*
 * Immutable rule of name, priority, value and flag set; the constructor takes name, priority,
 * value, flags in that order.
 */
package app.ads3;

import java.util.Set;

public final class MatchRule {
    public final int priority;
    public final String name;
    public final Set flags;
    public final String value;

    public MatchRule(String name, int priority, String value, Set flags) {
        this.priority = priority;
        this.name = name;
        this.value = value;
        this.flags = flags;
    }
}
