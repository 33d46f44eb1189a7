package com.telnerex.common.service;

import com.igexin.sdk.PushService;

/**
 * 推送服务，直接沿用个推的PushService
 */
public class PalmarPushService extends PushService {
}
