// Stand-in for the maker's framework (stark.*), which no registry serves: key-value settings in
// one SharedPreferences file; objects are kept as JSON (Gson) under a key made from their Type.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {

    private static final String FILE = "stk_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** The object stored for this type, or null when there is none. */
    public static <T> T getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object obj, Type type) {
        sp(context).edit().putString(type.toString(), new Gson().toJson(obj, type)).apply();
    }
}
