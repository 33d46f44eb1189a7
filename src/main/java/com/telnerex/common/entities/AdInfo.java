/*
 * Holds the launch advertisement's image address in one public field.
 */
package com.telnerex.common.entities;

/**
 * 启动页广告
 */
public class AdInfo {
    public String imageUrl;
}
