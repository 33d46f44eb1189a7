/*
 * Represents a clickable function entry: a tag, title, content, icon URL, icon resource id and
 * function info, with optional user info from MessageContent. Two obtain factories build it, and
 * the five-argument one passes 0 as the icon resource id. encode and the byte[] constructor
 * convert it to and from UTF-8 JSON. writeToParcel and the Parcel constructor, used by CREATOR,
 * carry the five strings and the int in a fixed order.
 */
package com.telnerex.common.third.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * @Description function list ( execute specified function after click ). <p/>
 *      json structure: {
 *          "functionTag" : "",
 *          "title": "",
 *          "content": "",
 *          "icon": "",
 *          "functionInfo": ""
 *      }
 *       FUNCTION_TYPE_PROFESSION_SERVICE = 1,  专业医事服务
 *       FUNCTION_TYPE_RANDOM_ASK = 2,	      随机问诊
 *       FUNCTION_TYPE_PRESCRIPTION = 3,        处方
 *       FUNCTION_TYPE_CHECK_REPORT = 4,        检验报告
 *       FUNCTION_TYPE_BLOOD_RECORD = 5,        血压测量
 *       FUNCTION_TYPE_NURSE_HOME_SERVICE_INTRO = 6 护理服务介绍
 *       FUNCTION_TYPE_TEST_CHART_TODO = 7  待完成测评
 *       FUNCTION_TYPE_TEST_CHART_DONE = 8  已完成测评
 *       <p/>
 * </pre>
 */
@MessageTag(value = "RCD:WMFunctionMsg", flag = 3)
public class FunctionMessage extends MessageContent implements CustomMessage {

    /**
     * The function-type codes are decimal strings, matching the String type of functionTag. A tag
     * decoded from JSON as "10" therefore equals FUNCTION_TYPE_PERFECT_INFORMATION by string
     * comparison, not as the number 10.
     */
    public static final String FUNCTION_TYPE_LINK = "0";// 链接
    public static final String FUNCTION_TYPE_PROFESSION_SERVICE = "1";// 专业服务
    public static final String FUNCTION_TYPE_RANDOM_ASK = "2";// 随机问诊
    public static final String FUNCTION_TYPE_PRESCRIPTION = "3";// 处方
    public static final String FUNCTION_TYPE_CHECK_REPORT = "4";// 检验报告
    public static final String FUNCTION_TYPE_BLOOD_RECORD = "5"; // 血压记录
    public static final String FUNCTION_TYPE_NURSE_HOME_SERVICE_INTRO = "6"; // 护理服务介绍
    public static final String FUNCTION_TYPE_TEST_CHART_TODO = "7"; // 待完成测评
    public static final String FUNCTION_TYPE_TEST_CHART_DONE = "8"; // 已完成测评
    public static final String FUNCTION_TYPE_FIX_NURSE_HOME_PRICE = "9"; // 护理服务固定价格
    public static final String FUNCTION_TYPE_PERFECT_INFORMATION = "10";// 完善信息通知
    public static final String FUNCTION_TYPE_INFORMATION_PUSH = "11";// 资讯推送
    public static final String FUNCTION_TYPE_COURSE_DEDUCTION = "12";// 课程扣费
    public static final String CHART_MGR_JSON_KEY_CHART_ID = "gaugeId";
    public static final String CHART_FINISH_TEST_RECORD_ID = "recordId"; // 测评记录id
    public static final String CHART_MGR_JSON_KEY_PUSH_MSGID = "pushMsgId"; //服务端推送的msgid;
    public static final String BLOOD_JSON_KEY_START_TIME = "startTime"; // 开始时间
    public static final String BLOOD_JSON_KEY_END_TIME = "endTime"; // 结束时间
    public static final String BLOOD_JSON_KEY_RID = "reportId"; //rid
    public static final String NURSE_HOME_PATIENT_FIX_PRICE_KEY = "patientUrl";  //护理服务固定价格中的患者图片Urlurl
    public static final String NURSE_HOME_JSON_KEY_DOCTOR_ID = "doctorId";  //护理服务固定价格中的医生Id
    public static final String NURSE_HOME_JSON_KEY_SERVICE_ID = "commodityId";  //护理服务固定价格中的服务Id;
    public static final String PERFECT_INFORMATION_ACTION_NAME = "actionName";// 完善信息按钮名称
    public static final String PERFECT_INFORMATION_ACTION_URL = "actionUrl";// 完善信息跳转链接
    public static final String PERFECT_INFORMATION_CONSULT_ID = "consultId";
    public static final String INFORMATION_PUSH_AND_COURSE_DEDUCTION_PRICE_LINK  = "jumpUrl";
    String title;
    String content;
    String icon;
    /**
     * Resource id for the icon. It is 0 when none is given, which is the value the five-argument
     * obtain passes.
     */
    int iconResId;
    String functionInfo;
    String functionTag;

    /**
     * @param functionTag  功能标识
     * @param title        功能标题
     * @param content      功能内容
     * @param icon         功能头像url
     * @param funciontInfo 功能链接
     */
    public static FunctionMessage obtain(String functionTag, String title, String content, String icon,
                                         String funciontInfo) {
        // Delegates with iconResId 0, so a message built here encodes "iconResId":0 and decodes
        // back with the same value.
        return FunctionMessage.obtain(functionTag, title, content, icon, funciontInfo, 0);
    }

    /**
     * @param functionTag  功能标识
     * @param title        功能标题
     * @param content      功能内容
     * @param icon         功能头像url
     * @param funciontInfo 功能链接
     * @param iconResId    功能头像resId
     */
    public static FunctionMessage obtain(String functionTag, String title, String content, String icon,
                                         String funciontInfo, int iconResId) {
        FunctionMessage m = new FunctionMessage();
        m.setFunctionTag(functionTag);
        m.setTitle(title);
        m.setContent(content);
        m.setIcon(icon);
        m.setFunctionInfo(funciontInfo);
        m.setIconResId(iconResId);
        return m;
    }

    /**
     * Protected, so new instances come from obtain, the byte[] constructor or CREATOR, or from
     * subclasses and this package.
     */
    protected FunctionMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // put drops the key when the value is null, so null string fields leave no key.
            // iconResId is an int and is always written, even when it is 0.
            jsonObject.put("functionTag", functionTag);
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("functionInfo", functionInfo);
            jsonObject.put("icon", icon);
            jsonObject.put("iconResId", iconResId);
            // User info goes under "user" only when MessageContent supplies one.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getFunctionInfo() {
        return functionInfo;
    }

    public String getFunctionTag() {
        return functionTag;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFunctionInfo(String functionInfo) {
        this.functionInfo = functionInfo;
    }

    public void setFunctionTag(String functionTag) {
        this.functionTag = functionTag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with plain Parcel calls rather than ParcelUtils. The Parcel constructor reads
        // with the matching readString and readInt in the same order. The int sits fifth, between
        // icon and functionInfo, and reading it at any other position would misplace every value
        // after it.
        dest.writeString(functionTag);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(icon);
        dest.writeInt(iconResId);
        dest.writeString(functionInfo);
    }

    /**
     * Fields are set only for keys that are present, and in this order, so an exception skips the
     * rest. If "iconResId" holds text such as "abc", getInt throws: functionTag, title, content
     * and icon stay set, but functionInfo and the user info are never read.
     */
    public FunctionMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("functionTag")) {
                setFunctionTag(jsonObject.optString("functionTag"));
            }
            if (jsonObject.has("title")) {
                setTitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("content")) {
                setContent(jsonObject.getString("content"));
            }
            if (jsonObject.has("icon")) {
                setIcon(jsonObject.getString("icon"));
            }
            if (jsonObject.has("iconResId")) {
                // getInt also accepts a numeric string such as "12" and converts it to 12.
                setIconResId(jsonObject.getInt("iconResId"));
            }
            if (jsonObject.has("functionInfo")) {
                setFunctionInfo(jsonObject.getString("functionInfo"));
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from CREATOR. It restores the six values that writeToParcel wrote, in the same
     * order.
     */
    protected FunctionMessage(Parcel in) {
        functionTag = in.readString();
        title = in.readString();
        content = in.readString();
        icon = in.readString();
        iconResId = in.readInt();
        functionInfo = in.readString();
    }

    /**
     * Android rebuilds the message through this static CREATOR when it is read from a Parcel.
     */
    public static final Parcelable.Creator<FunctionMessage> CREATOR = new Parcelable.Creator<FunctionMessage>() {

        @Override
        public FunctionMessage createFromParcel(Parcel source) {
            return new FunctionMessage(source);
        }

        @Override
        public FunctionMessage[] newArray(int size) {
            return new FunctionMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
