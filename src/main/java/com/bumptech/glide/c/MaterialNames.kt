package com.bumptech.glide.c

import android.content.Context
import com.google.android.material.resources.MaterialAttributes

// Maps the compiled build's facade com.bumptech.glide.c's members D and F onto Material's
// MaterialAttributes: an attribute's TypedValue in a context's theme, or null (D), or the
// exception that names [componentName] (F).

fun D(context: Context, attr: Int) = MaterialAttributes.resolve(context, attr)

fun F(context: Context, attr: Int, componentName: String) = MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName)
