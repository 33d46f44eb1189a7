/*
 * Sends a request through NetService, choosing which call to use from what the ParamsWrapper
 * carries. execute copies the headers and then picks one path: multipart upload when files exist
 * or upload is flagged, a form when params are set, a JSON body for a string body, an object body
 * for other bodies, or otherwise a call with no body. sendMultipart builds the multipart form from
 * the params and the files.
 */
package com.renvitec.net.request

import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.renvitec.net.api.NetService
import com.renvitec.net.model.ParamsWrapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.net.URLConnection
import java.util.HashMap

/**
 * Description 带参数的请求
 *
 * @see NetService
 */
class BodyRequest(private val url: String, private val paramsWrapper: ParamsWrapper?) :
    BaseRequest() {

    override suspend fun execute(): ResponseBody {
        // Headers are copied into a fresh map, so NetService never receives the wrapper's own map;
        // a null wrapper or null headers leaves this map empty.
        val headers = HashMap<String, String>()
        paramsWrapper?.headers?.let { headers.putAll(it) }

        //是否上传文件
        val isUploadFile = ObjectUtils.isNotEmpty(paramsWrapper?.files) || paramsWrapper?.isUploadFile == true
        return if (!isUploadFile) {
            // Params take precedence over body, so when both are set the body is not sent.
            if (paramsWrapper?.params != null) { //表单
                NetService.requestWithForm(headers, url, paramsWrapper.params)
            } else {
                val obj = paramsWrapper?.body
                if (obj != null) {
                    //字符串或者其他对象
                    if (obj is String) {
                        // A String body is always sent as UTF-8 JSON, whatever its actual content.
                        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                        val requestBody: RequestBody = obj.toRequestBody(mediaType)
                        NetService.requestWithBody(headers, url, requestBody)
                    } else {
                        NetService.requestWithObject(headers, url, obj)
                    }
                } else {
                    NetService.requestWithoutBody(headers, url)
                }
            }
        } else {
            //文件
            sendMultipart(headers)
        }
    }

    private suspend fun sendMultipart(headers: HashMap<String, String>): ResponseBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // This method is reached only when isUploadFile is true, which requires a non-null
        // wrapper, so this first assertion holds.
        paramsWrapper!!.let {
            //参数信息
            if (it.params != null) {
                for (key in it.params!!.keys) {
                    // Every param value must be a String for this cast to succeed.
                    builder.addFormDataPart(key, it.params!![key] as String)
                }
            }

            //文件信息
            for (file in it.files!!) {
                val fileName = file.name
                // The content type is guessed from the file name's extension, and an unknown one,
                // such as data.xyz, falls back to application/octet-stream.
                var contentType =
                    URLConnection.getFileNameMap().getContentTypeFor(fileName)
                if (TextUtils.isEmpty(contentType)) {
                    contentType = "application/octet-stream"
                }
                val fileBody = file.asRequestBody(contentType.toMediaTypeOrNull())
                // All files share the single part name fileKey and differ only by their file
                // names.
                builder.addFormDataPart(
                    it.fileKey, fileName, fileBody
                )
            }
        }
        // The finished multipart body goes out through the same requestWithBody call as the JSON
        // string case.
        return NetService.requestWithBody(headers, url, builder.build())
    }
}
