/*
 * Holds the possible chapter subtitles: none, a status line made of resource ids, or a set of
 * chapter restrictions.
 */
package com.torleno.islearn.contentinfo.ui.view.chapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torleno.islearn.contentinfo.tools.restrictions.ChapterRestrictions

internal sealed class ChapterSubtitle {

    object Empty : ChapterSubtitle()

    /**
     * All three fields are Android resource ids, checked by the annotations, so the view resolves
     * the text, icon and color itself.
     */
    data class Status(
        @DrawableRes val iconRes: Int,
        @StringRes val textRes: Int,
        @ColorRes val textColorRes: Int
    ) : ChapterSubtitle()

    data class Restrictions(
        val restrictions: ChapterRestrictions
    ) : ChapterSubtitle()

}
