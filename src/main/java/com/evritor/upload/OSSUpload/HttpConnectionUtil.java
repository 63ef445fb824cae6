/*
 * Small blocking HTTP client on HttpURLConnection for form-encoded GET and POST. get appends the
 * encoded params to the URL through getFullUrl, while post writes them as the body through map2Url
 * and writeStreamWhitParams. Both pick initHttps or initHttp by the URL prefix and read the whole
 * reply with readStreamAsString. The init methods only configure a connection, which is opened
 * when its input or output stream is first requested. Checked encoding and I/O errors are printed
 * and become a null result.
 */
package com.evritor.upload.OSSUpload;

import com.nornerel.utils.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnectionUtil {
    private static final String TAG = "HttpConnectionUtil";
    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int DEFAULT_TIMEOUT = 10000;
    private static final String DEFAULT_CHARSET = "UTF-8";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    public static String get(String url, Map<String, String> params) {
        try {
            // getFullUrl returns the url unchanged when there are no params, so the check below
            // only rejects a null or empty url.
            url = getFullUrl(url, params, DEFAULT_CHARSET);
            if (url == null || url.isEmpty()) return null;
            LogUtils.e(TAG, "get url: " + url);

            HttpURLConnection conn = null;
            if (isHttps(url)) {
                conn = initHttps(url, METHOD_GET, null, DEFAULT_CHARSET);
            } else {
                conn = initHttp(url, METHOD_GET, null, DEFAULT_CHARSET);
            }
            if (conn != null) {
                // getInputStream sends the request and throws IOException for error statuses,
                // which ends in the null return below.
                return readStreamAsString(conn.getInputStream(), DEFAULT_CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String post(String url, Map<String, String> params) {
        if (url == null || url.isEmpty()) return null;

        try {
            String content = map2Url(params, DEFAULT_CHARSET);
            LogUtils.e(TAG, "post url: " + url + "," + content);

            HttpURLConnection conn = null;
            if (isHttps(url)) {
                conn = initHttps(url, METHOD_POST, null, DEFAULT_CHARSET);
            } else {
                conn = initHttp(url, METHOD_POST, null, DEFAULT_CHARSET);
            }
            if (conn != null) {
                // With no params map2Url gave null, and the request goes out without a body being
                // written.
                if (content != null && !content.isEmpty()) {
                    // The body has to be fully written before getInputStream, which sends the
                    // request and reads the reply.
                    if (!writeStreamWhitParams(conn.getOutputStream(), content)) {
                        return null;
                    }
                }
                return readStreamAsString(conn.getInputStream(), DEFAULT_CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the URL is malformed or the connection cannot be created; headerParams may
     * be null.
     */
    public static HttpURLConnection initHttp(String url, String method, Map<String, String> headerParams, String charset) {
        HttpURLConnection conn = null;
        try {
            URL urr = new URL(url);
            conn = (HttpURLConnection) urr.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod(method);
            // setDoOutput is required before getOutputStream can be used, which post relies on;
            // caching is turned off only for POST.
            if (METHOD_POST.equals(method)) {
                conn.setDoOutput(true);
                conn.setUseCaches(false);
            }
            conn.setConnectTimeout(DEFAULT_TIMEOUT);
            conn.setReadTimeout(DEFAULT_TIMEOUT);
            // Set before the caller's headers, so an entry in headerParams with the same name
            // replaces these defaults.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Charset", charset);

            if (headerParams != null && !headerParams.isEmpty()) {
                Iterator<Map.Entry<String, String>> paramsIter = headerParams.entrySet().iterator();
                while (paramsIter.hasNext()) {
                    Map.Entry<String, String> pair = paramsIter.next();
                    conn.setRequestProperty(pair.getKey(), pair.getValue());
                }
            }
            return conn;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static HttpsURLConnection initHttps(String url, String method, Map<String, String> headerParams, String charset) {
        HttpsURLConnection conn = null;
        try {
            URL urr = new URL(url);
            conn = (HttpsURLConnection) urr.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod(method);
            if (METHOD_POST.equals(method)) {
                conn.setDoOutput(true);
                conn.setUseCaches(false);
            }
            conn.setConnectTimeout(DEFAULT_TIMEOUT);
            conn.setReadTimeout(DEFAULT_TIMEOUT);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Charset", charset);

            if (headerParams != null && !headerParams.isEmpty()) {
                Iterator<Map.Entry<String, String>> paramsIter = headerParams.entrySet().iterator();
                while (paramsIter.hasNext()) {
                    Map.Entry<String, String> pair = paramsIter.next();
                    conn.setRequestProperty(pair.getKey(), pair.getValue());
                }
            }
            conn.setSSLSocketFactory(getSocketFactory());
            conn.setHostnameVerifier(getHostnameVerifier());
            return conn;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isHttps(String url) {
        if (url == null) return false;

        return url.startsWith("https");
    }

    public static String getFullUrl(String url, Map<String, String> params, String charset) throws UnsupportedEncodingException {
        if (url == null || url.isEmpty()) return url;

        if (params == null || params.isEmpty()) return url;

        // 只把params的最终转换结果拼接在url后面即可
        String param = map2Url(params, charset);
        if (param == null || param.isEmpty()) return url;

        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {  // 如果原URL中没有?
            sb.append("?");
        } else {  // 如果原URL中已经有了?
            if (url.contains("=")) {  // 如果原URL中有键值对，这里则需要尾随&符
                sb.append("&");
            }
        }
        sb.append(param);               // 注意，在这里我们没有判断结尾是否有?或者&，因为我们默认它们不会有
        return sb.toString();
    }

    public static String map2Url(Map<String, String> params, String charset) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) return null;

        StringBuilder sb = new StringBuilder();
        // Pairs are joined in the map's iteration order; only values are URL-encoded, and keys are
        // appended as given.
        Iterator<Entry<String, String>> it = params.entrySet().iterator();
        boolean isFirst = true;
        while (it.hasNext()) {
            Map.Entry<String, String> pair = it.next();
            if (!isFirst) {
                sb.append("&");
            } else {
                isFirst = false;
            }
            sb.append(pair.getKey());
            sb.append("=");				// 注意=号两边不要加空格，否则可能参数传递不对
            // URLEncoder uses form encoding, so a space becomes "+" and "&" becomes "%26".
            sb.append(URLEncoder.encode(pair.getValue(), charset));
        }
        return sb.toString();
    }

    public static boolean writeStreamWhitParams(OutputStream stream, String param) throws IOException {
        // An empty body counts as success without touching the stream; a null stream with content
        // is the only false result.
        if (param == null || param.isEmpty()) return true;

        if (stream == null) return false;

        DataOutputStream dos = new DataOutputStream(stream);
        try {
            // writeBytes keeps only the low byte of each char, which matches the ASCII text
            // URLEncoder produces for the values.
            dos.writeBytes(param);
            dos.flush();
        } finally {
            // Closing the DataOutputStream also closes the connection's output stream, which ends
            // the body.
            dos.close();
        }
        return true;
    }

    public static String readStreamAsString(InputStream is, String charset) throws IOException {
        if (is == null || charset == null || charset.isEmpty()) return null;

        StringWriter sw = new StringWriter();
        BufferedReader br = null;
        char[] buffer = new char[1024];
        try {
            br = new BufferedReader(new InputStreamReader(is, charset));
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = br.read(buffer)) > 0) {  // 注意这里是读n位
                sw.write(buffer, 0, n);
            }
            return sw.toString();
        } finally {
            // The input stream is closed even when reading fails, so callers need not close it.
            is.close();
            if (br != null) {
                br.close();
            }
            sw.close();
        }
    }

    public static SSLSocketFactory getSocketFactory() {
        try {
            // 使用系统默认的证书校验
            SSLContext ctx = SSLContext.getInstance("TLS");
            // Null arguments make the context use the platform's default key managers, trust
            // managers and random source.
            ctx.init(null, null, null);
            return ctx.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static HostnameVerifier getHostnameVerifier() {
        // Returns the process-wide default, so any change to HttpsURLConnection's default verifier
        // applies here too.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
