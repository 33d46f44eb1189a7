package com.telnerex.common.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：Glide 的注解处理器据此在本包生成 GlideRequests、GlideRequest、GlideOptions（GlideUtils 交出的请求管理器）
 */
@GlideModule
public final class CommonGlideModule extends AppGlideModule {
}
