/*
 * Final class with no fields or methods; instances carry no state.
 */
package app.ads3;

public final class EmptyHolder {
}
