/*
 * Models each row of the learning-filter list as one subtype of a sealed class, from a section
 * header to the all option to a course or a training entry. Each subtype fixes its itemType from
 * the companion codes.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.adapter

import androidx.annotation.DrawableRes
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem

internal sealed class UILearningFilter(val itemType: Int) {

    data class Header(
        val title: String,
        val isExpanded: Boolean
    ) : UILearningFilter(itemType = HEADER)

    data class All(
        val title: String,
        val isSelected: Boolean
    ) : UILearningFilter(itemType = ALL)

    data class Course(
        @DrawableRes val icon: Int,
        val course: LearningFilterItem.Course,
        val isSelected: Boolean,
    ) : UILearningFilter(itemType = COURSE)

    data class Training(
        @DrawableRes val icon: Int,
        val training: LearningFilterItem.Training,
        val isSelected: Boolean
    ) : UILearningFilter(itemType = TRAINING)

    /**
     * Each subtype passes a different one of these codes, so itemType alone tells the four row
     * kinds apart.
     */
    companion object {
        const val COURSE = 0

        const val TRAINING = 1

        const val ALL = 2

        const val HEADER = 3
    }
}
