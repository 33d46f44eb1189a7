package com.telnerex.common.web.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;

public class WebResourceInterceptor {

    public static final String PNG_BASE64_PREFIX = "data:image/png;base64,";
    public static final String JS_PICTURE_MARKER = "webPicture";
    public static final String JSBRIDGE_SCRIPT_NAME = "android_jsbridge.js";
    public static final String BASE64_PATH = "/wm_web_ad/base64";
    public static final String DATA_URL_PATH = "/wm_web_ad/dataurl";
    public static final String BLOB_PATH = "/wm_web_ad/blob";


    /**
     * Reads the whole image into memory and returns it as Base64 text with MIME type text/plain,
     * optionally preceded by prefix. Any other extension or any read error yields null.
     * Base64.DEFAULT wraps the text with line breaks, and the stream is closed in finally on every
     * path.
     */
    private static WebResourceResponse encodeFileToResponse(String filePath, String prefix) {
        String mineType = null;
        if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".JPG") || filePath.endsWith(".JPEG")||filePath.endsWith(".png") || filePath.endsWith(".PNG")|| filePath.endsWith(".webp") || filePath.endsWith(".WEBP")) {
            mineType = "text/plain";
        }
        if (mineType != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(filePath);
                // The buffer is sized from available() and filled by a single read call.
                byte[] photo_data = new byte[fis.available()];
                fis.read(photo_data);
                String encodeBase64Str = Base64.encodeToString(photo_data, Base64.DEFAULT);
                if (prefix != null) {
                    encodeBase64Str = prefix + encodeBase64Str;
                }
                ByteArrayInputStream bais = new ByteArrayInputStream(encodeBase64Str.getBytes());
                return new WebResourceResponse(mineType, "UTF-8", bais);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 按文件后缀返回本地图片资源，供 blob 方式加载
     * @param localPath
     * @return
     */
    private static WebResourceResponse loadImageFile(String localPath){
        String type = null ;
        if(localPath.endsWith(".jpg") || localPath.endsWith(".jpeg")
                || localPath.endsWith(".JPG") || localPath.endsWith(".JPEG")){
            type="image/jpeg";
        }else if(localPath.endsWith(".png")|| localPath.endsWith(".PNG")){ //PNG处理
            type="image/png";
        }else if(localPath.endsWith(".webp") || localPath.endsWith(".WEBP")){ //webp 文件处理
            type = "image/webp";
        }

        if (type != null) {
            FileInputStream fis = null;
            try {
                // The stream is not closed here because the returned response reads the image from
                // it; a failure to open it yields null.
                fis = new FileInputStream(localPath);
                return new WebResourceResponse(type, "UTF-8", fis);  //图片资源，返回图片
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    /**
     * Returns the URL text after the first occurrence of keyWords, URL-decoded and with its first
     * character removed; for example, a tail of '/a%20b.png' becomes 'a b.png'. split treats
     * keyWords as a regex, which matches the marker paths here literally. When nothing follows the
     * keyword, split returns one element, tmp[1] throws, and the result is an empty string.
     */
    private static String extractPathAfterKeyword(String url, String keyWords) {
        String path = "";
        try {
            String [] tmp = url.split(keyWords);  //获取关键字之后的地址
            path = tmp[1];
            path = URLDecoder.decode(path, "UTF-8");
            if(path != null && path.length() >= 1){
              path = path.substring(1); //移除掉最开始的‘/'符号
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = "";
        }
        return path;
    }


    /**
     * 请求前拦截
     *
     * @param url
     * @return null 则不拦截，否则拦截并返回响应
     */
    public static WebResourceResponse interceptUrl(WebView view, String url) {
       if(TextUtils.isEmpty(url)) return null;

        //file/content 协议：除 webPicture 外均返回空响应
        if(url.startsWith("file://") || url.startsWith("content://") ){
            if (url.contains(JS_PICTURE_MARKER)) {  //webPicture 不拦截
                return null;
            }
        return  new WebResourceResponse(null, null, null);
        }




        // Any URL containing the script name is served from the asset of that name. If opening it
        // fails, control falls through to the final null and the WebView loads the URL normally.
        if (url.contains(JSBRIDGE_SCRIPT_NAME)) {  //注入JS本地化
            try {
                InputStream ii = view.getContext().getAssets().open(JSBRIDGE_SCRIPT_NAME);
                return new WebResourceResponse("application/javascript", "UTF-8", ii);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Markers are tested in the order blob, base64, dataurl, so a URL containing several
            // is handled by the first match. blob returns image bytes and base64 returns plain
            // Base64 text. dataurl adds the PNG data URL header whatever the file's real type.
            if (url.contains(BLOB_PATH)) {  //Blob方式全都处理
                String localPath = extractPathAfterKeyword(url,BLOB_PATH);
                return loadImageFile(localPath);
            }else if(url.contains(BASE64_PATH)){ //Base64全部处理
                String localPath = extractPathAfterKeyword(url,BASE64_PATH);
                return encodeFileToResponse(localPath,null);
            }else if(url.contains(DATA_URL_PATH)) { //DataURL全部处理
                String localPath = extractPathAfterKeyword(url,DATA_URL_PATH);
                return encodeFileToResponse(localPath,PNG_BASE64_PREFIX);
            }
        }

        return null;
    }

    /**
     * 请求前拦截，Android>=5.0,调用该方法
     *
     * @param view
     * @param request
     * @return null 则不拦截，否则拦截并返回响应
     */
    public static WebResourceResponse shouldInterceptRequest(WebView view,WebResourceRequest request) {
        // Requests reach interceptUrl only on Lollipop or later; older releases get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String url = request.getUrl().toString();
            return interceptUrl(view,url);
        }
        return null;
    }


}
