/*
 * Stateless singleton that casts its argument to f80 and passes it an error built by wb2.b with
 * code 1003.
 */
package app.ads3;

public final class ErrorReporter implements m71 {

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public final void h(Object displayController) {
        ((f80) displayController).o(wb2.b(new ad2(1), 1003));
    }

}
