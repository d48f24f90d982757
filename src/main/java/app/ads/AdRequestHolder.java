package app.ads;

import client.AdRequestData;

/**
 * Represents a request for an ad.
 */
public class AdRequestHolder {

    public final AdRequestData adRequest;

    public AdRequestHolder(AdRequestBuilder builder) {
        // Copies the builder's current parameters, so changes to the builder after construction
        // are not seen by this request.
        this.adRequest = new AdRequestData(builder.adRequest);
    }

    /** A builder for constructing ad requests. */
    public static class DefaultAdRequestBuilder extends AdRequestBuilder<DefaultAdRequestBuilder> {
    }
}
