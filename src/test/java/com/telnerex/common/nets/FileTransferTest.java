/*
 * Runs the app's HTTP helpers against a local backend started inside each test. A multipart
 * upload's JSON reply is collected through a callback, and a download then goes through a
 * progress-reporting handler. BaseApplication.environment is set from the running backend's
 * environment JSON before any request is issued. Replies arrive asynchronously, so each test
 * gathers them into lists and AppHost.idleUntil polls until they appear. tearDown stops the server
 * after each test.
 */
package com.telnerex.common.nets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.BackendServer;
import okhttp3.ResponseBody;

/** Multipart upload to the backend, then the file fetched back with progress. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    /**
     * Assigned by each test and stopped by tearDown after it.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadedFileComesBackWithProgress() throws Exception {
        server = AppHost.startBackend();
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        // A fixed seed makes the 300,000-byte payload identical on every run, so a mismatch points
        // at the transfer rather than the data.
        byte[] bytes = new byte[300_000];
        new Random(7).nextBytes(bytes);
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), bytes);

        List<HttpInfo<JsonObject>> replies = new ArrayList<>();
        // Uploads one file with the form field type=avatar. The callback only records the
        // HttpInfo, and the test waits for it on the next line.
        HttpRequest.uploadFileToBasic(HttpPath.FILES_UPLOAD, Map.of("type", "avatar"), new File[]{file}, new HttpCallback<JsonObject>() {
            @Override
            public void onResult(HttpInfo<JsonObject> info) {
                replies.add(info);
            }
        });
        assertTrue(AppHost.idleUntil(() -> !replies.isEmpty()));
        JsonObject record = replies.get(0).info;
        // The reply's message is the failure text, so a server-side error shows up in the report.
        // The stored name must equal the temp file's generated name, and the size must be 300000.
        assertEquals(replies.get(0).message, file.getName(), record.get("name").getAsString());
        assertEquals(bytes.length, record.get("size").getAsInt());

        List<long[]> progress = new ArrayList<>();
        // execute() runs the download synchronously, but progress is delivered through the
        // handler's dispatchProgress. Each entry stores bytesRead, contentLength and done as 1 or
        // 0.
        ResponseBody body = HttpRequest.downloadWithProgress(record.get("url").getAsString(), new MainProgressHandler() {
            @Override
            protected void dispatchProgress(long bytesRead, long contentLength, boolean done) {
                progress.add(new long[]{bytesRead, contentLength, done ? 1 : 0});
            }
        }).execute().body();
        assertArrayEquals(bytes, body.bytes());
        // The test waits for an entry with done set, because progress can arrive after the body
        // has been read. The last entry must report 300000 for both bytes read and content length.
        assertTrue(AppHost.idleUntil(() -> !progress.isEmpty() && progress.get(progress.size() - 1)[2] == 1));
        long[] last = progress.get(progress.size() - 1);
        assertEquals(bytes.length, last[0]);
        assertEquals(bytes.length, last[1]);
    }

    @Test
    public void aLaterDownloadReportsToItsOwnHandler() throws Exception {
        server = AppHost.startBackend();
        BaseApplication.environment = new Gson().fromJson(server.environmentJson(), Environment.class);
        File file = File.createTempFile("report", ".pdf");
        // The file is 20,000 zero bytes; only the URL from the reply is used afterwards.
        Files.write(file.toPath(), new byte[20_000]);
        List<HttpInfo<JsonObject>> replies = new ArrayList<>();
        HttpRequest.uploadFileToBasic(HttpPath.FILES_UPLOAD, Map.of("type", "avatar"), new File[]{file}, new HttpCallback<JsonObject>() {
            @Override
            public void onResult(HttpInfo<JsonObject> info) {
                replies.add(info);
            }
        });
        assertTrue(AppHost.idleUntil(() -> !replies.isEmpty()));
        String url = replies.get(0).info.get("url").getAsString();

        List<Boolean> first = new ArrayList<>(), second = new ArrayList<>();
        // Two downloads of the same URL run one after the other, each with its own handler and
        // list. Each loop pass waits for its own list to get a finished entry, so the second
        // download's completion must reach the second handler, not the first.
        for (List<Boolean> done : List.of(first, second)) {
            HttpRequest.downloadWithProgress(url, new MainProgressHandler() {
                @Override
                protected void dispatchProgress(long bytesRead, long contentLength, boolean finished) {
                    if (finished) done.add(true);
                }
            }).execute().body().bytes();
            assertTrue(AppHost.idleUntil(() -> !done.isEmpty()));
        }
    }
}
