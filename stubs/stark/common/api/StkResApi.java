package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import callback.ResultCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

/**
 * Stand-in for the stark framework's resource server client; written from its callers in this
 * app. Instead of the network it answers from stk_res_data.json next to this class: "tags"
 * (hashid, name, children: the hashids of the child tags) and "resources" (the StkResBean fields
 * plus tags: the hashids of the tags the resource is filed under). The tag of a request is the
 * last path segment of its URL; a tag's resources are those filed under it or under any tag
 * below it. Answers come on the main thread, and not at all once the owner is destroyed.
 */
public class StkResApi {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static String dataText;

    /**
     * The paging parameters of a request; page counts from 1 (0 is taken as 1).
     */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * Answers a List of StkTagResBean: the page of the tag's child tags.
     */
    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback callback) {
        JsonObject data;
        try {
            data = loadData();
        } catch (IOException e) {
            deliver(owner, callback, false, e.getMessage(), null);
            return;
        }
        JsonObject tag = findTag(data, tagOf(url));
        if (tag == null) {
            deliver(owner, callback, false, "unknown tag " + tagOf(url), null);
            return;
        }
        List<StkTagResBean> children = new ArrayList<>();
        for (JsonElement child : childrenOf(tag)) {
            JsonObject childTag = findTag(data, child.getAsString());
            if (childTag != null) {
                children.add(GSON.fromJson(childTag, StkTagResBean.class));
            }
        }
        deliver(owner, callback, true, "success", page(children, params));
    }

    /**
     * Answers a List of StkResBean: the page of the tag's resources.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback callback) {
        JsonObject data;
        try {
            data = loadData();
        } catch (IOException e) {
            deliver(owner, callback, false, e.getMessage(), null);
            return;
        }
        List<StkResBean> resources = resourcesOf(data, tagOf(url), null);
        if (resources == null) {
            deliver(owner, callback, false, "unknown tag " + tagOf(url), null);
            return;
        }
        deliver(owner, callback, true, "success", page(resources, params));
    }

    /**
     * Answers a StkResSetBean: the page of the tag's resources whose name or description
     * contains the keyword (ignoring case).
     */
    public static void getTagResourceSetsList(LifecycleOwner owner, String url, String keyword, Map<String, String> params, ResultCallback callback) {
        JsonObject data;
        try {
            data = loadData();
        } catch (IOException e) {
            deliver(owner, callback, false, e.getMessage(), null);
            return;
        }
        List<StkResBean> resources = resourcesOf(data, tagOf(url), keyword.toLowerCase(Locale.ROOT));
        if (resources == null) {
            deliver(owner, callback, false, "unknown tag " + tagOf(url), null);
            return;
        }
        deliver(owner, callback, true, "success", new StkResSetBean(page(resources, params)));
    }

    private static void deliver(LifecycleOwner owner, ResultCallback callback, boolean success, String msg, Object result) {
        MAIN_HANDLER.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.onResult(success, msg, result);
            }
        });
    }

    private static String tagOf(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * The data as a fresh tree, so callers never share result objects.
     */
    private static synchronized JsonObject loadData() throws IOException {
        if (dataText == null) {
            try (InputStream in = StkResApi.class.getResourceAsStream("stk_res_data.json")) {
                if (in == null) {
                    throw new IOException("stk_res_data.json is missing");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                dataText = out.toString(StandardCharsets.UTF_8.name());
            }
        }
        return JsonParser.parseString(dataText).getAsJsonObject();
    }

    private static JsonObject findTag(JsonObject data, String hashid) {
        for (JsonElement tag : data.getAsJsonArray("tags")) {
            if (tag.getAsJsonObject().get("hashid").getAsString().equals(hashid)) {
                return tag.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray childrenOf(JsonObject tag) {
        return tag.has("children") ? tag.getAsJsonArray("children") : new JsonArray();
    }

    /**
     * The resources filed under the tag or a tag below it, in file order, filtered by the
     * lower-case keyword when there is one; null for an unknown tag.
     */
    private static List<StkResBean> resourcesOf(JsonObject data, String hashid, String keyword) {
        if (findTag(data, hashid) == null) {
            return null;
        }
        Set<String> tags = new HashSet<>();
        collectTags(data, hashid, tags);
        List<StkResBean> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("resources")) {
            JsonObject resource = element.getAsJsonObject();
            boolean filed = false;
            for (JsonElement tag : resource.getAsJsonArray("tags")) {
                filed |= tags.contains(tag.getAsString());
            }
            if (!filed) {
                continue;
            }
            StkResBean bean = GSON.fromJson(resource, StkResBean.class);
            if (keyword == null || bean.getName().toLowerCase(Locale.ROOT).contains(keyword)
                    || bean.getDesc().toLowerCase(Locale.ROOT).contains(keyword)) {
                list.add(bean);
            }
        }
        return list;
    }

    private static void collectTags(JsonObject data, String hashid, Set<String> tags) {
        JsonObject tag = findTag(data, hashid);
        if (tag == null || !tags.add(hashid)) {
            return;
        }
        for (JsonElement child : childrenOf(tag)) {
            collectTags(data, child.getAsString(), tags);
        }
    }

    private static <T> List<T> page(List<T> list, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.get("page")));
        int pageSize = Integer.parseInt(params.get("pageSize"));
        int from = Math.min((page - 1) * pageSize, list.size());
        int to = Math.min(from + pageSize, list.size());
        return new ArrayList<>(list.subList(from, to));
    }
}
