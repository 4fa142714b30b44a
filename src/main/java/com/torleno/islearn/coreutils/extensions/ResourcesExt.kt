/*
 * Chooses English when the layout direction is right-to-left, otherwise the default locale.
 */
package com.torleno.islearn.coreutils.extensions

import android.content.res.Resources
import android.view.View
import java.util.Locale

val Resources.adaptedLocale: Locale
    get() = if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) Locale.ENGLISH else Locale.getDefault()
