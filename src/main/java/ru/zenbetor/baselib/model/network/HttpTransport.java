/*
 * Sends one blocking HTTP POST and returns the raw response body. Every failure becomes a
 * NetworkException, so callers handle a single unchecked type.
 */
package ru.zenbetor.baselib.model.network;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.zenbetor.baselib.model.exception.NetworkException;

public class HttpTransport {

    public byte[] post(Uri uri, byte[] body, String contentType) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.getOutputStream().write(body);
            // getResponseCode sends the request and can itself throw IOException, for example when
            // nothing listens on the port; that case lands in the catch below with code -1.
            int status = connection.getResponseCode();
            // Only 200 counts as success; 201 or 204 also throw, carrying that status as the code.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new NetworkException(status, "HTTP status " + status);
            }
            return connection.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new NetworkException(-1, e.toString());
        }
    }
}
