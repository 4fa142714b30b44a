/*
 * Gives a Drawable on each provide() call; implementations decide which one.
 */
package com.torleno.islearn.coreui.ui.view

import android.graphics.drawable.Drawable

interface ILauncherIconProvider {
    fun provide(): Drawable
}
