// Stand-in for Anko (org.jetbrains.anko:anko-sdk27, not served): the ImageView.imageResource property.
@file:JvmName("Sdk27PropertiesKt")

package org.jetbrains.anko

import android.widget.ImageView

var ImageView.imageResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(v) = setImageResource(v)
