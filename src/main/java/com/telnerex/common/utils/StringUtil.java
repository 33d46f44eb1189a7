/*
 * Builds common HTTP headers and URL parameters for the app's requests and pages, plus the string,
 * version, masking and encoding helpers they rely on. addCommonHeaders copies a request's headers,
 * adds values taken from BaseApplication, the build and a device id that getDeviceUuid keeps in
 * SharedPreferences, and buildSignContent later reads those headers back in a fixed order to form
 * one content string. The URL helpers feed appendPlaceholderParam, which adds one encoded
 * parameter under a placeholder key and keeps any fragment at the end. The version checks pad
 * segment counts with padToSegments and segment widths with padVersionSegments, then compare the
 * numbers versionToLong makes of them. Everything is static and reads shared application state at
 * call time.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.renvitec.tools.log.XLog;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.net.NetUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * 字符串工具函数类
 */
public class StringUtil {

    private static final String TAG = "StringUtil";

    /**
     * Header 之 Origin
     **/
    public static final String HEADER_ORIGIN = "x-telnerex-origin";
    /**
     * Header 之 Others
     **/
    public static final String HEADER_OTHER = "x-telnerex-other";
    /**
     * Header 之 Date
     **/
    public static final String HEADER_DATE = "x-telnerex-date";
    /**
     * Header 之 Token
     **/
    public static final String HEADER_TOKEN = "x-telnerex-token";
    /**
     * Header 之 Version
     **/
    public static final String HEADER_VERSION = "x-telnerex-version";
    /**
     * Header 之 Portal
     **/
    public static final String HEADER_PORTAL = "x-telnerex-portal";

    /**
     * addCommonHeaders sets this to a new random UUID per call, the same one it puts in the
     * TraceId for service hosts.
     */
    public static final String HEADER_EVENT_ID = "x-telnerex-eventid";
    /**
     * Header 之 Url
     **/
    public static final String HEADER_URL = "x-telnerex-url";

    /**
     * In this file it appears only as a key inside the content string built by buildSignContent,
     * not as a header.
     */
    public static final String HEADER_BODY = "x-telnerex-body";

    public static final String HEADER_AUTHORIZATION = "authorization";

    /**
     * Sent as the "origin" value by appendHttpParams; addCommonHeaders writes the same text as a
     * literal for non-service hosts.
     */
    public static final String APP_PATIENT_FLAG = "App-Patient-Android";

    /**
     * 手机系统版本标记
     **/
    public static final String ANDROID_VERSION_KEY = "Android Version";

    /**
     * 手机型号标记
     **/
    public static final String MOBILE_MODEL_KEY = "Mobile-Model";

    /**
     * 手机品牌
     **/
    public static final String MOBILE_BRAND_KEY = "Mobile-Brand";

    /**
     * Key for Build.HARDWARE inside the phoneInfo JSON header.
     */
    public static final String HARDWARE_KEY = "hardware";

    /**
     * Key for Build.VERSION.INCREMENTAL inside the phoneInfo JSON header.
     */
    public static final String INCREMENTAL_KEY = "incremental";

    /**
     * addCommonHeaders sends "-1" here when the application's custom tag is null.
     */
    public static final String HEADER_CHANNEL_UID = "x-telnerex-channeluid";

    /**
     * Used both as a header name and as a key inside the phoneInfo JSON, each carrying the same
     * device UUID.
     */
    public static final String HEADER_DEVICE = "x-telnerex-device";

    /**
     * addCommonHeaders gives this a value with a leading space before the version name.
     */
    public static final String HEADER_USER_AGENT = "user-agent";

    /**
     * Joins key=value pairs in query strings, signed parameter strings and the sign content.
     */
    public static final String PARAM_SEPARATOR = "&";

    /**
     * This and the two separators below are not final; the URL builders read them at call time.
     */
    public static String KV_SEPARATOR = "=";

    public static String QUERY_SEPARATOR = "?";

    /**
     * String.split treats this as a regex, which is harmless here because '#' has no special
     * meaning.
     */
    public static String FRAGMENT_SEPARATOR = "#";


    /**
     * Private constructor; every member is static.
     */
    private StringUtil() {
    }


    /**
     * Returns false when the arrays differ in length; otherwise true as soon as any segment of
     * tarVersion is numerically larger than the segment at the same index of curVersion. A
     * non-numeric segment throws NumberFormatException.
     */
    private static boolean isNewerVersionArray(String[] curVersion, String[] tarVersion) {
        if (curVersion.length != tarVersion.length) {
            return false;
        }
        for (int i = 0, len = curVersion.length; i < len; i++) {
            if (Integer.parseInt(tarVersion[i]) > Integer.parseInt(curVersion[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述：是否为URL
     *
     * @param sourceStr 字符串
     * @return
     */
    public static boolean isUrl(String sourceStr) {
        Pattern pattern = Pattern.compile("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+");

        Matcher matcher = pattern.matcher(sourceStr.trim());

        return matcher.matches();
    }




    private static boolean isNewerVersionParts(String[] curVersion, String[] tarVersion) {
        if (curVersion.length != tarVersion.length) {
            return false;
        }
        for (int i = 0, len = curVersion.length; i < len; i++) {
            if (Integer.parseInt(tarVersion[i]) > Integer.parseInt(curVersion[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 字符串是否符合指定规则
     *
     * @param checkString 需要校验的字符串
     * @param regular     规则
     * @return true 符合
     * false 不符合
     */
    public static boolean matchesRegex(String checkString, String regular) {
        // An empty or null regex returns false instead of testing the empty pattern.
        if (TextUtils.isEmpty(regular)) {
            return false;
        }
        Pattern pattern = Pattern.compile(regular);
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return pattern.matcher(checkString).matches();
    }

    /**
     * 判断是否为数字
     * @param checkString 需要校验的字符串
     * @return true 数字
     *         false 不是数字
     */
    public static boolean isNumeric(String checkString) {
        // The star also accepts the empty string, while signs and decimal points such as "-1" or
        // "1.5" fail.
        return matchesRegex(checkString, "[0-9]*");
    }


    /**
     * url 的域名是否为当前环境(BaseApplication.environment)的域名
     *
     * @param url 页面地址
     * @return true 是当前环境的域名
     */
    public static boolean isEnvironmentHost(String url) {
        // Read on every call, so a switch of environment takes effect at once.
        Environment env = BaseApplication.environment;
        // A string without a scheme such as "a.com/x" parses with a null host and returns false.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (env == null || TextUtils.isEmpty(host)) {
            return false;
        }
        // Hosts compare case-insensitively; port, path and query are ignored, and empty configured
        // URLs are skipped.
        for (String envUrl : new String[]{env.httpUrl, env.microUrl, env.saasUrl, env.openUrl, env.userArgeementUrl, env.userPrivacyUrl}) {
            if (!TextUtils.isEmpty(envUrl) && host.equalsIgnoreCase(Uri.parse(envUrl).getHost())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // The pattern is compiled per call and must match the whole trimmed host.
        Pattern pattern = Pattern.compile("(([saas]+[a-z0-9]+[.]))+(healthapp.example)");
        Matcher matcher = pattern.matcher(host.trim());
        return matcher.matches();
    }

    private static boolean containsChinese(String str) {
        Pattern pattern = Pattern.compile("[\\\\u4E00-\\\\u9FBF]+");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }


    /**
     * Compares the first three dot segments of remoteVersion with the local version name: true
     * when remote has a lower major, or an equal major and a lower minor, or equal major and minor
     * and a patch not above the local one. With local 2.3.5, remote 2.3.5 and 2.2.9 give true and
     * 2.4.0 gives false. Empty input or fewer than three segments gives false.
     */
    public static boolean isRemoteVersionOlder(Context context, String remoteVersion) {
        if (TextUtils.isEmpty(remoteVersion)) {
            return false;
        }
        // getAppVersionName keeps only the digit-dot-digit-dot-digit runs of the version name, so
        // suffixes like "-beta" are gone before splitting.
        String appVersionName = getAppVersionName(context);
        if (TextUtils.isEmpty(appVersionName)) {
            return false;
        }
        String[] remoteVersionArr = remoteVersion.split("\\.");
        String[] localVersionArr = appVersionName.split("\\.");
        if (localVersionArr.length < 3 || remoteVersionArr.length < 3) {
            return false;
        }
        try {
            int remoteLong = Integer.parseInt(remoteVersionArr[0]);
            int localLong = Integer.parseInt(localVersionArr[0]);
            if (remoteLong < localLong) {
                return true;
            } else if (remoteLong == localLong) {
                remoteLong = Integer.parseInt(remoteVersionArr[1]);
                localLong = Integer.parseInt(localVersionArr[1]);
                if (remoteLong < localLong) {
                    return true;
                } else if (remoteLong == localLong) {
                    remoteLong = Integer.parseInt(remoteVersionArr[2]);
                    localLong = Integer.parseInt(localVersionArr[2]);
                    // Equal patch numbers fall into the else branch and count as older.
                    if (remoteLong > localLong) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached only after a NumberFormatException, so a non-numeric segment yields true.
        return true;
    }

    /**
     * Returns a builder holding the request's existing headers plus the common ones; nothing is
     * applied to the request itself, so the caller must build and attach it. getCurrentUser() must
     * not return null here.
     */
    public static Headers.Builder addCommonHeaders(Request originRequest) {
        String url = originRequest.url().toString();
        String hostName = originRequest.url().host();
        String eventId = UUID.randomUUID().toString();
        String token = BaseApplication.getCurrentUser().getAccessToken();
        String originStr = "App-Hand-Android";
        String otherStr;
        // Service hosts get a TraceId carrying the event id and the default origin; every other
        // host gets fixed group and portal ids and the patient origin.
        if (StringUtil.isServiceHost(hostName)) {
            otherStr = String.format("TraceId/%s", eventId);
            // For service hosts a non-empty saasToken replaces the user's access token in the
            // token header.
            if(!TextUtils.isEmpty(BaseApplication.saasToken))token=BaseApplication.saasToken;
        } else {
            otherStr = "gid=10000,pid=20000";
            originStr = "App-Patient-Android";
        }
        // Starting from the request's own headers means add() appends, so a name already present
        // ends up twice.
        Headers.Builder headersBuilder = originRequest.headers().newBuilder();
        Map<String, String> map = new HashMap<>();
        map.put(StringUtil.ANDROID_VERSION_KEY, Build.VERSION.RELEASE);
        map.put(StringUtil.INCREMENTAL_KEY, Build.VERSION.INCREMENTAL);
        map.put(StringUtil.MOBILE_BRAND_KEY, Build.MANUFACTURER);
        map.put(StringUtil.MOBILE_MODEL_KEY, Build.PRODUCT);
        map.put(StringUtil.HARDWARE_KEY, Build.HARDWARE);
        // The same persisted UUID goes into the phoneInfo map and the device header.
        String deviceUuid = StringUtil.getDeviceUuid(BaseApplication.getInstance());
        map.put(StringUtil.HEADER_DEVICE, deviceUuid);
        // 部分版本需附带额外的设备信息
        if (BaseApplication.getInstance().isExtraPhoneInfoEnabled()) {
            // Merged after the fixed keys, so an extra entry with the same key overwrites them.
            map.putAll(ContextUtils.getExtraPhoneInfo(BaseApplication.getInstance()));
        }
        String channelId = BaseApplication.getInstance().getCustomTag();
        Log.d(TAG, "channelId= " + channelId);
        headersBuilder.add(StringUtil.HEADER_ORIGIN, originStr)
                .add(StringUtil.HEADER_OTHER, otherStr)
                .add(StringUtil.HEADER_DATE, DateUtil.getCurrentTime() + "")
                .add(StringUtil.HEADER_TOKEN, token)
                .add(StringUtil.HEADER_EVENT_ID, eventId)
                .add(StringUtil.HEADER_DEVICE, deviceUuid)
                .add(StringUtil.HEADER_VERSION, ContextUtils.getVersionName())
                .add(StringUtil.HEADER_URL, url.substring(url.indexOf("/", 8)))
                .add("phoneInfo", new Gson().toJson(map))
                .add(StringUtil.HEADER_USER_AGENT, " Palmar/" + ContextUtils.getVersionName())
                .add(StringUtil.HEADER_CHANNEL_UID, channelId == null ? "-1" : channelId);
        return headersBuilder;
    }

    /**
     * 把集团id拼装在集团下的h5地址后边(后端不会去解析app的头信息)
     *
     * @param url
     * @return
     */
    public static String appendGroupId(String url) {
        // Only non-empty strings that pass isUrl get the group id; anything else comes back
        // unchanged.
        if (!TextUtils.isEmpty(url) && isUrl(url)) {
            url = url + "&groupId=" + BaseApplication.getGroupId();
        }
        return url;
    }


    /**
     * 把版本号拼接成long
     *
     * @param versions
     * @return
     */
    public static long versionToLong(String[] versions) {
        // Joins the segments as text and parses the result, so ["1","02","3"] becomes 10203. An
        // empty result gives 0; a non-digit segment or more digits than a long holds throws
        // NumberFormatException.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < versions.length; i++) {
            buffer.append(versions[i]);
        }
        String str = buffer.toString();
        return !TextUtils.isEmpty(str) ? Long.parseLong(str) : 0;
    }

    /**
     * 去除字符串中的空格，转行，回车
     *
     * @param src 源字符串，可以为null
     * @return 处理之后的字符串
     */
    public static String removeWhitespace(String src) {
        // Null yields an empty string rather than null.
        if (src != null) {
            Pattern pattern = Pattern.compile("\\s*|t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            src = matcher.replaceAll("");
        } else {
            src = "";
        }
        return src;
    }

    /**
     * 通过正则替换字符串中的特定字符串
     *
     * @param replaceString 被替换的字符串
     * @param regex         正则规则
     * @param replace       需要显示的字符串
     * @return
     */
    public static String replaceByRegex(@NonNull String replaceString, @NonNull String regex, @NonNull String replace) {
        // Null or empty input returns "" without touching the regex.
        String returnString = "";
        if (!TextUtils.isEmpty(replaceString)) {
            // The pattern is compiled per call, and replaceAll treats '$' and '\' in the
            // replacement as group references and escapes.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(replaceString);
            returnString = matcher.replaceAll(replace);
        }
        return returnString;
    }

    /**
     * 对字符 做 * 处理
     *
     * @param id 需要被处理的id
     * @return 处理后的id
     */
    public static String maskId(String id) {
        // Keeps indices 0 to 5 and the last four characters: an 18-character id shows 6
        // characters, 8 stars, then 4 characters.
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return maskRange(id, "*", 5, id.length() - 4);
    }

    /**
     * 对字符 做 * 处理
     *
     * @param phone 需要被处理的id
     * @return 处理后的id
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Keeps indices 0 to 2 and the last four characters: an 11-digit number shows 3 digits, 4
        // stars, then 4 digits.
        return maskRange(phone, "*", 2, phone.length() - 4);
    }

    /**
     * 字符串范围替换（如手机号中间4位星号加密）
     *
     * @param phone       需要显示的字符串
     * @param replaceStr  被替换的字符串
     * @param firstPhone  显示前几位字符串
     * @param lastPhone   显示后几位字符串
     * @return 处理后的字符串
     */
    public static String maskRange(String phone, String replaceStr, int firstPhone, int lastPhone) {
        // Both bounds are exclusive indices, so firstPhone is the last kept leading index rather
        // than a count. When lastPhone is not above firstPhone + 1 nothing is masked, and each
        // masked character becomes one copy of replaceStr. Null input throws.
        char[] phoneNums = phone.toCharArray();
        StringBuilder starPhone = new StringBuilder();
        for (int i = 0; i < phoneNums.length; i++) {
            if (i > firstPhone && i < lastPhone) {
                starPhone.append(replaceStr);
            } else {
                starPhone.append(phoneNums[i]);
            }
        }
        return starPhone.toString();
    }

    /**
     * 追加Http 请求标记参数
     *
     * @param url 请求url
     * @return
     */
    public static String appendHttpParams(String url) {
        // Session values go into a HashMap, which appendParamsReplacing turns into JSON under the
        // "$$httpParams" key; key order in that JSON follows HashMap iteration. getCurrentUser()
        // must not return null.
        Map<String, String> map = new HashMap<>();
        //用户令牌
        map.put("token", BaseApplication.getCurrentUser().getAccessToken());
        //刷新令牌
        map.put("refreshToken", BaseApplication.getCurrentUser().getRefreshToken());
        map.put("origin", APP_PATIENT_FLAG);
        //密钥
        map.put("key", BaseApplication.getCurrentUser().getMd5Encode());
        //组织id
        map.put("orgFlag", BaseApplication.getGroupId());
        //版本号
        map.put("version", ContextUtils.getVersionName());
        // The replacing variant drops an existing "$$httpParams" first, so calling this again on
        // its own output keeps a single copy.
        return StringUtil.appendParamsReplacing(url, "$$httpParams", map);
    }

    /**
     * 追加auth 请求标记参数
     *
     * @param url
     * @param auth
     * @return
     */
    public static String appendAuth(String url, String auth) {
        // Adds the auth value at most once: appendPlaceholderParam leaves a URL that already holds
        // the placeholder unchanged.
        return appendAuthParam(url, auth);
    }

    public static String appendHttpParamsDefault(String url) {
        // Same result as appendHttpParams.
        return appendHttpParams(url);
    }

    /**
     * unicode 转 字符串
     *
     * @param unicode
     * @return
     */
    public static String unescapeUnicode(String unicode) {
        // Scans left to right and turns each "u" followed by four hex digits into that character,
        // with or without a preceding backslash; every other character is copied as is. For
        // example "u0041x" gives "Ax", while "uxyz1" stays unchanged. Null or empty input gives
        // "", and any exception also gives "".
        try {
            StringBuffer string = new StringBuffer();
            if (!TextUtils.isEmpty(unicode)) {
                while (unicode.length() > 0) {
                    if (!unicode.startsWith("u")) {
                        string.append(unicode.charAt(0));
                        unicode = unicode.substring(1);
                        continue;
                    }

                    // Fewer than five characters left cannot hold a whole escape, so the "u" is
                    // copied as plain text.
                    if (unicode.length() < 5) {
                        string.append(unicode.charAt(0));
                        unicode = unicode.substring(1);
                        continue;
                    }

                    if (matchesRegex(unicode.substring(1, 5), "[0-9a-fA-F]{4}")) {
                        string.append((char) Integer.parseInt(unicode.substring(1, 5), 16));
                        unicode = unicode.substring(5);
                    } else {
                        string.append(unicode.charAt(0));
                        unicode = unicode.substring(1);
                        continue;
                    }
                }
            }

            return string.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取url 中的参数
     *
     * @param strURL
     * @return
     */
    private static String extractQuery(String strURL) {
        // Splitting on '?' keeps only the text between the first and the second '?'. No '?' or
        // nothing after it, as in "a?", gives null. Fragments are not removed here, so callers
        // strip them first.
        String strAllParam = null;
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    /**
     * 追加授权请求参数
     */
    public static String appendAuthParam(String url, String auth) {
        // The auth value is URL-encoded and added under the "$$authParams" key.
        return appendPlaceholderParam(url, "$$authParams", auth);
    }

    /**
     * 读取请求 body
     *
     * @param request
     * @return
     */
    public static String readRequestBody(Request request) {
        String requestStr = "";
        try {
            // The copy made by newBuilder().build() shares the same body object; a request without
            // a body gives "".
            RequestBody requestBody = request.newBuilder().build().body();
            if (requestBody == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // The body is written into an in-memory buffer and decoded with the charset NetUtil
            // picks for its content type; any exception is logged and "" returned.
            requestStr = buffer.readString(NetUtil.getCharset(requestBody.contentType()));
        } catch (Exception ex) {
            com.orhanobut.logger.Logger.e(ex.getMessage());
        }
        return requestStr;
    }


    public static void padVersionDots(String curVersion, String tarVersion) {
        // 版本号补位
        int lastIndex = curVersion.indexOf(".");
        int lastIndexTar = tarVersion.indexOf(".");
        if (lastIndex < lastIndexTar) {
            int index = lastIndexTar - lastIndex;
            while (index > 0) {
                curVersion += ".0";
                index--;
            }
        } else if (lastIndex > lastIndexTar) {
            int index = lastIndex - lastIndexTar;
            while (index > 0) {
                tarVersion += ".0";
                index--;
            }
        }
    }

    private static String padToSegments(String version, String other) {
        int diff = other.split("\\.").length - version.split("\\.").length;
        StringBuilder sb = new StringBuilder(version);
        for (; diff > 0; diff--) {
            sb.append(".0");
        }
        return sb.toString();
    }

    /**
     * Null and "" both give "".
     */
    public static String emptyIfBlank(String str) {
        return defaultIfBlank(str, "");
    }

    /**
     * TextUtils.isEmpty checks only null and length, so a string of spaces comes back unchanged; a
     * null or empty default gives "".
     */
    public static String defaultIfBlank(String str, @NonNull String defaultString) {
        if (TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(defaultString)) {
                str = defaultString;
            } else {
                str = "";
            }
        }
        return str;
    }

    /**
     * 替换字符串的一个范围内的内容
     *
     * @param source    传入的需要替换的源字符串
     * @param from      起点
     * @param length    长度
     * @param cipherStr 密文替代的字符
     * @return
     */
    public static String replaceRange(String source, int from, int length, String cipherStr) {
        // Null or empty source or cipherStr, a negative start, or a start past the last index
        // returns the source untouched.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(cipherStr) || from < 0 || source.length() < from + 1) {
            return source;
        }
        // A range running past the end is cut at the end: ("abc", 1, 10, "#") gives "a##".
        if (source.length() <= from + length) {
            length = source.length() - from;
        }
        StringBuilder replaceStrBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            replaceStrBuilder.append(cipherStr);
        }
        // When the range reaches the end there is no tail to keep; otherwise ("13812345678", 3, 4,
        // "*") gives "138****5678".
        if (source.length() <= from + length) {
            source = source.substring(0, from) + replaceStrBuilder.toString();

        } else {
            source = source.substring(0, from) + replaceStrBuilder.toString() + source.substring(from + length);
        }
        return source;
    }

    /**
     * 将输入流转化成String
     *
     * @param inputStream
     * @return
     */
    public static String readStreamToString(InputStream inputStream) {
        // Reads to end of stream in 4 KB chunks and decodes the bytes as UTF-8. The stream is not
        // closed here, so the caller keeps ownership. On IOException the bytes read so far are
        // dropped and "" returned.
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        try {
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return result.toString(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String base64Decode(String str) {
        // Both getBytes and new String use the platform default charset; invalid Base64 input
        // makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(str.getBytes(), Base64.NO_WRAP));

    }

    public static String base64Encode(String str) {
        // NO_WRAP leaves out line breaks, so the result can sit in one header or parameter.
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);

    }

    /**
     * 签名
     *
     * @param encodeStr
     * @return
     */
    public static String hmacSha1Base64(String encodeStr, String key) {
        Log.e(TAG, "encode str:" + encodeStr);
        String base64Code = "";
        try {
            // The key and the message are both taken as UTF-8 bytes; the raw HMAC-SHA1 digest is
            // then Base64-encoded without line breaks. Any caught exception leaves the result as
            // "".
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(encodeStr.getBytes("UTF-8"));
            base64Code = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "encode result:" + base64Code);
        return base64Code;
    }


    /**
     * reps of zero or less adds nothing.
     */
    private static String leftPadZeros(String b, int reps) {
        StringBuilder zeroCh = new StringBuilder();
        for (int i = 0; i < reps; i++) {
            zeroCh.append("0");
        }
        return zeroCh.append(b).toString();
    }

    /**
     * 提取版本号中的数字
     *
     * @param oldVersionString
     * @return
     */
    private static String extractVersionNumber(String oldVersionString) {
        // Collects every run shaped like digits.digits.digits and joins the runs with nothing
        // between them, so "V2.3.10-beta" gives "2.3.10"; no run gives "".
        Pattern versionRegex = Pattern.compile("(\\d+\\.){2}\\d+");
        Matcher matcherRegex = versionRegex.matcher(oldVersionString);
        StringBuilder version = new StringBuilder();
        while (matcherRegex.find()) {
            version.append(matcherRegex.group());
        }
        return version.toString();
    }

    /**
     * @param curVersionArr
     * @param tarVersionArr
     */
    private static void padVersionSegments(String[] curVersionArr, String[] tarVersionArr) {
        // 统一每一段的位数,并补位
        for (int i = 0; i < curVersionArr.length; i++) {
            // Rewrites both arrays in place so each pair of segments has the same width by
            // left-padding the shorter with zeros: "10" against "9" becomes "10" and "09", which
            // makes the later digit concatenation compare correctly. tarVersionArr must be at
            // least as long as curVersionArr; equal widths go to the else branch and get no
            // padding.
            String curVersion = curVersionArr[i];
            String tarVersion = tarVersionArr[i];
            if (curVersion.length() > tarVersion.length()) {
                tarVersionArr[i] = leftPadZeros(tarVersion, curVersion.length() - tarVersion.length());
            } else {
                curVersionArr[i] = leftPadZeros(curVersion, tarVersion.length() - curVersion.length());
            }
        }
    }

    /**
     * 拼装get 方式的参数
     *
     * @param param
     * @return
     */
    public static String mapToQueryString(Map<String, String> param) {
        // Keys and values are joined as they are, without URL-encoding and in map iteration order;
        // a null value shows up as "null". An empty map gives "".
        String paramString = "";
        if (param.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                sb.append(entry.getKey()).append(KV_SEPARATOR).append(entry.getValue()).append(PARAM_SEPARATOR);
            }
            paramString = sb.toString();
            // Drops the '&' left after the last pair.
            paramString = paramString.substring(0, paramString.length() - 1);
        }
        return paramString;
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本名
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info;
        String oldVersionString = "";
        try {
            // The version of the package named by ContextUtils.getPackageName() is read; if that
            // package is not found, "" is returned.
            info = context.getPackageManager().getPackageInfo(ContextUtils.getPackageName(), 0);
            oldVersionString = extractVersionNumber(info.versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            com.orhanobut.logger.Logger.e(ex, ex.getMessage());
        }

        return oldVersionString;
    }

    /**
     * 拼接按规则 拼接好的字符串
     *
     * @param phone
     * @return
     */
    public static String buildSignedParams(String phone) {
        // Returns "" before the application exists. Otherwise the four pairs are joined in the
        // fixed order channelUid, deviceId, phone, version, with the phone not URL-encoded, and
        // FileNameUtils.signParams gets the joined string; its result is returned.
        BaseApplication application = BaseApplication.getInstance();
        if (application == null) {
            return "";
        }
        String channelId = application.getCustomTag();
        channelId = channelId == null ? "-1" : channelId;
        String appVersion = ContextUtils.getVersionName();
        String params = "channelUid=" + channelId + PARAM_SEPARATOR +
                "deviceId=" + StringUtil.getDeviceUuid(application) + PARAM_SEPARATOR +
                "phone=" + phone + PARAM_SEPARATOR +
                "version=" + appVersion;
        // 签名
        params = FileNameUtils.signParams(params);
        return params;
    }


    public static String getDeviceUuid(Context context) {
        // Mode 0 is MODE_PRIVATE. The first call makes a random UUID and stores it, so later calls
        // and restarts reuse it until the app's data is cleared.
        SharedPreferences pref = context.getSharedPreferences("app_uuid", 0);
        String uuid = pref.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("uuid", uuid);
            // commit() writes synchronously on the calling thread, so the stored value is on disk
            // before this returns.
            edit.commit();
        }
        return uuid == null ? "" : uuid;
    }

    /**
     * 按固定顺序拼接 header 参数，生成签名内容
     *
     * @param builder
     * @return
     */
    public static String buildSignContent(Headers.Builder builder, String body) {
        // Reads values back from headers that addCommonHeaders has already filled and joins them
        // in a fixed order: body, date, origin, other, token, url, version, channel uid. Body,
        // origin and token are skipped when empty; a missing date, other, url or version header is
        // appended as "null". A result starts like
        // "x-telnerex-date=1700000000000&x-telnerex-other=...".
        StringBuilder contentBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(body)) {
            contentBuilder.append(HEADER_BODY + KV_SEPARATOR);
            contentBuilder.append(body);
            contentBuilder.append(PARAM_SEPARATOR);
        }
        contentBuilder.append(HEADER_DATE + KV_SEPARATOR);
        contentBuilder.append(builder.get(HEADER_DATE));
        contentBuilder.append(PARAM_SEPARATOR);
        if (!TextUtils.isEmpty(builder.get(HEADER_ORIGIN))) {
            contentBuilder.append(HEADER_ORIGIN + KV_SEPARATOR);
            contentBuilder.append(builder.get(HEADER_ORIGIN));
            contentBuilder.append(PARAM_SEPARATOR);
        }
        contentBuilder.append(HEADER_OTHER + KV_SEPARATOR);
        contentBuilder.append(builder.get(HEADER_OTHER));
        contentBuilder.append(PARAM_SEPARATOR);
        if (!TextUtils.isEmpty(builder.get(HEADER_TOKEN))) {
            contentBuilder.append(HEADER_TOKEN + KV_SEPARATOR);
            contentBuilder.append(builder.get(HEADER_TOKEN));
            contentBuilder.append(PARAM_SEPARATOR);
        }
        if (!TextUtils.isEmpty(HEADER_URL)) {
            contentBuilder.append(HEADER_URL + KV_SEPARATOR);
            contentBuilder.append(builder.get(HEADER_URL));
            contentBuilder.append(PARAM_SEPARATOR);
        }
        contentBuilder.append(HEADER_VERSION + KV_SEPARATOR);
        contentBuilder.append(builder.get(HEADER_VERSION));
        if (!TextUtils.isEmpty(HEADER_CHANNEL_UID)) {
            contentBuilder.append(HEADER_CHANNEL_UID + KV_SEPARATOR);
            contentBuilder.append(builder.get(HEADER_CHANNEL_UID));
        }
        String content = contentBuilder.toString();
        XLog.d(TAG, "encode content:" + content);
        return content;
    }


    /**
     * 获取url 中的所有参数
     *
     * @param strURL
     * @return
     */
    public static Map<String, String> parseQueryParams(String strURL) {
        //先获取url中的参数
        String paramsString = extractQuery(strURL);
        //如果没有参数直接返回
        if (paramsString == null) {
            // A URL without a query gives a new, empty, mutable map.
            return new HashMap<>();
        }

        Map<String, String> mapRequest = new HashMap<>();
        // Each pair is split at its first '=' only, so "a=b=c" maps a to "b=c"; a key without '='
        // maps to "", empty pieces from "&&" are skipped, the last of duplicate keys wins, and
        // values are not URL-decoded.
        String[] arrSplit = paramsString.split("[&]");

        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]", 2);

            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 根据指定符号分隔字符串并获取指定下标的值，如果index 超出范围 则返回""
     *
     * @param str   字符串
     * @param sp    分隔符
     * @param index 下标
     * @return
     */
    public static String splitAndGet(String str, String sp, int index) {
        // sp is a regex for String.split, so "." must be written as "\\." to split on a dot;
        // trailing empty pieces are dropped, and an index past the end gives "". Null str throws.
        if (TextUtils.isEmpty(sp))
            return "";

        String[] arr = str.split(sp);
        if (arr != null && arr.length >= index + 1) {
            return arr[index];
        }
        return "";
    }


    /**
     * 提取url中的域名
     *
     * @param url
     * @return
     */
    public static String extractDomain(String url) {
        try {
            URL u = new URL(url);
            String host = u.getHost().toLowerCase();
            //设置正则表达式
            String regex = "[^\\.]+(\\.com\\.cn|\\.net\\.cn|\\.org\\.cn|\\.gov\\.cn|\\.com|\\.net|\\.cn|" +
                    "\\.org|\\.cc|\\.me|\\.tel|\\.mobi|\\.asia|\\.biz|\\.info|\\.name|\\.tv|\\.hk|" +
                    "\\.公司|\\.中国|\\.网络)";
            Pattern p = Pattern.compile(regex);
            Matcher matcher = p.matcher(host);
            //判断是否查找到相应的值
            if (matcher.find()) {
                host = matcher.group();
                return host;
            }
        } catch (MalformedURLException e) {
            Log.d(TAG, e.getMessage());
        }
        return url;
    }


    /**
     * An empty current version is never at least the target, while an empty target always passes.
     * With "1.10" against "1.9.1": padding gives "1.10.0" and "1.9.1", widths give 1,10,0 and
     * 1,09,1, and the numbers 1100 and 1091 give true.
     */
    public static boolean isVersionAtLeast(String curVersion, String tarVersion) {
        if (TextUtils.isEmpty(curVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(tarVersion)) {
            return true;
        }
        curVersion = padToSegments(curVersion, tarVersion);
        // Uses the already padded current version, so both strings end with the same segment
        // count.
        tarVersion = padToSegments(tarVersion, curVersion);
        String[] versionArrOld = curVersion.split("\\.");
        String[] versionArrNow = tarVersion.split("\\.");
        padVersionSegments(versionArrOld, versionArrNow);

        long ver1 = versionToLong(versionArrOld);
        long ver2 = versionToLong(versionArrNow);
        return ver1 >= ver2;
    }

    /**
     * Either side empty gives false. Same pipeline as isVersionAtLeast with a strict less-than:
     * "2.0" against "2.0.1" becomes 200 and 201, which gives true. A non-numeric segment throws
     * NumberFormatException.
     */
    public static boolean isVersionLower(String curVersion, String tarVersion) {
        if (TextUtils.isEmpty(curVersion) || TextUtils.isEmpty(tarVersion)) {
            return false;
        }
        curVersion = padToSegments(curVersion, tarVersion);
        tarVersion = padToSegments(tarVersion, curVersion);
        Log.d("update hasLowerThan", "curVersion:" + curVersion + "  tarVersion:" + tarVersion);
        String[] versionArrOld = curVersion.split("\\.");
        String[] versionArrNow = tarVersion.split("\\.");
        padVersionSegments(versionArrOld, versionArrNow);

        long ver1 = versionToLong(versionArrOld);
        long ver2 = versionToLong(versionArrNow);
        return ver1 < ver2;
    }

    /**
     * 追加参数,占位
     */
    public static String appendPlaceholderParam(String url, String placeFlag, String param) {
        // A URL that already contains the placeholder text anywhere comes back unchanged, so each
        // key is added at most once; an empty placeholder also changes nothing.
        if (placeFlag.isEmpty() || url.contains(placeFlag)) {
            return url;
        }
        StringBuilder signFragment = new StringBuilder();  // 存放url 后 # 的值
        // Only the text between the first and second '#' is kept as the fragment, and it is moved
        // after the new parameter.
        if (url.contains(FRAGMENT_SEPARATOR)) {
            String[] fragment = url.split(FRAGMENT_SEPARATOR);
            if (fragment.length > 1) {
                signFragment.append(FRAGMENT_SEPARATOR + fragment[1]);
                url = fragment[0];
            }
        }
        if (url.contains(QUERY_SEPARATOR)) {
            url += PARAM_SEPARATOR;
        } else {
            url += QUERY_SEPARATOR;
        }
        String sign;
        try {
            sign = URLEncoder.encode(param, "UTF-8");
            url = url + placeFlag + KV_SEPARATOR + sign + signFragment.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 追加参数,
     * 1.fragment 替换,始终位于末尾
     * 2.param替换,如果是Map 自动转为json 字符串
     *
     * @param url
     * @param placeFlag
     * @param param     obj类型,会变成json 字符串
     * @return
     */
    public static String appendParamsReplacing(String url, String placeFlag, Map<String, String> param) {
        // Removes any existing placeholder parameter, then adds the map again through
        // appendPlaceholderParam, so calling it twice replaces the value rather than skipping it.
        StringBuilder signFragment = new StringBuilder();  // 存放url 后 # 的值
        if (url.contains(FRAGMENT_SEPARATOR)) {
            String[] fragment = url.split(FRAGMENT_SEPARATOR);
            if (fragment.length > 1) {
                signFragment.append(FRAGMENT_SEPARATOR + fragment[1]);
                url = fragment[0];
            }
        }
        // 先判断 placeFlag 是否存在，并去除指定参数
        if (url.contains(QUERY_SEPARATOR) && url.contains(placeFlag)) {
            Map<String, String> params = parseQueryParams(url);
            if (params.containsKey(placeFlag)) {
                params.remove(placeFlag);
            }
            // When no parameters are left, the '?' and the query are dropped as well.
            if (params.size() <= 0) {
                url = url.substring(0, url.indexOf(QUERY_SEPARATOR));
            } else {
                url = url.substring(0, url.indexOf(QUERY_SEPARATOR)) + QUERY_SEPARATOR + mapToQueryString(params);
            }
        }
        // The fragment goes back on here because appendPlaceholderParam splits it off again and
        // places it after the new parameter.
        String appendUrl = url + signFragment.toString();
        // The map goes through GsonUtil.toJson, and appendPlaceholderParam URL-encodes that text
        // as the value.
        return appendPlaceholderParam(appendUrl, placeFlag, GsonUtil.toJson(param));
    }

    public static String emptyIfNull(@Nullable String str) {
        // Unlike defaultIfBlank, only null is replaced; any other string, including blanks, is
        // returned as is.
        return str == null ? "" : str;
    }
}
