package com.renvitec.net.annotation

/** 给 JobStore 起名，请求日志按此名字归类 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JobName(val name: String)
