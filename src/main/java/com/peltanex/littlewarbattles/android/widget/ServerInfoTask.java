/*
 * Fetches a JSON document over an HTTP GET in the background and passes its "online" field to a
 * MyWidgetProviderSimple. doInBackground hands the widget array to fetchServerInfo. That method
 * keeps the widget, opens the connection and lets parseOnlineCount read and parse the body.
 * onPostExecute then calls the widget's updateTexts on the main thread. If a step fails, the error
 * is printed and the count reported is 0.
 */
package com.peltanex.littlewarbattles.android.widget;

import android.os.AsyncTask;
import android.util.Log;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final public class ServerInfoTask extends AsyncTask {


    /**
     * Assigned in the background from params[0] and read in onPostExecute, which AsyncTask runs
     * after doInBackground finishes.
     */
    private MyWidgetProviderSimple widget;


    private static String HTTP_ROOT = "http://widget-server.example:7778";
    private static String ONLINE_URL = "/serverInfo";

    // Reads the whole response and returns its "online" value
    final private static int parseOnlineCount(InputStream stream) {
        // Stays 0 on an IOException. Other exceptions, such as a parse failure, still pass through
        // the finally that closes the stream and are caught in fetchServerInfo.
        int count = 0;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;
        StringBuilder data = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so one is appended back to each line.
                data.append(line).append("\n");

            }
            JsonReader jsonReader = new JsonReader();
            JsonValue value = jsonReader.parse(data.toString());
            count = value.getInt("online");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Builds the result array for onPostExecute. Any exception from connecting, reading or parsing
     * is caught here, and online stays 0.
     */
    final private String[] fetchServerInfo(MyWidgetProviderSimple... params) {


        int online = 0;
        this.widget = params[0];
        // Only index 0 is filled; the other slots stay null, and updateTexts reads only the first.
        String[] retText = new String[10];
        try {
            URL url = new URL(HTTP_ROOT + ONLINE_URL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading may each wait up to 30 seconds before failing into the catch.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            conn.connect();

            InputStream stream = conn.getInputStream();
            online = parseOnlineCount(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.d("asd us","" + online);
        // Example: a body with online 12 gives "12". A failed request gives "0", the same text as
        // an empty server.
        retText[0] = ""+online;


        return retText;
    }

    @Override
    final protected Object doInBackground(Object[] params) {
        // The cast holds because the widget calls execute with a MyWidgetProviderSimple[] array.
        return fetchServerInfo((MyWidgetProviderSimple[]) params);
    }

    @Override
    final protected void onPostExecute(Object result) {
        String[] data = (String[]) result;
        Log.d("debug", "Updated brow:" + data[0]);
        widget.updateTexts(data);
    }



}
