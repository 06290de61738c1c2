package stark.common.basic.utils;

import android.content.Context;

/**
 * Stand-in for the stark framework's SPUtil; written from its callers in this app. Strings kept
 * in the app's private SharedPreferences.
 */
public class SPUtil {

    private static final String NAME = "stk_sp";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
