/*
 * Maps a content type to its localized label for items inside a learning path, using only four
 * labels: link, homework, document, or course for every other type.
 */
package com.torleno.islearn.corecontent.ui

import android.content.res.Resources

import com.torleno.islearn.corecontent.R
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider

class LearningPathContentTypeNameProviderV1(private val resources: Resources): ITypeNameProvider{
    override fun get(type: ContentItemType): String {
        return when {
            type == ContentItemType.link -> {
                resources.getString(R.string.content_type_link)
            }
            type == ContentItemType.homework -> {
                resources.getString(R.string.content_type_homework)
            }
            // Set membership is tested after the two exact matches. Any type reaching else, folder
            // for example, is labelled as a course.
            type in ContentItemType.TYPE_DOCUMENT -> {
                resources.getString(R.string.content_type_document)
            }
            else -> resources.getString(R.string.content_type_course)
        }
    }
}
