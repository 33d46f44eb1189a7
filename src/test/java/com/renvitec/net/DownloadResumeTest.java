/*
 * Runs real downloads from the shared OssServer into the app's cache directory and interrupts them
 * from inside the listener. In the first test the download is cancelled at the third progress
 * report and then started again; the second run has to begin past the kept offset and end with
 * identical bytes. The second test cancels one run, then deletes a second run at its first report.
 * Between runs the kept progress is read back by key through HttpDownLoadKt.getProgress. The
 * server is slowed for the interrupted runs and reset in finally blocks, because it is shared.
 */
package com.renvitec.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.renvitec.net.download.progress.DownLoadProgress;
import com.renvitec.net.k.DownLoadListener;
import com.telnerex.palmarmedicine.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ossserver.OssServer;

/** A file download cancelled half-way goes on from the offset kept in net_download_cache_db. */
@RunWith(RobolectricTestRunner.class)
public class DownloadResumeTest {

    /**
     * Records every progress report as {current, total} and which end callbacks fired; subclasses
     * stop the download from inside onProgress.
     */
    static class Recorder implements DownLoadListener {
        final List<long[]> progress = new ArrayList<>();
        boolean cancelled, deleted, done;
        Throwable error;

        @Override public void onProgress(String key, int percent, long current, long total, boolean finished) {
            progress.add(new long[]{current, total});
            // done is sticky: once any report says finished, it stays true.
            done |= finished;
        }
        @Override public void onError(String key, Throwable throwable) { error = throwable; }
        @Override public void onCancel(String key) { cancelled = true; }
        @Override public void onDelete(String key) { deleted = true; }
    }

    @Test
    public void cancelledDownloadResumesFromItsCachedOffset() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        OssServer oss = OssServer.shared();
        byte[] bytes = new byte[1_000_000];
        // A seeded Random makes the million bytes reproducible, and the final file is compared
        // with them byte for byte.
        new Random(3).nextBytes(bytes);
        oss.objects.put("jh-patient-media/docs/manual.pdf", bytes);
        String url = oss.endpoint() + "/jh-patient-media/docs/manual.pdf";
        String dir = app.getCacheDir().getPath();

        Recorder first = new Recorder() {
            @Override public void onProgress(String key, int percent, long current, long total, boolean finished) {
                super.onProgress(key, percent, current, total, finished);
                if (progress.size() == 3) HttpDownLoadKt.cancelByKey(key); // the user stops it
            }
        };
        // A 50 ms server delay keeps the transfer slow enough that the cancel at the third report
        // lands before the file is complete.
        oss.delayMillis = 50;
        try {
            HttpDownLoadKt.httpDownload("manual", url, dir, "manual.pdf", true, first);
            // idleUntil returns whether the condition came true, so a hang fails here.
            assertTrue(AppHost.idleUntil(() -> first.cancelled));
        } finally {
            // Reset in finally because the server is shared; a failed assert must not leave it
            // slow.
            oss.delayMillis = 0;
        }
        // The short sleep gives the cancelled transfer time to settle before its kept progress is
        // read.
        Thread.sleep(200);
        DownLoadProgress kept = HttpDownLoadKt.getProgress("manual");
        // The kept offset must lie strictly inside the file, above 0 and below 1,000,000, or the
        // second run could not show a resume.
        assertTrue(kept.toString(), kept.getWriteLength() > 0 && kept.getWriteLength() < bytes.length);
        assertEquals(bytes.length, kept.getTotalLength());

        Recorder second = new Recorder();
        HttpDownLoadKt.httpDownload("manual", url, dir, "manual.pdf", true, second);
        assertTrue(AppHost.idleUntil(() -> second.done || second.error != null));
        assertEquals(null, second.error);
        // The first report of the second run already exceeds the kept offset, so it did not
        // restart from zero.
        assertTrue("went on from the kept offset", second.progress.get(0)[0] > kept.getWriteLength());
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, "manual.pdf").toPath()));
        // After completion, the stored progress for the key reads 100 percent.
        assertEquals(100, HttpDownLoadKt.getProgress("manual").getPercent());
    }

    @Test
    public void cancelByKeyKeepsThePartialFileAndDeleteByKeyDropsIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Utils.init(app);
        OssServer oss = OssServer.shared();
        byte[] bytes = new byte[1_000_000];
        new Random(5).nextBytes(bytes);
        oss.objects.put("jh-patient-media/docs/leaflet.pdf", bytes);
        String url = oss.endpoint() + "/jh-patient-media/docs/leaflet.pdf";
        // The file sits in the cache directory, and its parent is passed as the download
        // directory.
        File file = new File(app.getCacheDir(), "leaflet.pdf");

        Recorder first = new Recorder() {
            @Override public void onProgress(String key, int percent, long current, long total, boolean finished) {
                super.onProgress(key, percent, current, total, finished);
                // The first run is cancelled at its third report, as in the test above.
                if (progress.size() == 3) HttpDownLoadKt.cancelByKey(key);
            }
        };
        Recorder second = new Recorder() {
            @Override public void onProgress(String key, int percent, long current, long total, boolean finished) {
                super.onProgress(key, percent, current, total, finished);
                // The second run is deleted at its very first report, before it can finish.
                if (progress.size() == 1) HttpDownLoadKt.deleteByKey(key);
            }
        };
        oss.delayMillis = 50;
        try {
            HttpDownLoadKt.httpDownload("leaflet", url, file.getParent(), "leaflet.pdf", true, first);
            assertTrue(AppHost.idleUntil(() -> first.cancelled || first.deleted));
            Thread.sleep(200);
            assertTrue("cancel keeps the partial file", first.cancelled && !first.deleted && file.exists());
            assertTrue("cancel keeps the resume record", HttpDownLoadKt.getProgress("leaflet").getWriteLength() > 0);

            HttpDownLoadKt.httpDownload("leaflet", url, file.getParent(), "leaflet.pdf", true, second);
            assertTrue(AppHost.idleUntil(() -> second.cancelled || second.deleted));
            Thread.sleep(200);
        } finally {
            oss.delayMillis = 0;
        }
        assertTrue("delete drops the file", second.deleted && !file.exists());
        // The resume record is reset too: its write length is back to 0.
        assertEquals(0, HttpDownLoadKt.getProgress("leaflet").getWriteLength());
    }
}
