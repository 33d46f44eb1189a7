/*
 * Checks that GlideUtils returns the generated GlideRequests for the application context and the
 * same instance on a second call. It also checks that requests built from it accept the module's
 * GlideOptions and that the cache directories it reports have the expected names.
 * GlideUtils.tearDown runs after the test.
 */
package com.telnerex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GlideUtils hands out the request managers of the app's Glide module (GlideRequests, generated beside CommonGlideModule). */
@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    @After
    public void tearDown() {
        GlideUtils.tearDown();
    }

    @Test
    public void requestManagersAreTheModulesOwn() {
        Context app = ApplicationProvider.getApplicationContext();
        GlideRequests requests = GlideUtils.getContextRequestManager(app);
        assertSame(requests, GlideUtils.getContextRequestManager(app)); // the application's manager, one per Glide
        GlideRequest<?> request = requests.load("https://example.invalid/a.png").apply(GlideOptions.circleCropTransform());
        // circleCropTransform() must put a CircleCrop into the request's transformation map under
        // the Bitmap key. into() is never called, so no load starts.
        assertTrue(request.getTransformations().get(android.graphics.Bitmap.class) instanceof CircleCrop);
        // The default cache directory must carry Glide's folder name, and the named variant must
        // use the given name as its last path element.
        assertEquals("image_manager_disk_cache", GlideUtils.getPhotoCacheDir(app).getName());
        assertEquals("avatars", GlideUtils.getPhotoCacheDirByName(app, "avatars").getName());
    }
}
