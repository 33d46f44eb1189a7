/*
 * Shared agent configuration: two base URLs, request paths relative to them, an action name, a
 * path prefix, action-type labels and an OkHttp JSON media type with a UTF-8 charset.
 */
package com.ixsavan.lib.wmagent;

import okhttp3.MediaType;

public interface AgentConstants {

    String testLogBaseUrl = "https://testlog.agent.example/";
    String listenBaseUrl = "https://listen.agent.example/";
    String agentSwitchCloseAction = "AgentSwitchClose";

    String visitPath = "log/v1/visit";
    String pagePath = "log/v1/page";
    String actionPath = "log/v1/action";
    String eventPath = "log/v1/event";
    /**
     * Use with String.format and two arguments, the domain first and the project id second; the
     * platform id is fixed in the template.
     */
    String switchPathTemplate = "listener/monitor/application/switch?domain=%s&platformId=1&projectId=%s";
    String pageEventSavePath = "api/monitor/pageEvent/save";
    String viewEventSavePath = "api/monitor/viewEvent/save";
    String fgPathPrefix = "fgPath:";

    // action type
    String clickType = "click";
    String changeType = "change";
    String checkType = "check";

    MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
}
