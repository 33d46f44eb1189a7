/*
 * Static routing data for deep links: a table from URL path fragments to activity class names, and
 * a per-activity mapping from h5 query keys to the extra keys each activity reads.
 * UrlSchemeHandler uses the table to choose the activity, then renames each query key through the
 * mapping.
 */
package com.telnerex.common.web.interceptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UrlRouteConfig {

    public static final String webViewActivityName = "com.telnerex.common.web.WebNewActivity";
    public static final String teamChatActivityName = "com.telnerex.palmarmedicine.views.tim.TeamChatTXActivity";
    /**
     * Created on the first getRouteTable call; both entries are put again on every call, so any
     * change callers make to those two keys is reset.
     */
    public static Map<String, String> routeTable;
    public static final String webviewKey = "webview";
    public static final String teamChatPath = "rc/conversation/team";


    /**
     * 对应的h5传递过来的Key值，转换成相应的activity实际需要接受的数据对应的key
     */
    public static JSONObject buildParamMapping() {
        // Only the web and team-chat activities get entries here. A fresh object is built on every
        // call, and a JSONException keeps whatever was added before it.
        JSONObject paramMapping = new JSONObject();

        try {
            JSONObject params = new JSONObject();
            //此层为h5的key，第二层为native接受数据key
            params.put("hospitalCode", "hospital_code");
            params.put("departmentCode", "department_code");
            params.put("doctorCode", "doctor_code");
            params.put("patientIndex", "PARAM_PATIENT_INDEX");

            JSONObject webNewParams = new JSONObject();

            webNewParams.put("departmentCode", "department_code");
            webNewParams.put("doctorCode", "doctor_code");
            webNewParams.put("patientIndex", "PARAM_PATIENT_INDEX");

            paramMapping.put(webViewActivityName, webNewParams);


            JSONObject productParams = new JSONObject();
            productParams.put("productId", "commodityId");
            productParams.put("shopId", "merchantId");

            JSONObject teamParams = new JSONObject();
            teamParams.put("targetId", "targetId");
            teamParams.put("title", "chatTitle");

            paramMapping.put(teamChatActivityName, teamParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramMapping;
    }

    /**
     * 协议对应的路径和跳转的Activity的对照表
     */
    public static Map<String, String> getRouteTable() {
        if (null == routeTable) {
            routeTable = new HashMap<>();
        }

        routeTable.put(webviewKey, webViewActivityName);
        routeTable.put(teamChatPath, teamChatActivityName);

        return routeTable;
    }
}
