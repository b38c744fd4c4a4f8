/*
 * Downloads a JSON list of recommended apps on a background thread, fetches each app's icon image,
 * and hands the list to the host. The constructor requires the Context to implement OnDataLoaded.
 * doInBackground fills apps, and onPostExecute then delivers it on the main thread. Any exception
 * stops the loop, but entries already added are still delivered, so the list may be partial or
 * empty.
 */
package app.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import app.model.AppInfo;

import com.alpha.mods.dragons.advanced.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListLoader extends AsyncTask<Void, Void, Void> {
    public ArrayList<AppInfo> apps;
    public OnDataLoaded listener;
    public Context context;

    public interface OnDataLoaded {
        void onDataLoaded(ArrayList<AppInfo> result);
    }

    public AppListLoader(Context ctx) {
        // Verify the host implements the callback interface
        try {
            // Keep the host as the listener that receives the loaded apps
            listener = (OnDataLoaded) ctx;
        } catch (ClassCastException e) {
            // The host does not implement the interface, throw exception
            throw new ClassCastException(ctx.toString()+ " must implement OnDataLoaded");
        }
        context = ctx;
        apps = new ArrayList<>();
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // The address comes from a string resource; fetch returns null on failure, parsing
            // that null fails, and the catch below leaves apps empty.
            String jsonStr = new HttpHandler().fetch(context.getResources().getString(R.string.link_recommended_app));
            Log.e("info","try load apps");

            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray jsnArr = jsonObj.getJSONArray("apps");

            for (int i = 0; i < jsnArr.length(); i++) {
                // Each entry needs id, name and img keys; a missing key throws and ends the loop
                // at that entry.
                JSONObject jsnObj = (JSONObject) jsnArr.get(i);
                AppInfo app = new AppInfo();
                app.id = jsnObj.get("id").toString();
                app.name = jsnObj.get("name").toString();
                String url = jsnObj.get("img").toString();

                // Icons are fetched one at a time on this thread, with one connection per app; if
                // the bytes cannot be decoded, BitmapFactory returns null and the app keeps a null
                // icon.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.connect();

                InputStream iconStream = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(iconStream);
                iconStream.close();
                connection.disconnect();
                app.icon = bitmap;

                apps.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onPostExecute(Void r) {
        super.onPostExecute(r);
        // Runs on the UI thread and is reached after failures too, passing the same list object
        // this task filled.
        listener.onDataLoaded(apps);
    }
}
