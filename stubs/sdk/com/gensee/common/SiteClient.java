// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: its client of the live-class site (stubs/server); no audio, video or native code.
package com.gensee.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls the live-class site named by a session's domain: a form POST under training/, answered with
 * {success, resultCode, resultMsg, model}. With the system property server_url set (as for the app's own
 * requests), its scheme, host and port replace the domain's.
 */
public final class SiteClient {
    private SiteClient() {
    }

    /** The site refused the call: its result code and message. */
    public static final class Refused extends Exception {
        public final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static String base(String domain) {
        String server = System.getProperty("server_url");
        if (server != null && !server.isEmpty()) return server.endsWith("/") ? server : server + "/";
        return "http://" + domain + "/";
    }

    /** POSTs the key/value pairs to path and returns the model; a refusal throws Refused, an unreachable site IOException. */
    public static JSONObject post(String domain, String path, Object... kv) throws IOException, Refused {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(String.valueOf(kv[i]), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base(domain) + path).openConnection();
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            JSONObject env = new JSONObject(body.toString("UTF-8"));
            if (!env.optBoolean("success")) throw new Refused(env.optString("resultCode"), env.optString("resultMsg"));
            JSONObject model = env.optJSONObject("model");
            return model == null ? new JSONObject() : model;
        } catch (JSONException e) {
            throw new IOException("bad answer from " + path, e);
        } finally {
            c.disconnect();
        }
    }
}
