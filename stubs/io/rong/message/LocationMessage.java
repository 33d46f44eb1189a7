/* Stand-in for RongCloud IMLib 2.x (not served by any registry): location content. */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    protected LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject json = Json.parse(this, data);
        lat = json.optDouble("latitude");
        lng = json.optDouble("longitude");
        poi = Json.str(json, "poi");
        String img = Json.str(json, "imgUri");
        imgUri = img == null ? null : Uri.parse(img);
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        return m;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", lat);
            json.put("longitude", lng);
            json.putOpt("poi", poi);
            json.putOpt("imgUri", imgUri == null ? null : imgUri.toString());
        } catch (Exception ignored) {
        }
        return Json.encode(this, json);
    }
}
