/*
 * Stand-in for the Baidu OCR SDK (vendor AAR with no Maven coordinates; recognition runs in Baidu's cloud): a recognised card: its fields in the SDK's JSON shape {"words_result":{label:{"words":value}}, ...}.
 */
package com.baidu.ocr.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class IDCardResult {

    private final Map<String, String> words;
    private final String side;

    public IDCardResult(Map<String, String> words, String side) {
        this.words = words;
        this.side = side;
    }

    public String getIdNumber() {
        return words.get("公民身份号码");
    }

    public String getJsonRes() {
        try {
            JSONObject result = new JSONObject();
            for (Map.Entry<String, String> word : words.entrySet()) {
                result.put(word.getKey(), new JSONObject().put("words", word.getValue()));
            }
            // The only image_status values here are normal and non_idcard, unlike Baidu's service,
            // which reports more states.
            return new JSONObject().put("words_result", result).put("words_result_num", words.size())
                    .put("image_status", words.isEmpty() ? "non_idcard" : "normal").put("idcard_side", side).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
