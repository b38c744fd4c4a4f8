/*
 * Performs an HTTP GET and returns the whole response body as text. fetch opens the connection and
 * passes its stream to readStream. readStream reads the stream line by line, ends each line with a
 * newline and closes the stream. Any exception in fetch is logged under its type and turned into a
 * null return, which callers must handle.
 */
package app.loader;

import android.util.Log;

import app.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHandler {
    public final String readStream(InputStream in) {
        BufferedReader reader = null;

        StringBuilder result = new StringBuilder();

        // No charset is given, so the platform default charset decodes the bytes.
        reader = new BufferedReader(new InputStreamReader(in));

        String line;

        try {

            while ((line = reader.readLine()) != null) {

                // readLine drops line terminators, so each line gets exactly one newline back;
                // "a\r\nb" is returned as "a\nb\n".
                result.append(line).append('\n');

            }

        } catch (IOException e) {

            // After a read error the text gathered so far is still returned.
            e.printStackTrace();

        } finally {

            try {

                in.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

        return result.toString();
    }

    /**
     * @param url accepts a string url value
     * @return string response, or null on failure
     */
    public String fetch(String url){
        try {
            URL urlObj;

            urlObj = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();

            connection.setRequestMethod("GET");

            // The status is requested but not compared; for an error status getInputStream throws
            // an IOException, and fetch then returns null.
            connection.getResponseCode();

            InputStream in = new BufferedInputStream(connection.getInputStream());

            return readStream(in);

        } catch (MalformedURLException e) {
            Log.d("HttpHandler", StringUtils.newBuilder("MalformedURLException: ").append(e.getMessage()).toString());
        } catch (ProtocolException e) {
            Log.d("HttpHandler", StringUtils.newBuilder("ProtocolException: ").append(e.getMessage()).toString());
        } catch (IOException e) {
            Log.d("HttpHandler", StringUtils.newBuilder("IOException: ").append(e.getMessage()).toString());
        } catch (Exception e) {
            Log.d("HttpHandler", StringUtils.newBuilder("Exception: ").append(e.getMessage()).toString());
        }

        return null;
    }
}
