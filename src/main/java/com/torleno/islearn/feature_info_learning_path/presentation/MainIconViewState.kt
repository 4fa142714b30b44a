package com.torleno.islearn.feature_info_learning_path.presentation

import androidx.annotation.DrawableRes

/**
 * A chapter item's icon: an image or the learner's progress, each with an optional small icon over
 * it (a lock).
 */
sealed class MainIconViewState {
    data class Image(@DrawableRes val resource: Int, @DrawableRes val subIconRes: Int?) : MainIconViewState()
    data class Progress(val value: Int, val maxValue: Int, @DrawableRes val subIconRes: Int?) : MainIconViewState()
}
