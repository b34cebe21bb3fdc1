/*
 * Performs a blocking HTTP GET with ten-second connect and read timeouts and returns the body as
 * UTF-8 text only for status 200, otherwise null. The nested finally blocks close the stream and
 * disconnect on every path, including the early return and I/O exceptions.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the ad settings over HTTP. Runs on the calling (background) thread.
 */
public final class ConfigFetcher {

    /** Returns the UTF-8 body of a 200 answer, otherwise null. */
    public String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("GET");
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                // Reads 4096-byte chunks until -1, so the whole body is held in memory before
                // decoding.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
