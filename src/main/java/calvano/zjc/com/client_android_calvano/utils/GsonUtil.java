package calvano.zjc.com.client_android_calvano.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses JSON with one shared Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * The JSON read as the given type, for instance a TypeToken's type.
     */
    public static Object getModel(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
