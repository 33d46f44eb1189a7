/*
 * Reports two member-entrance click events to an analytics agent, one for entering and one for
 * logging in. Both methods build the same JSON payload of member group id and member id and differ
 * only in the event name.
 */
package com.telnerex.palmarmedicine.utils.agent;

import com.ixsavan.lib.wmagent.AgentHooks;

import org.json.JSONObject;

/**
 * Description 会员入口埋点
 * <p>
 */
public class MemberEntranceTracker {

    private static final String ENTER_CLICK_EVENT = "HealthMember_entrance_enter_click";
    private static final String LOGON_CLICK_EVENT = "HealthMember_entrance_logon_click";

    /**
     * 会员入口进入
     *
     * @param vipInstrumentId 会员组ID
     * @param vipId           会员Id
     */
    public static void trackEnter(String vipInstrumentId, String vipId) {
        // Any exception, whether from building the JSON or from the agent call, is swallowed, so
        // tracking never interrupts the calling flow.
        try {
            JSONObject dataSource = new JSONObject();
            // With org.json a null value removes the key instead of storing null, so a null id
            // leaves that field out of the payload.
            dataSource.put("memberGroupId", vipInstrumentId);
            dataSource.put("memberId", vipId);
            AgentHooks.trackEvent(ENTER_CLICK_EVENT, dataSource);
        } catch (Exception ignore) {
        }
    }

    /**
     * 会员入口登录
     *
     * @param vipInstrumentId 会员组ID
     * @param vipId           会员Id
     */
    public static void trackLogon(String vipInstrumentId, String vipId) {
        try {
            JSONObject dataSource = new JSONObject();
            dataSource.put("memberGroupId", vipInstrumentId);
            dataSource.put("memberId", vipId);
            AgentHooks.trackEvent(LOGON_CLICK_EVENT, dataSource);
        } catch (Exception ignore) {

        }
    }
}
