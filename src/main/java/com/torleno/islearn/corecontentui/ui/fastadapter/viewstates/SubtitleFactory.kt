/*
 * Builds the subtitle text for a content list item from its type name, item counts and duration.
 * createFor picks the type name, which is blank for learning paths. decorateSubtitle then appends
 * counts for learning paths and the duration, through addDuration, for types other than learning
 * tracks. On tablet layouts, learning tracks end with an empty subtitle. Parts are joined with ",
 * " only when something comes before them.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.StringPreparer

class SubtitleFactory(
        private val typeNameProvider: ITypeNameProvider,
        private val resources: Resources,
        private val isTabletLayout: Boolean,
        private val stringPreparer: StringPreparer
) {
    fun createFor(contentItem: UserContentItem): String {
        val contentType = contentItem.type
        val subtitle = when (contentType) {
            ContentItemType.learning_path -> ""
            else -> typeNameProvider.get(contentItem.type)
        }
        var decoratedSubtitle = decorateSubtitle(subtitle, contentItem)

        if (isTabletLayout) {
            // On tablets a learning track's subtitle is cleared after decoration, and the cast to
            // BaseContentItem is what allows isLearningTrack to be called.
            val baseContentItem = contentItem as BaseContentItem
            if (baseContentItem.isLearningTrack()) {
                decoratedSubtitle = ""
            }
        }
        return decoratedSubtitle
    }

    private fun decorateSubtitle(
            subtitle: String,
            contentItem: UserContentItem
    ): String {
        var decoratedSubtitle = subtitle
        when (contentItem.type) {
            // Learning tracks keep the type name unchanged, and no duration is appended.
            ContentItemType.learning_track -> {
                //empty learning_track
            }
            ContentItemType.learning_path -> {
                // A learning path item that is not a LearningPath counts as having zero materials
                // and zero trainings. Example: 4 materials, 0 trainings and a nonzero duration
                // give the materials plural for 4, then ", " and the short duration.
                val item = contentItem as? LearningPath
                val materialCount = item?.materialCount ?: 0
                val trainingsCount = item?.trainingsCount ?: 0
                if (materialCount != 0) {
                    val qtyMaterials = resources.getQuantityString(R.plurals.material_count, materialCount, materialCount)
                    decoratedSubtitle += qtyMaterials
                }
                if (trainingsCount != 0) {
                    if (materialCount != 0)
                        decoratedSubtitle += ", "
                    val qtyTrainings = resources.getQuantityString(R.plurals.trainings_count, trainingsCount, trainingsCount)
                    decoratedSubtitle += qtyTrainings
                }
                decoratedSubtitle = addDuration(contentItem, materialCount != 0 || trainingsCount != 0, decoratedSubtitle)
            }
            else -> {
                // For other types, a comma comes before the duration only when the type name is
                // not blank.
                decoratedSubtitle = addDuration(contentItem, !decoratedSubtitle.isBlank(), decoratedSubtitle)
            }
        }
        return decoratedSubtitle
    }

    private fun addDuration(contentItem: UserContentItem,
                            hasComma: Boolean,
                            subtitle: String): String {
        var decoratedSubtitle = subtitle
        val duration = contentItem.duration
        // A zero duration adds nothing, so the subtitle never ends with a dangling comma.
        if (duration != 0L) {
            if (hasComma)
                decoratedSubtitle += ", "
            decoratedSubtitle += stringPreparer.seconds2HumanReadableShort(duration)
        }
        return decoratedSubtitle
    }
}
