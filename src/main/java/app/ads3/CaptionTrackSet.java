/*
 * Creates one closed-caption track for each input format, checks each format's MIME type, and
 * copies its caption fields into a fresh format on the new track.
 */
package app.ads3;

import java.util.List;

import app.checks.Checks;

public final class CaptionTrackSet {
    public final List formats;
    /**
     * Sized to the format list in the constructor; createTracks fills slot i with the track made
     * for format i.
     */
    public final SampleOutput[] outputs;

    public final void createTracks(final OutputSink output, final TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; ++i) {
            idGenerator.next();
            final SampleOutput trackOutput = output.track(idGenerator.trackId(), 3);
            final AdFormat format = (AdFormat)this.formats.get(i);
            final String mimeType = format.sampleMimeType;
            // Only the CEA-608 and CEA-708 caption MIME types pass this check, and the message
            // names the type that failed.
            Checks.ensureArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)));
            String id;
            // A format with no id of its own takes the generator's format id, which reflects the
            // next() call above.
            if ((id = format.id) == null) {
                id = idGenerator.formatId();
            }
            final AdFormatBuilder builder = new AdFormatBuilder();
            builder.id = id;
            builder.setSampleMimeType(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            trackOutput.setFormat(new AdFormat(builder));
            outputs[i] = trackOutput;
        }
    }

    public CaptionTrackSet( final List formats) {
        this.formats = formats;
        outputs = new SampleOutput[formats.size()];
    }
}
