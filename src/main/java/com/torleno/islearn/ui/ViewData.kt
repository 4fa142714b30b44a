/*
 * Pairs a string-resource title with a drawable-resource icon.
 */
package com.torleno.islearn.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ViewData(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int
)
