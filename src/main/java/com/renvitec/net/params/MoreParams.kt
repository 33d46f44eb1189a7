package com.renvitec.net.params

/** 请求附带的网络层参数：日志分类存储的表名 */
class MoreParams(var storeName: String? = null)
