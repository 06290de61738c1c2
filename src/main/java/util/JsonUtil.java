package util;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON text and back, for the lists the app keeps in SharedPreferences.
 */
public class JsonUtil {

    /**
     * Pass a Type, such as a type token's getType(), so a List keeps its element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }
}
