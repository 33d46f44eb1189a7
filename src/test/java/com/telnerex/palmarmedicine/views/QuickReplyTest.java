/*
 * Robolectric test of quick replies against a local backend: login() starts the server, signs a
 * user in over HTTP, and opens the list screen plus its NoticeHttpModel before each test. The
 * helpers fetch the list through the model, open the editor with or without a reply, and click
 * save until a toast appears. The single test runs in order: render and tap the seeded list, add,
 * reject an over-long entry, edit, then delete. Each later step relies on the server state left by
 * the earlier ones.
 */
package com.telnerex.palmarmedicine.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.QuickList;
import com.telnerex.common.entities.QuickReply;
import com.telnerex.common.entities.User;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.host.AppHost;
import com.telnerex.palmarmedicine.views.holders.ItemReplyHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import me.drakeet.multitype.MultiTypeAdapter;

/** Quick replies: the seeded list, add, edit, delete and the 300-character limit. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyTest {
    private BackendServer server;
    private QuickReplyListActivity list;
    private NoticeHttpModel model;

    @Before
    public void login() throws Exception {
        server = AppHost.startBackend();
        // The app reads server addresses from BaseApplication.environment, so this must be set
        // before any request or activity runs.
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        // Only the "data" object of the login response is mapped onto User; the surrounding
        // envelope is dropped.
        JsonObject data = JsonParser.parseString(HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        BaseApplication.setUser(new Gson().fromJson(data, User.class));
        list = Robolectric.buildActivity(QuickReplyListActivity.class).setup().get();
        // The model is scoped to the list activity, so every later request in the test goes
        // through this one instance.
        model = new ViewModelProvider(list).get(NoticeHttpModel.class);
    }

    @After
    public void stop() {
        // Each test gets its own backend, so no server state carries over between tests.
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends HttpInfo> T await(androidx.lifecycle.LiveData<T> live) throws Exception {
        // A one-slot array lets the observer lambda store a result. The cast to T[] works because
        // T's erasure is HttpInfo.
        T[] got = (T[]) new HttpInfo[1];
        live.observeForever(h -> got[0] = h);
        // Fails the test if no value arrives before idleUntil gives up.
        assertTrue(AppHost.idleUntil(() -> got[0] != null));
        return got[0];
    }

    /** The list as the chat's reply dialog fetches and draws it (TimChatFragment.loadQuickReplies / showQuickReplyDialog). */
    private List<QuickReply> replies() throws Exception {
        HttpInfo info = await(model.getQuickReplyList(1, 20));
        assertEquals(info.message, 200, info.resultCode);
        // info.info is held untyped, so it is serialised back to a JSON tree and re-read with a
        // TypeToken to recover the typed QuickList.
        QuickList<QuickReply> page = new Gson().fromJson(new Gson().toJsonTree(info.info), new TypeToken<QuickList<QuickReply>>() {}.getType());
        // Checks that page 1 of size 20 holds every reply, so the returned list is the whole set.
        assertEquals(page.total, page.list.size());
        return page.list;
    }

    private List<String> contents() throws Exception {
        List<String> out = new ArrayList<>();
        // Each call refetches from the server, so contents() always reflects the latest changes.
        for (QuickReply r : replies()) out.add(r.content);
        return out;
    }

    private QuickReplyModifyActivity modify(QuickReply reply) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuickReplyModifyActivity.class);
        // A null reply opens the editor in add mode; a non-null one opens it for editing that
        // reply.
        intent.putExtra(QuickReplyModifyActivity.KEY_REPLY_PARAM, reply);
        return Robolectric.buildActivity(QuickReplyModifyActivity.class, intent).setup().get();
    }

    private void saveAndExpect(QuickReplyModifyActivity screen, String toast) throws Exception {
        screen.findViewById(R.id.buttonSave).performClick();
        assertTrue(AppHost.idleUntil(() -> toast.equals(AppHost.latestToastText())));
        // Confirms the screen closes itself after a successful save.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listAddEditDeleteAndLengthLimit() throws Exception {
        // the seeded replies, drawn by ItemReplyHolder; a tap opens the editor with that reply
        List<QuickReply> seeded = replies();
        RecyclerView recycler = new RecyclerView(list);
        recycler.setLayoutManager(new LinearLayoutManager(list));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(QuickReply.class, new ItemReplyHolder((view, object) -> QuickReplyModifyActivity.start(list, (QuickReply) object)));
        adapter.setItems(seeded);
        recycler.setAdapter(adapter);
        ((android.view.ViewGroup) list.findViewById(android.R.id.content)).addView(recycler, 1080, 1920);
        // Exact 1080x1920 measure and layout make the adapter bind visible rows, so their texts
        // can be read and children clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        assertTrue(AppHost.texts(recycler).containsAll(List.of("您好，请问有什么可以帮您？", "请按时服药，注意休息。")));
        // Child 1 is the second seeded reply; its click handler should start the editor with that
        // reply as the extra.
        recycler.getChildAt(1).performClick();
        Intent opened = AppHost.nextStartedActivity();
        QuickReply tapped = (QuickReply) opened.getSerializableExtra(QuickReplyModifyActivity.KEY_REPLY_PARAM);
        assertEquals("请按时服药，注意休息。", tapped.content);

        // add: the count of characters left follows the text
        QuickReplyModifyActivity add = modify(null);
        assertEquals(View.GONE, add.findViewById(R.id.buttonDelete).getVisibility());
        ((EditText) add.findViewById(R.id.editContent)).setText("明天上午来复诊");
        // The counter shows characters left: a 7-character text gives 300 − 7 = 293.
        assertEquals("293/300", ((TextView) add.findViewById(R.id.textLeft)).getText().toString());
        saveAndExpect(add, "添加成功");
        // Two seeded replies plus the one just added make 3.
        assertEquals(3, contents().size());
        assertTrue(contents().contains("明天上午来复诊"));

        // over 300 characters: the editor holds no more than 300, and the server refuses a longer one
        QuickReplyModifyActivity longer = modify(null);
        EditText edit = longer.findViewById(R.id.editContent);
        edit.setText("字".repeat(301));
        // 301 characters typed, but the field keeps only 300, leaving 0 on the counter.
        assertEquals(300, edit.getText().length());
        assertEquals("0/300", ((TextView) longer.findViewById(R.id.textLeft)).getText().toString());
        // This goes straight to the model, skipping the editor's limit, to show that the server
        // also rejects content over 300.
        HttpInfo refused = await(model.addQuickReply("字".repeat(301)));
        assertEquals("回复内容不能超过300字", refused.message);
        // The refused entry was not stored, so the count stays at 3.
        assertEquals(3, contents().size());

        // edit the tapped reply
        QuickReplyModifyActivity change = modify(tapped);
        EditText content = change.findViewById(R.id.editContent);
        assertEquals(tapped.content, content.getText().toString());
        // The delete button is shown only when an existing reply is passed in; in add mode it
        // stays GONE.
        assertEquals(View.VISIBLE, change.findViewById(R.id.buttonDelete).getVisibility());
        content.setText("请按时服药，多喝水。");
        saveAndExpect(change, "修改成功");
        assertTrue(contents().contains("请按时服药，多喝水。"));
        assertTrue(!contents().contains("请按时服药，注意休息。"));

        // delete it, after confirming
        QuickReplyModifyActivity delete = modify(replies().get(1));
        delete.findViewById(R.id.buttonDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion happens only after the positive button of the confirmation dialog is clicked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> "删除成功".equals(AppHost.latestToastText())));
        // Only the first seeded reply and the added one remain, in that order.
        assertEquals(List.of("您好，请问有什么可以帮您？", "明天上午来复诊"), contents());
    }
}
