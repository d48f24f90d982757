/*
 * Mutable holder for one BoundService reference, null until a caller sets it.
 */
package app.ads3;

public final class ServiceRef {
    public BoundService service;
}
