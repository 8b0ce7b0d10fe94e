// Stand-in for the maker's framework (stark.*), which no registry serves: the client of the
// resource server. The code's hosts https://res.example and https://resource.example are pointed at
// the server named by the system property stk.server (default http://127.0.0.1:8765), which
// stark.common.server.ResourceServer implements.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.IReqRetCallback;
import stark.common.bean.StkResourceBean;

public class StkApi {

    private static final String[] HOSTS = {"https://res.example", "https://resource.example"};

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          IReqRetCallback<? super List<StkResourceBean>> callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            List<StkResourceBean> list = null;
            try {
                JsonObject reply = get(url, params);
                msg = reply.has("msg") ? reply.get("msg").getAsString() : "";
                if (reply.has("data")) {
                    list = new Gson().fromJson(reply.get("data"), new TypeToken<List<StkResourceBean>>() {
                    }.getType());
                    success = true;
                }
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            boolean ok = success;
            String message = msg;
            List<StkResourceBean> data = list;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                callback.onResult(ok, message, data);
            });
        }).start();
    }

    /** A GET on the resource server; the reply's JSON object, or an exception naming the failure. */
    private static JsonObject get(String url, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(serverUrl(url));
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = "";
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                body = out.toString("UTF-8");
            }
            JsonObject reply;
            try {
                reply = new Gson().fromJson(body, JsonObject.class);
            } catch (Exception e) {
                reply = null;
            }
            if (code != HttpURLConnection.HTTP_OK || reply == null) {
                String reason = reply != null && reply.has("msg") ? reply.get("msg").getAsString() : body;
                throw new Exception("HTTP " + code + (reason.isEmpty() ? "" : ": " + reason));
            }
            return reply;
        } finally {
            conn.disconnect();
        }
    }

    /** The url with the code's resource hosts replaced by the server that stk.server names. */
    static String serverUrl(String url) {
        for (String host : HOSTS) {
            if (url.startsWith(host + "/") || url.equals(host)) {
                String server = System.getProperty("stk.server", "http://127.0.0.1:8765");
                if (server.endsWith("/")) {
                    server = server.substring(0, server.length() - 1);
                }
                return server + url.substring(host.length());
            }
        }
        return url;
    }
}
