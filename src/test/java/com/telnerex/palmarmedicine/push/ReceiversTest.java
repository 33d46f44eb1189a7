/*
 * Three independent tests of how outside events reach the app. The client-id test logs in over the
 * JDK's own HTTP client and installs the returned user. It then starts PalmarIntentService with a
 * client id and polls the backend's record of that user. The SMS test broadcasts a hand-built PDU
 * and checks the code that reaches a listener, and the network test swaps the active network and
 * broadcasts the connectivity change. Only the first test sets server, so the stop after each test
 * checks it for null.
 */
package com.telnerex.palmarmedicine.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.GTIntentService;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.User;
import com.telnerex.common.receiver.NetWorkStateReceiver;
import com.telnerex.common.receiver.SmsBroadcastReceiver;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.palmarmedicine.base.AppApplication;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.service.PalmarIntentService;
import com.telnerex.palmarmedicine.utils.NetworkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.PushRoutes;

/** Getui's client id bound to the user, an SMS code handed to the login screen's listener, network loss fanned out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ReceiversTest {
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void clientIdReachesTheBackend() throws Exception {
        server = AppHost.startBackend();
        Utils.init((Application) ApplicationProvider.getApplicationContext());
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
        // The login skips the app's own HTTP stack, so only the service is under test. The
        // authorization header names organisation 1001, the one the user is later read back under.
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);

        Context context = ApplicationProvider.getApplicationContext();
        // startCommand(0, 1) passes flags 0 and start id 1, delivering the intent that carries the
        // client id.
        Robolectric.buildService(PalmarIntentService.class, new Intent(context, PalmarIntentService.class)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-0042")).create().startCommand(0, 1);
        // The record is fetched once and then polled without fetching it again while the service's
        // upload comes in.
        JsonObject seen = PushRoutes.user(server, "1001", "13800000001");
        assertTrue(AppHost.idleUntil(() -> seen.has("cid") && seen.has("pushDevices")));
        assertEquals("cid-0042", seen.get("cid").getAsString());
        assertTrue(seen.getAsJsonArray("pushDevices").toString().contains("cid-0042"));
    }

    @Test
    public void smsCodeReachesTheListener() {
        List<String> codes = new ArrayList<>();
        new SmsBroadcastReceiver().setMessageListener(codes::add); // as the login screen does once a code is sent
        Context context = ApplicationProvider.getApplicationContext();
        // One PDU goes in the pdus extra together with its format, as a system SMS broadcast
        // carries them.
        Intent sms = new Intent(SmsBroadcastReceiver.ACTION_SMS_RECEIVED)
                .putExtra("pdus", new Object[]{deliverPdu("Your code is 4821, valid for 5 min")})
                .putExtra("format", "3gpp");
        context.sendBroadcast(sms);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly the four-digit code arrives, and only once; the 5 elsewhere in the text is not
        // taken.
        assertEquals(List.of("4821"), codes);
    }

    @Test
    public void networkLossReachesTheListeners() {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The run starts connected on Wi-Fi, so the broadcast below reports a loss rather than a
        // state that was already there.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<Integer> seen = new ArrayList<>();
        NetWorkStateReceiver.addListener(seen::add);
        // Adding 100 keeps this callback's entries apart from the receiver listener's. A loss of
        // type 0 then shows up as 0 from one and 100 from the other.
        NetworkManager.getInstance().addCallback(type -> seen.add(100 + type));
        // With the Wi-Fi network set above, the manager reports 10; after the loss the same call
        // gives 0.
        assertEquals(10, NetworkManager.getInstance().getNetworkType());

        // A null active network is how ConnectivityManager shows no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(seen.toString(), seen.contains(0) && seen.contains(100));
        assertEquals(0, NetworkManager.getInstance().getNetworkType());
    }

    /** A GSM SMS-DELIVER PDU (no SMSC, sender 10690, 7-bit text). */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00); // no SMSC
        out.write(0x04); // SMS-DELIVER
        out.write(5); // sender digits
        out.write(0x81);
        out.writeBytes(new byte[]{(byte) 0x01, (byte) 0x96, (byte) 0xF0}); // "10690" in semi-octets
        out.write(0x00); // PID
        out.write(0x00); // DCS: GSM 7-bit
        out.writeBytes(new byte[]{0x62, 0x21, 0x11, 0x10, 0x00, 0x00, 0x00}); // time stamp
        // The length byte counts characters (7-bit septets), not the packed bytes that follow.
        out.write(text.length());
        int acc = 0, bits = 0;
        for (char c : text.toCharArray()) {
            // Only each character's low 7 bits are kept, placed above the bits still pending in
            // acc. After the first character bits is 7 and nothing is written. After the second,
            // bits is 14, so one byte goes out holding all of the first character and one bit of
            // the second, and bits drops to 6.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>= 8;
                bits -= 8;
            }
        }
        // Any pending bits are written as one last byte. The 34 characters here make 238 bits: 29
        // full bytes come out in the loop with 6 bits left, so the text takes 30 bytes.
        if (bits > 0) out.write(acc & 0xFF);
        return out.toByteArray();
    }
}
