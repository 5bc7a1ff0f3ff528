// Stand-in for the speech SDK's HTTP helpers (not served here): only what this app calls.
package sdk.http.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last endpoint configuration fetched from the entry service. */
public class DnsCacheStore {
    private static final String PREFS = "ssound_dns_cache";
    private static final String KEY = "entry_param_config";
    private static DnsCacheStore instance;
    private final SharedPreferences prefs;

    private DnsCacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized DnsCacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new DnsCacheStore(context);
        }
        return instance;
    }

    public String load() {
        return prefs.getString(KEY, "");
    }

    public void save(String config) {
        prefs.edit().putString(KEY, config).apply();
    }
}
