/*
 * Feeds an SVG string through SvgDecoder with a 40 by 20 target and checks the decoded document
 * width. It then transcodes the resource with SvgDrawableTranscoder and checks the recorded
 * picture's size. Finally it checks that unparsable input makes decode throw an IOException that
 * has a message.
 */
package com.telnerex.common.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Glide's SVG path: the decoder sizes the document to the target, the transcoder draws it to a picture. */
@RunWith(RobolectricTestRunner.class)
public class SvgTest {

    @Test
    public void decodesToTheTargetSizeAndTranscodesToAPicture() throws Exception {
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 10 10\"><rect width=\"10\" height=\"5\" fill=\"red\"/></svg>";
        // The viewBox is 10 by 10 but the target is 40 by 20. The document width must become 40,
        // so the size comes from the request, not the file.
        Resource<SVG> decoded = new SvgDecoder().decode(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 40, 20, new Options());
        assertEquals(40f, decoded.get().getDocumentWidth(), 0f);
        PictureDrawable drawable = new SvgDrawableTranscoder().transcode(decoded, new Options()).get();
        // The picture must be recorded at the target size of 40 by 20, even though the viewBox is
        // square.
        assertEquals(40, drawable.getPicture().getWidth());
        assertEquals(20, drawable.getPicture().getHeight());
        try {
            // Text that is not SVG must make decode throw IOException; fail() is reached only if
            // decode returns.
            new SvgDecoder().decode(new ByteArrayInputStream("not svg".getBytes(StandardCharsets.UTF_8)), 1, 1, new Options());
            fail();
        } catch (IOException expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
    }
}
