/*
 * Supplies the app's default server and web-page addresses for an Environment, either as a new
 * object or by filling gaps in an existing one. createDefaultEnvironment builds a new Environment
 * with six address fields set. fillDefaultUrls keeps any address already present, replaces only
 * null ones, then logs the result. Both methods write out the same default literals separately, so
 * a changed address must be edited in both places.
 */
package com.telnerex.palmarmedicine.utils;

import android.util.Log;

import com.renvitec.tools.json.SmartGsonUtil;
import com.telnerex.common.entities.Environment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 创建默认环境配置，并为缺失的地址补上默认值
 */
public final class EnvironmentDefaults {
    /**
     * Shared instance; because the constructor is private, callers reach the methods only through
     * this field.
     */
    @NotNull
    public static final EnvironmentDefaults instance = new EnvironmentDefaults();

    private EnvironmentDefaults() {
    }

    /**
     * Returns a new object on every call, so callers can change it without affecting later
     * results.
     */
    @NotNull
    public final Environment createDefaultEnvironment() {
        Environment environment = new Environment();
        environment.httpUrl = "https://hand.medapp.example/";
        environment.microUrl = "https://micro.medapp.example/";
        environment.saasUrl = "https://saas.medapp.example/";
        environment.userArgeementUrl = "https://hospital.medapp.example/online/h5_static_page/user-privacy.html?type=userArgeement&groupId=";
        environment.userPrivacyUrl = "https://hospital.medapp.example/online/h5_static_page/user-privacy.html?type=userPrivacy&groupId=";
        environment.openUrl = "https://openapi.medapp.example/";
        return environment;
    }

    /**
     * Only null fields are replaced; an empty string counts as present and is kept unchanged, so
     * this does not repair blank addresses.
     */
    public final void fillDefaultUrls(@NotNull Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "env");
        String httpUrl = environment.httpUrl;
        environment.httpUrl = httpUrl == null ? "https://hand.medapp.example/" : httpUrl;
        String microUrl = environment.microUrl;
        environment.microUrl = microUrl == null ? "https://micro.medapp.example/" : microUrl;
        String saasUrl = environment.saasUrl;
        environment.saasUrl = saasUrl == null ? "https://saas.medapp.example/" : saasUrl;
        String openUrl = environment.openUrl;
        environment.openUrl = openUrl == null ? "https://openapi.medapp.example/" : openUrl;
        String userArgeementUrl = environment.userArgeementUrl;
        environment.userArgeementUrl = userArgeementUrl == null ? "https://hospital.medapp.example/online/h5_static_page/user-privacy.html?type=userArgeement&groupId=" : userArgeementUrl;
        String userPrivacyUrl = environment.userPrivacyUrl;
        environment.userPrivacyUrl = userPrivacyUrl == null ? "https://hospital.medapp.example/online/h5_static_page/user-privacy.html?type=userPrivacy&groupId=" : userPrivacyUrl;
        // Logs the merged object as JSON under the tag EnvUtils, after all six fields are settled.
        Log.d("EnvUtils", SmartGsonUtil.toStr(environment));
    }
}
