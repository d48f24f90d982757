/*
 * Container over a ByteSource covering the next limit bytes. The constructor records the start
 * position, moves the source past those bytes and records the end. close does nothing, and
 * toString wraps the source's text.
 */
package app.ads3;

import app.logging.Loggers;

public final class ModelBuffer extends AbstractContainer {

    public ModelBuffer(final ByteSource source, final ContainerParser parser) {
        final long limit = source.buffer.limit();
        this.source = source;
        this.start = source.getPosition();
        source.setPosition(source.getPosition() + limit);
        this.end = source.getPosition();
        this.parser = parser;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        final String value = this.source.toString();
        // The capacity is the text length plus 7: six characters for model( and one for the
        // closing parenthesis.
        return new StringBuilder(String.valueOf(value).length() + 7).append("model(").append(value).append(")").toString();
    }
    static {
        Loggers.register(ModelBuffer.class);
    }
}
