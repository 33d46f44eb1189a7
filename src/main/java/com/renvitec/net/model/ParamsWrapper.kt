package com.renvitec.net.model

import java.io.File

/** 请求参数：表单/查询参数、json 体、上传的文件和请求头 */
data class ParamsWrapper(
    val params: Map<String, Any>? = null,
    val body: Any? = null,
    val fileKey: String = "file",
    val files: List<File>? = null,
    val isUploadFile: Boolean = false,
    var headers: Map<String, String>? = null,
)
