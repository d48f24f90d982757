package app.ads3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream {
  public final HttpURLConnection connection;

  public HttpResponseStream(final HttpURLConnection connection) throws IOException {
    super(openStream(connection));
    this.connection = connection;
  }

  @Override
  public void close() throws IOException {
    super.close();
    connection.disconnect();
  }

  // Falls back to the error stream when the response body cannot be opened; without an error
  // body the original failure is thrown.
  private static InputStream openStream(final HttpURLConnection connection) throws IOException {
    try {
      return connection.getInputStream();
    } catch (final IOException e) {
      final InputStream error = connection.getErrorStream();
      if (error == null) {
        throw e;
      }
      return error;
    }
  }
}
