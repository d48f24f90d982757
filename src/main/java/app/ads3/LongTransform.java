/*
 * Single-method interface that maps one long value to another long.
 */
package app.ads3;

public interface LongTransform {
    long apply(long value);
}
