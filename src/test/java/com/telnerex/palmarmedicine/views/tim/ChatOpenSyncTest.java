/*
 * One Robolectric test that signs in over HTTP, logs the IM layer in, and creates two groups on
 * the test IM server, one of them muted on the phone only. It then opens each group's chat screen.
 * It waits until the server's mute setting reaches the IM conversation's receive option, and until
 * the app's conversation-list storage holds the server's title and tags. The backend is static,
 * started inside the test and stopped once after the class.
 */
package com.telnerex.palmarmedicine.views.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.ConversationListStorageInfo;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.common.wmim.WmIMLib;
import com.telnerex.common.wmim.WmImSDK;
import com.telnerex.common.wmim.n.ConversationListStorage;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;
import imserver.ImServer;

/** Opening a chat brings the server's side of the conversation in (AbstractChatViewModel): its list record and, for a group, the mute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChatOpenSyncTest {
    /**
     * Static, so the class-level stop can reach it; it is null again after the class.
     */
    private static BackendServer server;

    @AfterClass
    public static void stop() {
        server.stop();
        server = null;
    }

    @Test
    public void openingGroupChatsTakesTheServersMuteAndConversationInfo() throws Exception {
        // The app's static environment and group are filled from the backend's own JSON before any
        // app request is made.
        server = AppHost.startBackend();
        Context context = ApplicationProvider.getApplicationContext();
        Utils.init((Application) context);
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        // The password's MD5 is kept on the user as the app keeps it for signing requests; the IM
        // login below runs with this user.
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);
        TimSDK.init(context);
        WmIMLib.init(context, new HashMap<>());
        // A one-element array holds the login callback's result; the wait ends on the result, and
        // only a successful one passes.
        HttpInfo<?>[] login = new HttpInfo[1];
        WmImSDK.login(null, r -> login[0] = r);
        assertTrue(AppHost.idleUntil(() -> login[0] != null) && login[0].isSuccess());
        // The IM server is looked up by the same app id that TimSDK holds, so its groups and
        // conversations are the ones the SDK sees.
        ImServer im = ImServer.app("tim:" + TimSDK.sdkAppId);
        im.createGroup("SG1001-1", "医患群", "u-1001-1", "d-1001-1");
        im.createGroup("TG1001-1", "心内科慢病团队", "u-1001-1", "d-1001-1");
        im.conv("u-1001-1", "TG1001-1", true, true).recvOpt = 2; // muted on this phone only

        // the patient muted the consultation group on the server: opening it mutes it in IM, and its list record takes the server's title and tags
        Robolectric.buildActivity(GroupChatTXActivity.class, WmImSDK.getStartIntent("SG1001-1", 3)).setup();
        // A receive option other than 0 means muted; the screen applies the server's mute to the
        // conversation.
        assertTrue(AppHost.idleUntil(() -> im.conv("u-1001-1", "SG1001-1", true, true).recvOpt != 0));
        ConversationListStorageInfo[] info = new ConversationListStorageInfo[1];
        // The record of the conversation, type 3, is polled until the chat's sync has stored it.
        assertTrue(AppHost.idleUntil(() -> (info[0] = ConversationListStorage.getInstance().getConversationInfo("SG1001-1", 3)) != null));
        assertEquals("王建国医生的问诊群", info[0].title);
        assertEquals(List.of("b3"), info[0].businessTag);
        assertEquals(List.of("i1"), info[0].institutionTag);
        // the team group is not muted on the server: opening it lifts the phone's mute
        Robolectric.buildActivity(TeamChatTXActivity.class, WmImSDK.getStartIntent("TG1001-1", 3)).setup();
        // A receive option of 0 means not muted, so the phone-only mute is gone.
        assertTrue(AppHost.idleUntil(() -> im.conv("u-1001-1", "TG1001-1", true, true).recvOpt == 0));
    }
}
