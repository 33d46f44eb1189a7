/*
 * Lists the four platforms a request can be aimed at.
 */
package com.telnerex.common.nets;

/**
 *  功能  ：请求的平台
 */

public enum PlatformType {
    SmartHospital, Micro, SAAS,OPEN_PLATFORM
}
