/*
 * Glide decoder that parses an InputStream into an AndroidSVG document wrapped in a resource. SVG
 * parse errors are rethrown as IOException, so Glide treats them as load failures.
 */
package com.telnerex.common.svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 *  功能  ：对SVG格式流进行解码
 */

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public Resource<SVG> decode(@NonNull InputStream source,int width, int height,
                       @NonNull Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Overrides the document size with the requested width and height, which
            // renderToPicture later draws at.
            svg.setDocumentWidth(width);
            svg.setDocumentHeight(height);
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Accepts every stream without inspecting it, so non-SVG data only fails inside decode.
        return true;
    }
}
