/*
 * Relative endpoint paths, resolved against the base URL of whichever service HttpRequest sends
 * them to. A leading slash changes nothing because HttpRequest strips one before each call. Some
 * paths are String.format templates with positional %1$s to %3$s slots, some end in "/" or "=" so
 * a value is appended, and a few already carry a query string. Passing params for those through
 * buildQueryPath would add a second "?", since it always appends its own. Paths inside OpenPlat
 * are grouped apart from the rest.
 */
package com.telnerex.common.nets;

public final class HttpPath {

    public static final String LOGIN_NATIVE = "api/ucenter/users/login_of_native";
    public static final String LOGIN_NATIVE_V = "api/ucenter/users/login_of_native_v";
    /**
     * Already carries a businessType query parameter, so any further parameter would follow "&",
     * not "?".
     */
    public static final String HAND_NETWORK_AUTHORIZATION = "api/ucenter/thirds/authorization?businessType=hand_network";

    public static final String UPWD_NATIVE = "api/ucenter/users/upwd_of_native";
    public static final String UPWD_NATIVE_V = "api/ucenter/users/upwd_of_native_v";
    public static final String LOGOUT_NATIVE = "api/ucenter/users/logout_of_native";
    public static final String VERIFY_CODE_APP = "api/ucenter/users/verify_code_app";
    /**
     * Ends in "/" so a trailing path segment can be appended directly.
     */
    public static final String APP_MODULE_FUNC_PATIENT_LIST = "api/ucenter/app_module_func_patient/pms/app/list/";
    /**
     * Three-slot template: String.format(PAGE_TAB_COMPONENTS, "a", "b", "c") gives
     * "/api/cms/app_page/groups/a/tab/b/c/components".
     */
    public static final String PAGE_TAB_COMPONENTS = "/api/cms/app_page/groups/%1$s/tab/%2$s/%3$s/components";
    public static final String UPDATE_USER_APP_CID = "api/ucenter/user/update_user_app_cid";
    /**
     * Posted to the Micro service by CountRepository.saveUserPushInfo; its leading slash is
     * dropped before the call.
     */
    public static final String PUSH_USER_INFO_SAVE = "/notifycenter/api/push/user/info/save";

    public static final String FIND_DOCTOR_MODULE = "api/appoint/employees/find_doctor_module";
    public static final String DICTS_LIST_APP_TO_H5 = "api/setting/dicts/list_app_to_h5";
    public static final String PATIENT_APP_SETTING_GET = "api/cms/patient/app/setting/get";

    public static final String MY_INFO = "api/ucenter/user/app/my_info";
    public static final String UPDATE_PHONE_NATIVE_V = "api/ucenter/users/update_phone_of_native_v";
    public static final String UPDATE_AVATAR = "api/ucenter/user/app/my_info/update_avatar";

    public static final String FILES_UPLOAD = "api/ucenter/files/server/upload";

    //消息列表
    public static final String MESSAGE_TYPE_LIST = "api/cms/message/type/list";
    /**
     * Starts with "/" unlike MESSAGE_LIST, which makes no difference once HttpRequest strips it.
     */
    public static final String MESSAGE_COUNT = "/api/cms/message/count";
    public static final String WAITING_ORDER_ASK_COUNT = "/api/cms/waiting_room/waiting_order_ask_count";
    public static final String PATIENT_MESSAGE_LIST_PAGE = "/api/cms/pages/message_list_patient";
    public static final String MESSAGE_LIST = "api/cms/message/list";
    public static final String HOME_PAGE_SHOW = "api/cms/home_page/app/show";

    /**
     * Requested by CountRepository.refreshToken on the default service with a groupId query
     * parameter.
     */
    public static final String TOKENS_REFRESH = "api/ucenter/users/tokens/refresh";


    @Deprecated
    public static final String IM_TENCENT_LOGIN_INFO = "api/ucenter/im/tencent/get_login_info";
    /**
     * Same string as IM_TOKEN, so both constants reach one endpoint.
     */
    public static final String RONG_CLOUD_TOKEN = "imcenter/user/getrongcloudtoken";
    public static final String CREATE_ROOM = "api/ucenter/im/rooms/create_room";
    public static final String SEND_MESSAGE = "api/ucenter/im/rooms/send_message";
    public static final String ENTER_QUIT_ROOM = "api/ucenter/im/rooms/enter_quit_room";
    public static final String VALID_PRECONDITION = "/api/cms/app_func/valid_precondition";

    public static final String CANCELLATION_APPLY = "api/ucenter/cancellation/apply";
    public static final String GROUP_KEY_SETTING = "api/setting/business_setting/group_key_setting";

    public static final String QUICK_REPLY_LIST = "/api/saas/product/quick_reply/reply_list";
    public static final String QUICK_REPLY_ADD = "/api/saas/product/quick_reply/add";
    /**
     * Ends in "/" so the value that selects what to delete can be appended as the last path
     * segment.
     */
    public static final String QUICK_REPLY_DELETE = "/api/saas/product/quick_reply/delete/";
    public static final String QUICK_REPLY_EDIT = "/api/saas/product/quick_reply/edit";

    public static final String VIDEO_BUSINESS = "/api/ucenter/video/business";

    /**
     * Three-slot template: format with "g", "p", "c" to get
     * ".../get_data/groups/g/pages/p/category/c"; COMPONENT_DATA below is the same path without
     * the slots.
     */
    public static final String COMPONENT_DATA_BY_CATEGORY = "/api/cms/app_component_business_data/get_data/groups/%1$s/pages/%2$s/category/%3$s";
    public static final String COMPONENT_DATA = "/api/cms/app_component_business_data/get_data";

    public static final String SECTION_ATTENTION = "/api/ucenter/section/attention";
    public static final String SWITCH_ATTENTION = "/api/ucenter/my_attention/switch_attention";
    /**
     * Requested with a GET on the Micro service by HttpCallListener.fetchImToken.
     */
    public static final String IM_TOKEN = "imcenter/user/getrongcloudtoken";

    // 消息中心
    public static final String INSITE_TYPE_LIST = "notifycenter/api/insite/typeList";

    /**
     * Its query string is part of the constant, so every request sends the same two values.
     */
    public static final String ORDER_GROUP_STATUS = "dprs/order/group/status?customerRegId=1546801067826618369&targetId=1546029351655452674";
    public static final String ATTENTION_DOCTOR_LIST = "api/ucenter/my_attention/list/doctor";
    public static final String ATTENTION_LIST = "api/ucenter/my_attention/list";
    /**
     * Two-slot template: format with "g" and "x" to get
     * "api/cms/org/app_page/group/g/x/orgsPage/components".
     */
    public static final String ORGS_PAGE_COMPONENTS = "api/cms/org/app_page/group/%1$s/%2$s/orgsPage/components";
    //选择机构
    public static final String SELECT_ORG = "api/ucenter/user/select_org/select?orgId=";
    /**
     * One-slot template: format with "m" to get "/api/cms/app_menu_page/menus/m".
     */
    public static final String APP_MENU_PAGE_MENUS = "/api/cms/app_menu_page/menus/%1$s";

    public static final String APP_INFO = "/api/cms/patient_app/app_info";
    public static final String UPDATE_NOTIFICATION = "api/ucenter/user/app/my_info/update_notification";

    public static final String ONE_LOGIN = "api/ucenter/users/oneLogin";
    //机构成员功能接口
    public static final String INSTITUTION_MEMBER_INFO = "api/ucenter/institutionalmember/usermemberinfo";
    //机构成员激活
    public static final String INSTITUTION_MEMBER_REGISTER = "api/ucenter/institutionalmember/register";
    // 智能推荐
    public static final String RECOMMEND_RECORD_ADD = "api/saas/product/recommend_record/add";
    public static final String RECOMMEND_RECORD_UPDATE = "api/saas/product/recommend_record/update";

    public static final String OSS_STS = "contentcenter/api/oss/sts";
    public static final String THIRDS_CERTIFICATION = "/api/saas/ucenter/thirds/certification";

    public static final String PRE_ASK_PUT = "/api/saas/media/im/customCard/preAskPut";
    public static final String PRE_ASK_QUERY = "/api/saas/media/im/customCard/preAskQuery";
    public static final String IM_RELATION_INFO = "/api/saas/media/im/imRelationInfo";

    public static final String ADD_ROUND = "/api/saas/media/im/add_round";
    public static final String GET_ROUND = "/api/saas/media/im/im_round/get_round";

    public static final String PERSONAL_OPTION_LIST = "/api/saas/product/dictionary/list_personal_option";

    //小程序聊天工具调用接口
    public static final String CHAT_TOOL_CHECK = "/dprs/chat_tool/patient/check";//更新患者聊天工具配置
    public static final String CHAT_TOOL_QUERY = "/dprs/chat_tool/patient/query";//获取患者聊天工具

    //统一鉴权
    public static final String OAUTH_PROXY = "api/proxy/oauth";

    /**
     * 机构列表及套餐
     */
    public static final String SLA_INSTITUTION_LIST = "/sla-api/sla_service/list/with_institution";

    public static final String USER_INTEREST_INFO = "/marketingcenter/api/userInterest/getUserInterestInfo";

    /**
     * Interface fields are implicitly public static final, so these are constants like the outer
     * ones.
     */
    public interface OpenPlat {
        String AUTHORIZE = "/oc/oauthcenter/oauth/authorize";
        String AUTHORIZE_UNBIND = "/oc/oauthcenter/oauth/cancel/authorize";

        String QUERY_OPEN_ID = "/oc/oauthcenter/user/openid";

        String AUTHORITIES_LIST = "/oc/oauthcenter/oauth/list";
        String AUTHORITIES_DETAIL = "/oc/oauthcenter/oauth/detail";
        String LOGIN = "/oc/oauthcenter/login";
        String AUTH_INFO = "/oc/oauthcenter/client/info";
    }
}
