/*
 * Encodes and decodes strings as UTF-8, checks strings against a URL pattern, and reads query
 * parameters into a map. getParam calls urlSplit, which gets the parameter text from
 * truncateUrlPage and splits it into key/value pairs.
 */
package com.renvitec.tools.uri

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Description : url解析工具类
 */
object UrlParserUtil {

  /**
   * If UTF-8 is reported as unsupported, the input comes back unchanged.
   */
  fun decode(url: String): String? {
    try {
      return URLDecoder.decode(url, "utf-8")
    } catch (e: UnsupportedEncodingException) {
      e.printStackTrace()
    }

    return url
  }

  fun encode(url: String): String? {
    try {
      return URLEncoder.encode(url, "utf-8")
    } catch (e: UnsupportedEncodingException) {
      e.printStackTrace()
    }

    return url
  }

  fun isUrl(s: String): Boolean {
    if (TextUtils.isEmpty(s)) return false
    // matches() requires the whole trimmed string to fit the pattern.
    val p = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))" + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\\u4E00-\\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)")
    return p.matcher(s.trim { it <= ' ' }).matches()
  }

  private fun truncateUrlPage(strURL: String): String? {
    // A non-URL with no '?' is treated as a bare parameter string, so "id=1&x=2" comes back whole;
    // a URL with no '?' yields null.
    if (!isUrl(strURL) && !strURL.contains('?')) {
      return strURL
    }
    var strAllParam: String? = null
    val arrSplit: Array<String>

    arrSplit = strURL.trim { it <= ' ' }.split("[?]".toRegex()).toTypedArray()
    if (strURL.trim { it <= ' ' }.length > 1 && arrSplit.size > 1) {
      var i = 1
      val len = arrSplit.size
      // Each pass overwrites strAllParam, so only the text after the last '?' is kept: "a?x=1?y=2"
      // gives "y=2".
      while (i < len) {
        strAllParam = arrSplit[i]
        i++
      }
    }

    return strAllParam
  }

  /**
   * 解析出url参数中的键值对
   * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123存入map中
   * @param url  url地址
   * @return url请求参数的键值对
   */
  fun urlSplit(url: String): Map<String, String> {
    // A repeated key keeps its last value, and values are not percent-decoded.
    val mapRequest = HashMap<String, String>()
    var arrSplitEqual: Array<String>
    val strUrlParam = truncateUrlPage(url) ?: return mapRequest
    //每个键值为一组
    val arrSplit = strUrlParam.split("[&]".toRegex()).toTypedArray()
    for (strSplit in arrSplit) {
      // Splitting on the first '=' only makes "a=b=c" key "a" with value "b=c".
      arrSplitEqual = strSplit.split("[=]".toRegex(), 2).toTypedArray()

      //解析出键值
      if (arrSplitEqual.size > 1) {
        //正确解析
        mapRequest.put(arrSplitEqual[0], arrSplitEqual[1])
      } else {
        // Empty segments, such as those from "&&", add nothing.
        if (!arrSplitEqual[0].isNullOrEmpty()) {
          //只有参数没有值，以空字符串作为值加入
          mapRequest.put(arrSplitEqual[0], "")
        }
      }
    }
    return mapRequest
  }

  fun getParam(url: String, key: String): String? {
    val map = urlSplit(url)
    // Null means the key is absent; an empty string means it had no value.
    return map[key]
  }
}
