/*
 * Mutable start and end times, both starting at the same sentinel value.
 */
package app.ads3;

public final class TimeRange {
    public long startUs = -9223372036854775807L;
    public long endUs = -9223372036854775807L;
}
