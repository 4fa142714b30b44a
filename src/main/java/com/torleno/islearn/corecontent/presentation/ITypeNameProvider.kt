package com.torleno.islearn.corecontent.presentation

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

/**
 * The name a type is shown under in lists, such as "Course" or "Video".
 */
interface ITypeNameProvider {
    fun get(type: ContentItemType): String
}
