package com.torleno.islearn.feature_supervisor_dashboard_ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Gives an attention type's icon and its label; a learner's label reads differently from a
 * department's.
 */
interface IAttentionsTypeMapper<T> {
    @DrawableRes
    fun getAttentionTypeIconRes(type: T): Int

    @StringRes
    fun getAttentionTypeTextRes(type: T, isLearner: Boolean): Int
}
