/*
 * Downloads a URL's body as text on a background thread and reports the outcome to a listener on
 * the main thread. doInBackground reads the URL from its first argument and fetches it through
 * getWebPage. Any exception there sets the shared error field. onPostExecute then reads that field
 * to choose the success or failure callback.
 */
package com.torleno.islearn.play.ui;

import android.os.AsyncTask;

import com.torleno.islearn.coredomain.model.consts.DomainError;
import com.torleno.islearn.play.ui.interfaces.IHTTPRequestListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPRequest extends AsyncTask<String, String, String> {

    private IHTTPRequestListener mListener;
    /**
     * Used for both the connect and the read timeout, in milliseconds, so each phase gives up
     * after ten seconds.
     */
    private static final Integer TIMEOUT = 10000;
    /**
     * Written on the background thread and read in onPostExecute; it stays NO_ERROR unless the
     * fetch threw.
     */
    private DomainError error = DomainError.NO_ERROR;
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public HTTPRequest(IHTTPRequestListener listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... params) {

        // Only the first argument is read; any further ones are ignored.
        mUrl = params[0];
        String retVal = null;
        try {
            retVal = getWebPage(mUrl);
        } catch (Exception e) {
            e.printStackTrace();
            error = DomainError.SERVER_CONNECTION_ERROR;
        }
        return retVal;
    }

    private String getWebPage(String url) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        URL httpUrl = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) httpUrl.openConnection();
        try {
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT);
            // Any status other than 200 skips the body. An error status (400 and above) throws, so
            // onPostExecute reports a failure; any other returns an empty string.
            if (urlConnection.getResponseCode() == 200) {
                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                try {
                    String line;
                    while ((line = r.readLine()) != null) {
                        // readLine drops line terminators, so each line gets "\n" added back; a
                        // non-empty body therefore always ends with a newline.
                        stringBuilder.append(line).append("\n");
                    }
                } finally {
                    r.close();
                }
            } else if (urlConnection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + urlConnection.getResponseCode());
            }
        } finally {
            // Runs even when reading fails or the error status throws.
            urlConnection.disconnect();
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (mListener != null) {
            if (error == DomainError.NO_ERROR) {
                mListener.onHTTPRequestSuccess(mUrl, response);
            } else {
                // After a failure retVal was never assigned, so response here is null.
                mListener.onHTTPRequestFail(DomainError.SERVER_CONNECTION_ERROR, "", response);
            }

        }

    }


}
