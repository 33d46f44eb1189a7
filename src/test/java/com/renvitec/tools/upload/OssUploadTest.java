/*
 * Uploads generated files through OssUploadManager into OssServer, with credentials from the
 * backend's STS call. Results are checked both as broadcasts heard by a DefaultTaskReceiver and as
 * bytes stored under the bucket's article/ key for the file name. setUp starts the backend once
 * for the class, logs a user in, binds DefaultTaskServiceImpl through Robolectric, and registers
 * the receiver that fills events and done. Each test fetches STS, builds a manager, and waits with
 * idleUntil for the events it needs.
 */
package com.renvitec.tools.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvitec.tools.net.NetStaticService;
import com.renvitec.tools.upload.boardcast.DefaultTaskReceiver;
import com.renvitec.tools.upload.oss.OssResult;
import com.renvitec.tools.upload.service.AbstractTaskService;
import com.renvitec.tools.upload.service.DefaultTaskServiceImpl;
import com.telnerex.common.third.oss.ArticleImgTaskReceiver;
import com.telnerex.common.web.jsbridge.imgupload.ImgSendResultCallBack;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.User;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpPath;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.PlatformType;
import com.telnerex.common.utils.FileNameUtils;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import backend.BackendServer;
import ossserver.OssServer;

/** Images through OssUploadManager's task service to the OSS stand-in, with STS from the backend. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest {
    /**
     * Static so that one backend serves every test of the class. setUp starts it on first use, and
     * stop() stops and clears it after the last test.
     */
    private static BackendServer server;
    /**
     * Each callback is recorded as a short string, such as each <taskId> <progress> or pause
     * <taskId>. done below collects the OssResults handed to the all-success or all-error
     * callback.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<OssResult> done = new ArrayList<>();
    private Activity activity;
    private AbstractTaskService service;

    /** what the STS call hands out (the fields of the bridge's OssEntity) */
    static class Sts {
        String accessKeyId, accessKeySecret, securityToken, expiration, bucketName, ossEndPoint;
    }

    @Before
    public void setUp() throws Exception {
        if (server == null) server = AppHost.startBackend();
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        BaseApplication.group = new Gson().fromJson(server.groupJson("1001"), Group.class);
        // Logs in with the JDK HTTP client, outside the app's own request stack, to get the user
        // data object that BaseApplication then holds for the app's later requests.
        java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/ucenter/users/login_of_native"))
                .header("authorization", "TELNEREX:1001:sign").header("Content-Type", "application/json")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("{\"phone\":\"13800000001\",\"password\":\"Passw0rd1\"}")).build();
        JsonObject data = JsonParser.parseString(java.net.http.HttpClient.newHttpClient().send(req, java.net.http.HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        user.setMd5Encode(FileNameUtils.md5("Passw0rd1"));
        BaseApplication.setUser(user);

        // A plain set-up Activity is the context the manager is built with and the receivers are
        // registered on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the system's part of bindService: the task service created and its binder handed to the manager's connection
        service = Robolectric.buildService(DefaultTaskServiceImpl.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DefaultTaskServiceImpl.class), service.onBind(new Intent()));
        new DefaultTaskReceiver() {
            { mReceiverAction = new ArrayList<>(Arrays.asList(ACTION_TASK_UPLOAD_CHANGE_STATE, ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS, ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS,
                    ACTION_TASK_UPLOAD_TASK_ALL_FAILURE, ACTION_TASK_UPLOAD_TASK_EACH_FAILURE, ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS, ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS,
                    ACTION_TASK_UPLOAD_TASK_ALL_PAUSE, ACTION_TASK_UPLOAD_TASK_EACH_PAUSE, ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE)); }

            @Override public void onTaskEachProgress(String taskId, int progress) { events.add("each " + taskId + " " + progress); }
            @Override public void onTaskAllProgress(int progress) { events.add("all " + progress); }
            @Override public void onTaskEachPause(String taskId, OssResult ret) { events.add("pause " + taskId); }
            @Override public void onTaskAllSuccess(List<OssResult> rets) { events.add("success"); done.addAll(rets); }
            // The error text follows error, and the revoked-token test searches it for
            // InvalidSecurityToken.
            @Override public void onTaskAllError(List<OssResult> rets, String err) { events.add("error " + err); done.addAll(rets); }
            @Override public void accessKeyInvalidError() { events.add("invalid key"); }
            @Override public void onTaskAllComplete(List<OssResult> rets) { events.add("complete"); }
        }.register(activity);
    }

    @AfterClass
    public static void stop() {
        server.stop();
        server = null;
    }

    /**
     * Fetches STS through the app's HttpRequest on the Micro platform. The one-element array
     * carries the callback's info out, and the test stops here unless idleUntil sees it set.
     */
    private Sts sts() throws Exception {
        Sts[] out = new Sts[1];
        HttpRequest.getWithParamsOnPlatform(HttpPath.OSS_STS, new HashMap<>(), new HttpCallback<Sts>() {
            @Override
            public void onResult(HttpInfo<Sts> info) {
                out[0] = info.info;
            }
        }, PlatformType.Micro);
        assertTrue(AppHost.idleUntil(() -> out[0] != null));
        return out[0];
    }

    /**
     * Every manager stores objects in the STS bucket under article/ plus the file's name, so
     * stored() can find each upload by file name. resumable chooses the resumable uploader.
     */
    private OssUploadManager manager(Sts sts, boolean resumable) {
        return OssUploadManager.newBuilder(activity).ossAccessId(sts.accessKeyId).ossAccessKey(sts.accessKeySecret).token(sts.securityToken)
                .ossEndPoint(sts.ossEndPoint).ossBucketNameValueCreator(path -> sts.bucketName)
                .ossObjectKeyValueCreator(path -> "article/" + new File(path).getName())
                .serviceClass(DefaultTaskServiceImpl.class).resumable(resumable).builder();
    }

    private File image(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding Random with the size makes the bytes depend only on the size, so the same call
        // gives the same content on every run.
        new Random(size).nextBytes(bytes);
        File f = new File(activity.getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private byte[] stored(Sts sts, File f) throws Exception {
        // Returns null when no object is stored under that key, which the revoked-token test
        // asserts.
        return OssServer.shared().objects.get(sts.bucketName + "/article/" + f.getName());
    }

    @Test
    public void imageArrivesWithItsKeyAndProgressBroadcasts() throws Exception {
        Sts sts = sts();
        File img = image("photo.jpg", 40_000);
        List<String> article = new ArrayList<>(); // the article-image receiver hands the results to its callback
        // Registered beside the test's own receiver, so the same broadcasts also reach the
        // ImgSendResultCallBack and fill article.
        new ArticleImgTaskReceiver(new ImgSendResultCallBack() {
            @Override public void accessKeyIDInvalidErr() { article.add("invalid key"); }
            @Override public void onError(List<OssResult> rets, String msg) { article.add("error"); }
            @Override public void onError(List<OssResult> rets) { article.add("error"); }
            @Override public void onSucc(List<OssResult> rets) { article.add("succ " + rets.get(0).getOssObjectKey()); }
            @Override public void onProgressChanged(int progress) { article.add("progress " + progress); }
            @Override public void onAllTaskComplete(List<OssResult> rets) { article.add("complete"); }
        }).register(activity);
        manager(sts, false).executeUpload(img.getPath());
        // complete is awaited first, then success, the stored bytes, and the final progress values
        // are checked. events.toString() is used as the failure message, listing every callback
        // seen.
        assertTrue(AppHost.idleUntil(() -> events.contains("complete")));
        assertTrue(events.toString(), events.contains("success"));
        assertArrayEquals(Files.readAllBytes(img.toPath()), stored(sts, img));
        assertEquals("article/photo.jpg", done.get(0).getOssObjectKey());
        assertTrue(events.contains("all 100"));
        // The last three article entries give the order the article receiver reports in: progress
        // 100, success with the object key, then complete.
        assertEquals(List.of("progress 100", "succ article/photo.jpg", "complete"), article.subList(article.size() - 3, article.size()));
        assertTrue(events.stream().anyMatch(e -> e.startsWith("each ") && e.endsWith(" 100")));
        // the upload started the speed check; a link below 30 KB/s for 4 checks warns the user
        List<String> started = new ArrayList<>();
        // getNextStartedService hands back Robolectric's record of started services one at a time
        // until it returns null.
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(NetStaticService.class.getName()));
    }

    @Test
    public void weakNetworkDuringUploadShowsTheToast() throws Exception {
        Sts sts = sts();
        // delayMillis slows OssServer's replies so the upload is still running during the speed
        // checks. finally resets it to 0 for later tests.
        OssServer.shared().delayMillis = 2000;
        try {
            manager(sts, false).executeUpload(image("slow.jpg", 10_000).getPath());
            assertTrue(AppHost.idleUntil(() -> events.stream().anyMatch(e -> e.startsWith("each "))));
            NetStaticService speed = Robolectric.buildService(NetStaticService.class).create().get();
            // RefreshTask is an inner class, so it is created through the service instance and
            // given the app's uid.
            NetStaticService.RefreshTask check = speed.new RefreshTask(activity.getApplicationInfo().uid);
            // run() is called directly, once per check the limit requires, instead of waiting for
            // a schedule.
            for (int i = 0; i < NetStaticService.SURE_WEAK_TIMES_LIMIT; i++) check.run(); // nothing moves between the checks
            assertTrue(AppHost.idleUntil(() -> AppHost.latestToastText() != null));
            assertEquals("当前网络较弱，可能上传失败，请检切换网络再试!", AppHost.latestToastText());
            // The service is destroyed before the upload is left to complete once the delay is
            // reset.
            speed.onDestroy();
        } finally {
            OssServer.shared().delayMillis = 0;
        }
        assertTrue(AppHost.idleUntil(() -> events.contains("complete")));
    }

    @Test
    public void pausedResumableTaskResumesFromItsRecord() throws Exception {
        Sts sts = sts();
        // the OSS client of an endpoint is made on a thread on first use: the simple uploader waits for it, the resumable one doesn't
        manager(sts, false).executeUpload(image("first.jpg", 1_000).getPath());
        assertTrue(AppHost.idleUntil(() -> events.contains("complete")));
        // Cleared so the complete and success checks below see only the resumable batch's events.
        events.clear();
        OssUploadManager mgr = manager(sts, true);
        // 11 and 2 parts of 256 KB: the SDK sends at most 5 at once, so parts are still in flight after the first ones' progress
        File big = image("scan.png", 2_700_000), small = image("note.png", 300_000);
        OssServer.shared().delayMillis = 3000; // slow parts: the pause lands while they are in flight
        try {
            mgr.executeUpload(Arrays.asList(big.getPath(), small.getPath()));
            assertTrue(AppHost.idleUntil(() -> events.stream().anyMatch(e -> e.startsWith("each "))));
            // Index 0 is taken to be the first path given, the big file.
            String bigTask = service.mUploadTasks.get(0).getTaskId();
            // the user pauses a task shown as uploading: its uploader has marked it so (state 1) after starting the request
            assertTrue(AppHost.idleUntil(() -> service.mUploadTasks.get(0).getCurrentTaskState() == 1));
            // pauseOrResume toggles: true is expected both from this call, which pauses, and from
            // the next one, which resumes.
            assertTrue(service.mBinder.pauseOrResume(bigTask));
            assertTrue(AppHost.idleUntil(() -> events.contains("pause " + bigTask)));
            assertTrue(service.mBinder.pauseOrResume(bigTask)); // resumed: taken up again after the next task
        } finally {
            OssServer.shared().delayMillis = 0;
        }
        // complete, success, and both files' bytes intact show that the paused upload went on to
        // finish.
        assertTrue(AppHost.idleUntil(() -> events.contains("complete")));
        assertTrue(events.toString(), events.contains("success"));
        assertArrayEquals(Files.readAllBytes(big.toPath()), stored(sts, big));
        assertArrayEquals(Files.readAllBytes(small.toPath()), stored(sts, small));
    }

    @Test
    public void uploadAfterThePausedLastTaskStarts() throws Exception {
        Sts sts = sts();
        OssUploadManager mgr = manager(sts, true);
        File big = image("paused.png", 2_700_000), next = image("after.png", 3_000);
        OssServer.shared().delayMillis = 3000;
        try {
            mgr.executeUpload(big.getPath());
            // The task list can still be empty right after executeUpload, so its size is checked
            // before the state is read.
            assertTrue(AppHost.idleUntil(() -> !service.mUploadTasks.isEmpty() && service.mUploadTasks.get(0).getCurrentTaskState() == 1));
            String bigTask = service.mUploadTasks.get(0).getTaskId();
            assertTrue(service.mBinder.pauseOrResume(bigTask));
            assertTrue(AppHost.idleUntil(() -> events.contains("pause " + bigTask)));
        } finally {
            OssServer.shared().delayMillis = 0;
        }
        // The only earlier task is still paused. The test requires that a new upload on the same
        // manager starts anyway, and judges this by the object appearing in OssServer.
        mgr.executeUpload(next.getPath());
        OssServer oss = OssServer.shared();
        assertTrue(events.toString(), AppHost.idleUntil(() -> oss.objects.containsKey(sts.bucketName + "/article/" + next.getName())));
        assertArrayEquals(Files.readAllBytes(next.toPath()), stored(sts, next));
    }

    @Test
    public void revokedTokenFailsWithTheInvalidKeyPath() throws Exception {
        Sts sts = sts();
        // Any token other than the granted one. OssServer's InvalidSecurityToken reply is expected
        // in the error event's text.
        sts.securityToken = "not-granted";
        File img = image("revoked.jpg", 5_000);
        manager(sts, false).executeUpload(img.getPath());
        assertTrue(AppHost.idleUntil(() -> events.contains("complete")));
        assertFalse(events.contains("success"));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("error ") && e.contains("InvalidSecurityToken")));
        // Nothing is stored, yet done holds a result with a task id, passed to the all-error
        // callback.
        assertEquals(null, stored(sts, img));
        assertNotNull(done.get(0).getTaskId());
    }
}
