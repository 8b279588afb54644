// Stand-in for XDroidMvp's SharedPref: settings in one SharedPreferences file, written with commit().
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
  private static SharedPref instance;
  private final SharedPreferences prefs;

  private SharedPref(Context context) { prefs = context.getSharedPreferences("xdroid_cache", Context.MODE_PRIVATE); }

  /** A non-null context rebuilds the instance from its application; null returns the last one. */
  public static synchronized SharedPref getInstance(Context context) {
    if (context != null) instance = new SharedPref(context.getApplicationContext());
    return instance;
  }

  public String getString(String key, String def) { return prefs.getString(key, def); }

  public void putString(String key, String value) { prefs.edit().putString(key, value).commit(); }

  public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }

  public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).commit(); }

  public void clear() { prefs.edit().clear().commit(); }
}
