/*
 * The video-call business route of the backend stand-in (see BackendServer): the app's video-call commands
 * (NoticeHttpModel.sendPatientBusinessMessage / sendVideoCommand: businessType, orderId, roomId, the sender) come
 * from the signed-in user; the answer is that user's video sign (VideoSignInfo: the IM account and a UserSig of the
 * group's Tencent app, as the IM login hands them out), which TimSDK and the JS startVideo use.
 */
package backend;

import com.google.gson.JsonObject;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(BackendServer b) {
        b.on("POST", "api/ucenter/video/business", r -> {
            JsonObject user = b.needUser(r), login = b.timLoginInfo(r).getAsJsonObject(), out = new JsonObject();
            if (r.p("businessType") == null || r.p("orderId") == null) throw new BackendServer.ApiError(1401, "缺少业务类型或订单(businessType/orderId)");
            String sender = r.p("senderId");
            if (sender != null && !sender.equals(BackendServer.str(user, "userId"))) throw new BackendServer.ApiError(1402, "发送者与当前账号不符");
            out.addProperty("userId", BackendServer.str(login, "accountId"));
            out.addProperty("sign", BackendServer.str(login, "userSig"));
            return out;
        });
    }
}
