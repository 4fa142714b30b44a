/*
 * Maps a content type to its localized label for standalone items, covering many more types than
 * the learning-path variant. Exact type matches are checked first, then membership in type sets.
 * Branches are tested from top to bottom, so a type found in several sets gets the first matching
 * label.
 */
package com.torleno.islearn.corecontent.ui

import android.content.res.Resources

import com.torleno.islearn.corecontent.R
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider

class StandaloneContentTypeNameProviderV1(private val resources: Resources):ITypeNameProvider{
    override fun get(type: ContentItemType):String {
        return when {
            type == ContentItemType.folder -> {
                resources.getString(R.string.content_type_folder)
            }
            // The explicit return leaves get with the same string this branch would yield as the
            // when value.
            type == ContentItemType.learning_path -> {
                return resources.getString(R.string.content_type_learning_path)
            }
            type == ContentItemType.homework -> {
                resources.getString(R.string.content_type_homework)
            }
            type == ContentItemType.link -> {
                resources.getString(R.string.content_type_link)
            }
            type == ContentItemType.flip_book -> {
                resources.getString(R.string.content_type_book)
            }
            type == ContentItemType.catalog_category -> {
                resources.getString(R.string.content_type_category)
            }
            type in ContentItemType.TYPE_SURVEY -> {
                resources.getString(R.string.content_type_survey)
            }
            type in ContentItemType.TYPE_DOCUMENT -> {
                resources.getString(R.string.content_type_document)
            }
            // Checked before TYPE_QUIZ, so a type in both sets gets the course-with-quiz label.
            type in ContentItemType.TYPE_COURSE_WITH_QUIZ -> {
                resources.getString(R.string.content_type_course_w_quiz)
            }
            type in ContentItemType.TYPE_QUIZ -> {
                resources.getString(R.string.content_type_quiz)
            }
            type in ContentItemType.VIDEO_CONTENT -> {
                resources.getString(R.string.content_type_video)
            }
            type in ContentItemType.AUDIO_CONTENT -> {
                resources.getString(R.string.content_type_audio)
            }
            // Any type not matched by this or earlier branches falls to the course label below.
            type in ContentItemType.ISPRING_INTERACTION -> {
                resources.getString(R.string.content_type_interaction)
            }
            else -> {resources.getString(R.string.content_type_course)}
        }
    }
}
