/* Stand-in for the ad service (no registry serves its SDK): only what the app calls. */
package app.ads3;

/** The mediation adapter creator handed to the setting manager. */
public class MediationAdapterFactory {
}
