/*
 * Holds the parts of a URI as mutable state parsed from an initial URI and joins them back
 * together in toUri. Each public setter picks either the URL-encoding helper or the pass-through
 * helper and forwards to a private method. The set and apply variants replace the stored path
 * segments, query map or fragment, and the add variants extend them. Values are stored already
 * converted, so toUri only concatenates. Query parameters sit in a TreeMap and are emitted in key
 * order. Every setter returns this so calls can be chained before toUri.
 */
package com.ixsavan.wemay.lib.wmim_kit.uri;

import androidx.annotation.NonNull;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriBuilder {
    private final EscaperHelper encodedEscaper;
    private final EscaperHelper rawEscaper;
    /**
     * Collapses runs of slashes in the scheme-less part, e.g. "h//a///b" becomes "h/a/b". It runs
     * before the scheme is prepended, so the "://" joint is not affected.
     */
    private static final Pattern MULTIPLE_SLASHES = Pattern.compile("/+");
    /**
     * When true, a trailing slash on the host is dropped in toUri instead of being moved to the
     * end of the path.
     */
    private boolean stripTrailingSlash;
    private String scheme;
    private String host;
    /**
     * Holds -1 when the parsed URI had no port; toUri writes ":port" only for values of 0 or more.
     */
    private int port;
    private String fragment;
    /**
     * Segments are stored already escaped and may be empty strings (from splitting "/a"); empty
     * ones are skipped when building.
     */
    private List<String> pathSegments;
    /**
     * Keys and values are stored in final form. A repeated key keeps only its last value, and
     * output follows the TreeMap's key order.
     */
    private Map<String, String> queryParams;
    /**
     * 设置转义编码路径
     * */
    public UriBuilder setEncodedPathString(@NonNull String pathString) {
        // Splits on "/" and URL-encodes each piece, replacing all existing segments. URLEncoder
        // also encodes the slashes inside a piece, but the split means none remain.
        return applyPathString(encodedEscaper, pathString);
    }
    /**
     * 设置端口号
     * */
    public UriBuilder setPort(int port) {
        this.port = port;
        return this;
    }
    /**
     * 设置转义编码地址参数（清除原有参数）
     * */
    public UriBuilder setEncodedQueryParam(@NonNull String key, @NonNull Object value) {
        // Clears every existing parameter first, so only this one pair remains;
        // addEncodedQueryParam keeps the others.
        return putQueryParam(encodedEscaper, key, value);
    }
    /**
     * 设置转义编码地址参数，使用适合的@link:EscaperHelper 转义。
     * */
    public <T> UriBuilder setEncodedQueryParams(@NonNull Map<String, T> params) {
        // Replaces all parameters with the map's entries, each key and value URL-encoded.
        return applyQueryParams(encodedEscaper, params);
    }
    /**
     * 设置链接段落信息
     * */
    public UriBuilder setFragment(@NonNull String fragment) {
        // The fragment is stored as given (via toString), with no encoding.
        return applyFragment(rawEscaper, fragment);
    }
    /**
     * 设置主机地址
     * */
    public UriBuilder setPath(@NonNull String path) {
        // Writes the host field, not the path segments. A trailing slash is kept outside the
        // escaping and later moved to the end of the path by toUri.
        return applyPath(rawEscaper, path);
    }
    /**
     * 设置url路径
     * */
    public UriBuilder setPathSegments(@NonNull List<?> pathSegments) {
        return applyPathList(rawEscaper, pathSegments);
    }
    /**
     * 设置链接 路径 数组信息
     * */
    public UriBuilder setPathSegmentArray(@NonNull Object... pathSegments) {
        return applyPathArray(rawEscaper, pathSegments);
    }
    /**
     * 设置链接 路径 信息
     * */
    public UriBuilder setPathString(@NonNull String pathString) {
        // "a/b" gives ["a","b"] and "/a" gives ["","a"]; the empty segment is skipped at build
        // time.
        return applyPathString(rawEscaper, pathString);
    }

    /**
     * 设置链接 地址 参数 信息（清除原有参数）
     * */
    public UriBuilder setQueryParam(@NonNull String key, @NonNull Object value) {
        // Like setEncodedQueryParam, this drops all earlier parameters before storing the pair.
        return putQueryParam(rawEscaper, key, value);
    }
    /**
     * 设置链接 地址 参数 信息
     * */
    public <T> UriBuilder setQueryParams(@NonNull Map<String, T> params) {
        return applyQueryParams(rawEscaper, params);
    }
    /**
     * 设置协议
     * */
    public UriBuilder setScheme(@NonNull String scheme) {
        // Not validated; an empty scheme makes toUri emit no scheme at all.
        this.scheme = scheme;
        return this;
    }
    /**
     * 添加 转义编码 地址 参数
     * */
    public UriBuilder addEncodedQueryParam(@NonNull String key, @NonNull Object value) {
        return addQueryParam(encodedEscaper, key, value);
    }
    /**
     * 添加 编码参数
     * */
    public UriBuilder addEncodedQueryParams(@NonNull Map<String, ?> params) {
        return putQueryParams(encodedEscaper, params);
    }

    /**
     * 添加 地址 参数
     * */
    public UriBuilder addQueryParam(@NonNull String key, @NonNull Object value) {
        // An existing entry with the same key is overwritten rather than repeated.
        return addQueryParam(rawEscaper, key, value);
    }

    /**
     * 添加链接 携带 的地址参数
     * */
    public UriBuilder addQueryParams(@NonNull Map<String, ?> params) {
        return putQueryParams(rawEscaper, params);
    }

    /**
     * 设置链接 携带 的路径参数
     * */
    public UriBuilder addEncodedPathSegments(@NonNull List<?> pathSegments) {
        return addPathList(encodedEscaper, pathSegments);
    }
    /**
     * 设置网址 携带 的路径参数数组
     * */
    public UriBuilder addEncodedPathSegmentArray(@NonNull Object... pathSegments) {
        return addPathArray(encodedEscaper, pathSegments);
    }
    /**
     * 设置网址 携带 的路径 参数
     * */
    public UriBuilder addEncodedPathString(@NonNull String pathString) {
        return addPathString(encodedEscaper, pathString);
    }
    /**
     * 设置网址 携带 的路径参数
     * */
    public UriBuilder addPathSegments(@NonNull List<?> pathSegments) {
        return addPathList(rawEscaper, pathSegments);
    }
    /**
     * 设置网址 携带 的路径参数数组
     * */
    public UriBuilder addPathSegmentArray(@NonNull Object... pathSegments) {
        return addPathArray(rawEscaper, pathSegments);
    }

    /**
     * 设置链接 携带 的路径 参数
     * */
    public UriBuilder addPathString(@NonNull String pathString) {
        return addPathString(rawEscaper, pathString);
    }
    /**
     * 初始化
     * */
    public UriBuilder(){
        // URI.create("") has no scheme, host, port, path, query or fragment. The builder therefore
        // starts with empty strings, port -1 and empty collections.
        this(URI.create(""));
    }

    public UriBuilder(@NonNull String uri){
        // URI.create throws IllegalArgumentException for a string that does not parse as a URI.
        this(URI.create(uri));
    }
    /**
     * 初始化
     * */
    public UriBuilder(@NonNull URI uri) {
        // Null parts are normalised to "" so toUri can call isEmpty on them without null checks.
        scheme = uri.getScheme();
        if (scheme == null) {
            scheme = "";
        }
        host = uri.getHost();
        if (host == null) {
            host = "";
        }
        port = uri.getPort();
        fragment = uri.getFragment();
        if (fragment == null) {
            fragment = "";
        }
        pathSegments = new ArrayList<>();
        // getPath and getFragment return decoded text, whereas getRawQuery keeps percent escapes,
        // so only parsed query values stay encoded.
        String path = uri.getPath();
        if (path != null && !path.isEmpty()) {
            // "/a/b" splits to ["","a","b"]; the leading empty segment is ignored by toUri.
            pathSegments.addAll(Arrays.asList(path.split("/")));
        }
        queryParams = new TreeMap<>();
        String query = uri.getRawQuery();
        if (query != null && !query.isEmpty()) {
            for (String param : query.split("&")) {
                // A limit of 2 keeps '=' inside values: "k=a=b" gives key "k" and value "a=b". A
                // pair without '=' such as "flag" has one part and is dropped.
                String[] parts = param.split("=", 2);
                if (parts.length == 2) {
                    queryParams.put(parts[0], parts[1]);
                }
            }
        }

        // The escapers are created after parsing, so parsed query text goes into the map without
        // passing through either of them.
        encodedEscaper = new EscaperHelper(new UrlEscaper(StandardCharsets.UTF_8));
        rawEscaper = new EscaperHelper(new PlainEscaper());
        stripTrailingSlash = false;
    }

    /**
     * 设置url 地址参数（清除原有参数）
     * */
    private UriBuilder putQueryParam(@NonNull EscaperHelper escaper, @NonNull String key, @NonNull Object value) {
        // Clearing first makes this a replace-all, not a single-key update.
        queryParams.clear();
        queryParams.put(escaper.escape(key), escaper.escape(value));
        return this;
    }
    /**
     * 设置url 地址参数数组
     * */
    private <T> UriBuilder applyQueryParams(@NonNull EscaperHelper escaper, @NonNull Map<String, T> value) {
        queryParams.clear();
        // The helper's HashMap order does not matter, because the TreeMap re-sorts the entries by
        // key.
        queryParams.putAll(escaper.escapeMap(value));
        return this;
    }
    /**
     * 添加 url 参数
     * */
    private UriBuilder addQueryParam(@NonNull EscaperHelper escaper, @NonNull String key, @NonNull Object value) {
        queryParams.put(escaper.escape(key), escaper.escape(value));
        return this;
    }
    /**
     * 添加 url 参数
     * */
    private UriBuilder putQueryParams(@NonNull EscaperHelper escaper, @NonNull Map<String, ?> newParams) {
        queryParams.putAll(escaper.escapeMap(newParams));
        return this;
    }
    /**
     * 添加 路径段
     * */
    private UriBuilder addPathList(@NonNull EscaperHelper escaper, @NonNull List<?> moreSegments) {
        pathSegments.addAll(escaper.escapeList(moreSegments));
        return this;
    }
    /**
     * 添加 路径段
     * */
    private UriBuilder addPathArray(@NonNull EscaperHelper escaper, @NonNull Object... moreSegments) {
        pathSegments.addAll(escaper.escapeList(Arrays.asList(moreSegments)));
        return this;
    }
    /**
     * 添加 字符串路径参数
     * */
    private UriBuilder addPathString(@NonNull EscaperHelper escaper, @NonNull String pathString) {
        pathSegments.addAll(escaper.escapeList(Arrays.asList(pathString.split("/"))));
        return this;
    }
    /**
     * 设置 链接 列表片段
     * */
    private UriBuilder applyFragment(@NonNull EscaperHelper escaper, @NonNull String newFragment) {
        fragment = escaper.escape(newFragment);
        return this;
    }
    /**
     * 转义并设置主机地址，末尾斜杠不参与转义
     * */
    private UriBuilder applyPath(@NonNull EscaperHelper escaper, @NonNull String newPath) {
        // The length is taken before stripping, so substring removes exactly the final '/'.
        int pathLength = newPath.length();
        boolean trailingSlashRemoved = false;
        if (newPath.endsWith("/")) {
            newPath = newPath.substring(0, pathLength - 1);
            trailingSlashRemoved = true;
        }
        // The slash is kept out of escaping so URL-encoding cannot turn it into %2F. For example,
        // "example.com/" is stored as escape("example.com") + "/".
        host = escaper.escape(newPath);
        if (trailingSlashRemoved) {
            host += "/";
        }
        return this;
    }
    /**
     * 替换 路径段
     * */
    private UriBuilder applyPathList(@NonNull EscaperHelper escaper, @NonNull List<?> newPathSegments) {
        pathSegments.clear();
        pathSegments.addAll(escaper.escapeList(newPathSegments));
        return this;
    }
    /**
     * 替换 路径段
     * */
    private UriBuilder applyPathArray(@NonNull EscaperHelper escaper, @NonNull Object... newPathSegments) {
        pathSegments.clear();
        pathSegments.addAll(escaper.escapeList(Arrays.asList(newPathSegments)));
        return this;
    }
    /**
     * 路径参数
     * */
    private UriBuilder applyPathString(@NonNull EscaperHelper escaper, @NonNull String newPathString) {
        pathSegments.clear();
        pathSegments.addAll(escaper.escapeList(Arrays.asList(newPathString.split("/"))));
        return this;
    }

    /**
     * 为 true 时，主机末尾的斜杠不再补到路径末尾
     * */
    public UriBuilder setStripTrailingSlash(boolean stripTrailingSlash) {
        this.stripTrailingSlash = stripTrailingSlash;
        return this;
    }

    public UriBuilder setEncodedFragment(@NonNull String newFragment) {
        return applyFragment(encodedEscaper, newFragment);
    }

    public UriBuilder setEncodedPath(@NonNull String newPath) {
        return applyPath(encodedEscaper, newPath);
    }

    public UriBuilder setEncodedPathSegments(@NonNull List<?> newPathSegments) {
        return applyPathList(encodedEscaper, newPathSegments);
    }

    public UriBuilder setEncodedPathSegmentArray(@NonNull Object... newPathSegments) {
        return applyPathArray(encodedEscaper, newPathSegments);
    }

    /**
     * 生成 Uri 对象
     * @return Uri
     * */
    public URI toUri() {
        StringBuilder stringBuilder = new StringBuilder();

        boolean trailingSlash = false;
        if (!host.isEmpty()) {
            // A host ending in '/' has that slash moved to the very end of the output, after the
            // path, unless stripTrailingSlash is set.
            if (host.charAt(host.length() - 1) == '/') {
                if (!stripTrailingSlash) {
                    trailingSlash = true;
                }
                // This changes the stored host. A second toUri call no longer sees the slash and
                // adds no trailing '/'.
                host = host.substring(0, host.length() - 1);
            }
            stringBuilder.append(host);
        }

        if (port >= 0) {
            stringBuilder.append(":").append(port);
        }

        if (!pathSegments.isEmpty()) {
            for (String pathSegment : pathSegments) {
                // Empty segments add nothing, so the "" from splitting "/a" does not produce a
                // double slash.
                if (!pathSegment.isEmpty()) {
                    stringBuilder.append("/").append(pathSegment);
                }
            }
        }

        if (trailingSlash) {
            stringBuilder.append("/");
        }

        String urlNoParams = stringBuilder.toString();
        Matcher matcher = MULTIPLE_SLASHES.matcher(urlNoParams);
        // Segments may contain their own slashes, e.g. host "h" with segment "/x" gives "h//x",
        // which becomes "h/x" here.
        urlNoParams = matcher.replaceAll("/");

        stringBuilder = new StringBuilder();

        if (!queryParams.isEmpty()) {
            stringBuilder.append("?");
            int numParams = queryParams.size();
            // paramCount marks the entry being written so no '&' follows the last one. For
            // example, {b=2, a=1} becomes "?a=1&b=2".
            int paramCount = 1;
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                stringBuilder.append(param.getKey()).append("=").append(param.getValue());

                if (paramCount != numParams) {
                    stringBuilder.append("&");
                }

                paramCount++;
            }
        }

        if (!fragment.isEmpty()) {
            stringBuilder.append("#").append(fragment);
        }

        String url = urlNoParams + stringBuilder.toString();
        if (!scheme.isEmpty()) {
            String schemeSuffix;
            // If only the scheme is set, url is empty and charAt(0) throws
            // StringIndexOutOfBoundsException.
            if (url.charAt(0) == '/') {
                schemeSuffix = ":/";
            } else {
                schemeSuffix = "://";
            }
            url = scheme + schemeSuffix + url;
        }
        // URI.create throws IllegalArgumentException if the joined text is not a valid URI, e.g.
        // raw parts containing spaces.
        return URI.create(url);
    }
}
