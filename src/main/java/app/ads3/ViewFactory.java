/*
 * Declares one operation: resolving a ViewRequestSpec to a ViewModuleBuilder.
 */
package app.ads3;

public interface ViewFactory {
   ViewModuleBuilder resolve(ViewRequestSpec spec);
}
