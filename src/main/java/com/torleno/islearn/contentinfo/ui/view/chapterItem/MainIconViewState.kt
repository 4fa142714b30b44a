/*
 * Main icon states for a chapter item: either a drawable image or a progress value, each with an
 * optional sub-icon drawable.
 */
package com.torleno.islearn.contentinfo.ui.view.chapterItem

import androidx.annotation.DrawableRes

sealed class MainIconViewState {
    data class Image(@DrawableRes val resource: Int, @DrawableRes val subIconRes: Int?) : MainIconViewState()
    data class Progress(val value: Int, val maxValue: Int, @DrawableRes val subIconRes: Int?) : MainIconViewState()
}
