/*
 * Supplies the app launcher mipmap as a Drawable for ILauncherIconProvider, resolving it from the
 * given context on each provide call.
 */
package com.torleno.islearn.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider

class LauncherIconProvider(
    private val context: Context,
) : ILauncherIconProvider {
    override fun provide(): Drawable {
        return context.drawable(R.mipmap.ic_launcher)
    }
}
