/* Stand-in for Tencent's legacy TUIKit (not served): image loading through Glide. */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideEngine {
    public static void loadImage(ImageView imageView, Uri uri) {
        if (uri == null) return;
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    public static void loadCornerImage(ImageView imageView, Uri uri, float radius) {
        if (uri == null) return;
        Glide.with(imageView.getContext()).load(uri).transform(new CenterCrop(), new RoundedCorners((int) radius)).into(imageView);
    }
}
