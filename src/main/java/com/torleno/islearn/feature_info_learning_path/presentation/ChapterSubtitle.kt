package com.torleno.islearn.feature_info_learning_path.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A chapter's subtitle: nothing, its status (resources resolved when shown) or its date
 * restriction.
 */
sealed class ChapterSubtitle {
    data object Empty : ChapterSubtitle()

    data class Status(
        @DrawableRes val iconRes: Int,
        @StringRes val textRes: Int,
        @ColorRes val textColorRes: Int,
    ) : ChapterSubtitle()

    data class Restrictions(val restrictions: ChapterRestrictions) : ChapterSubtitle()
}
