/* Stand-in for RongCloud IMLib 2.x (not served by any registry): the read receipt state of a message. */
package io.rong.imlib.model;

import org.json.JSONObject;

public class ReadReceiptInfo {
    private boolean isReceiptRequestMessage;
    private boolean hasRespond;

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("isReceiptRequestMessage", isReceiptRequestMessage);
            json.put("hasRespond", hasRespond);
        } catch (Exception ignored) {
        }
        return json;
    }
}
