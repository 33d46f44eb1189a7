/* Stand-in for RongCloud IMLib 2.x (not served by any registry): base of media contents; sending "uploads" by making the local file the media url. */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    Uri localPath;
    Uri mediaUrl;
    String name;
    long size;
    int duration;
    Uri thumbUri;
    String extra;

    protected MediaMessageContent() {
    }

    protected MediaMessageContent(byte[] data) {
        JSONObject json = Json.parse(this, data);
        localPath = uri(Json.str(json, "localPath"));
        mediaUrl = uri(Json.str(json, "remoteUrl"));
        name = Json.str(json, "name");
        size = json.optLong("size");
        duration = json.optInt("duration");
        thumbUri = uri(Json.str(json, "thumbUri"));
        extra = Json.str(json, "extra");
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    void setLocal(Uri local) {
        localPath = local;
        String path = local == null ? null : (local.getPath() != null ? local.getPath() : local.toString());
        File file = path == null ? null : new File(path);
        name = file == null ? null : file.getName();
        size = file == null ? 0 : file.length();
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("localPath", localPath == null ? null : localPath.toString());
            json.putOpt("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
            json.putOpt("name", name);
            json.put("size", size);
            json.put("duration", duration);
            json.putOpt("thumbUri", thumbUri == null ? null : thumbUri.toString());
            json.putOpt("extra", extra);
        } catch (Exception ignored) {
        }
        return Json.encode(this, json);
    }
}
