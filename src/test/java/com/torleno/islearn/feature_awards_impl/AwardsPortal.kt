package com.torleno.islearn.feature_awards_impl

import android.view.View

/** Every window's root view, the activity's and those of dialogs and sheets, the latest last. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}
