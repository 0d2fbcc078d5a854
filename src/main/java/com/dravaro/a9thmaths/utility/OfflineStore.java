/*
 * Saves raw JSON text in the private preferences file "offline_store" under "books " plus the
 * sender type or "chapters " plus the book id, and reads it back through the same parse used for
 * fresh responses. A get with nothing stored, or with stored text that is not a list of objects,
 * returns null. isNetworkAvailable is true only when an active network exists and reports itself
 * connected.
 */
package com.dravaro.a9thmaths.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the fetched book and chapter lists for offline use, and tells whether there is a network.
 */
public class OfflineStore {
    public static ArrayList<JSONObject> getCachedBooks(Context context, String senderType) {
        return parse(prefs(context).getString("books " + senderType, null));
    }

    public static ArrayList<JSONObject> getCachedChapters(Context context, String bookId) {
        return parse(prefs(context).getString("chapters " + bookId, null));
    }

    public static void storeBooks(Context context, String senderType, String json) {
        // apply changes the in-memory preferences at once and writes to disk later, so a read
        // right after already sees the new value.
        prefs(context).edit().putString("books " + senderType, json).apply();
    }

    public static void storeChapters(Context context, String bookId, String json) {
        prefs(context).edit().putString("chapters " + bookId, json).apply();
    }

    /**
     * The objects of a JSON list, or null when the text is none.
     */
    public static ArrayList<JSONObject> parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<JSONObject> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object throws here, so one bad entry makes the whole
                // result null; an empty array gives an empty list, not null.
                items.add(array.getJSONObject(i));
            }
            return items;
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("offline_store", Context.MODE_PRIVATE);
    }
}
