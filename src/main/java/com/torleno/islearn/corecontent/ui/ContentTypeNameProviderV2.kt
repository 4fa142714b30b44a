/*
 * Maps a content item type to a localized type name by choosing a string resource and reading it
 * from the given Resources.
 */
package com.torleno.islearn.corecontent.ui

import android.content.res.Resources

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.coreres.R

/**
 * Type names of the second naming: a learning path is a course, and what has no name of its own
 * is a learning material. The same names serve in lists and inside courses.
 */
class ContentTypeNameProviderV2(private val resources: Resources) : ITypeNameProvider {
    /**
     * Branches are tested top to bottom and the first match wins. Single types are compared first,
     * then membership in type groups, so a type found in two groups gets the earlier group's name.
     * Anything unmatched falls to learning material.
     */
    override fun get(type: ContentItemType): String = resources.getString(
        when {
            type == ContentItemType.LEARNING_PATH -> R.string.content_type_course
            type == ContentItemType.LEARNING_TRACK -> R.string.content_type_learning_track
            type == ContentItemType.HOMEWORK -> R.string.content_type_homework
            type == ContentItemType.LINK -> R.string.content_type_link
            type == ContentItemType.FLIP_BOOK -> R.string.content_type_book
            type == ContentItemType.CATALOG_CATEGORY -> R.string.content_type_category
            type == ContentItemType.LONGREAD -> R.string.content_type_longread
            // EXTERNAL_CONTENT is named an external course, while its icon elsewhere is the link
            // icon.
            type == ContentItemType.EXTERNAL_CONTENT -> R.string.content_type_external_course
            type in ContentItemType.TYPE_SURVEY -> R.string.content_type_survey
            type in ContentItemType.TYPE_SPREADSHEET -> R.string.content_type_spreadsheet
            type in ContentItemType.TYPE_DOCUMENT -> R.string.content_type_document
            type in ContentItemType.TYPE_QUIZ -> R.string.content_type_quiz
            // ISPRING_PRESENTATION and the three *_CONTENT groups below are tested with in, like
            // the TYPE_ groups, so they must be collections of types.
            type in ContentItemType.ISPRING_PRESENTATION -> R.string.content_type_presentation
            type in ContentItemType.VIDEO_CONTENT -> R.string.content_type_video
            type in ContentItemType.AUDIO_CONTENT -> R.string.content_type_audio
            type in ContentItemType.IMAGE_CONTENT -> R.string.content_type_image
            else -> R.string.content_type_learning_material
        }
    )
}
