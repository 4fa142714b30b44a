/*
 * Builds the subtitle line of a content row from the item's type name, its material and training
 * counts and its duration, joined with commas. createFor picks the type name, decorateSubtitle
 * adds the type-specific parts and addDuration appends the time. Learning tracks get an empty
 * subtitle on tablet layouts.
 */
package com.torleno.islearn.content_list_impl.presentation

import android.content.Context
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.getQuantityString
import com.torleno.islearn.coreui.extensions.isTabletLayout
import javax.inject.Inject

class SubtitleFactory @Inject constructor(
    private val typeNameProvider: ITypeNameProvider,
    private val context: Context,
    private val stringPreparer: StringPreparer
) {
    fun createFor(contentItem: UserContentItem): String{
        val type = when(contentItem.type){
            // Learning paths start with no type name, so their subtitle begins with the counts.
            ContentItemType.LEARNING_PATH -> ""
            else -> typeNameProvider.get(contentItem.type)
        }
        val subtitle = decorateSubtitle(type, contentItem)
        return when {
            // The subtitle is still built before this check; on tablets, learning tracks simply
            // discard it.
            context.isTabletLayout && contentItem.isLearningTrack() -> ""
            else -> subtitle
        }
    }

    private fun decorateSubtitle(subtitle: String, contentItem: UserContentItem): String {
        return when(contentItem.type){
            ContentItemType.LEARNING_PATH -> {
                // If the item is not a LearningPath, both counts fall back to 0 and only the
                // duration can be added.
                val learningPath = contentItem as? LearningPath
                val assignmentCount = learningPath?.materialCount ?: 0
                val trainingCount = learningPath?.trainingsCount ?: 0
                var newSubtitle = subtitle
                if (assignmentCount != 0) {
                    newSubtitle += context.getQuantityString(R.plurals.material_count, assignmentCount)
                }
                if (trainingCount != 0) {
                    // A comma goes before the trainings only when the materials were written
                    // first.
                    newSubtitle += when {
                        assignmentCount == 0 -> ""
                        else -> ", "
                    }
                    newSubtitle += context.getQuantityString(R.plurals.trainings_count, trainingCount)
                }
                // For example, 3 materials, no trainings and a nonzero duration give the materials
                // text, a comma, then the duration.
                addDuration(contentItem, assignmentCount != 0 || trainingCount != 0, newSubtitle)
            }
            // Learning tracks keep only the type name, with no duration.
            ContentItemType.LEARNING_TRACK -> subtitle
            else -> addDuration(contentItem, subtitle.isNotBlank(), subtitle)
        }
    }

    /**
     * hasPreviousSections decides whether a comma comes first. A duration of 0 leaves the subtitle
     * unchanged.
     */
    private fun addDuration(contentItem: UserContentItem, hasPreviousSections: Boolean, subtitle: String): String {
        val originalCourseDuration = contentItem.duration
        var newSubtitle = subtitle

        if (originalCourseDuration != 0L) {
            newSubtitle += when {
                hasPreviousSections -> ", "
                else -> ""
            }
            newSubtitle += stringPreparer.seconds2HumanReadableShort(originalCourseDuration)
        }
        return newSubtitle
    }
}
