/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads;

/** An ad error; j is its message. */
public class b_2 {
    public final String j;

    public b_2(String message) {
        this.j = message;
    }
}
