/*
 * Names a content list, either courses or a catalog optionally narrowed to one category, as a
 * Serializable value.
 */
package com.torleno.islearn.corecontent.domain.courses

import java.io.Serializable

sealed interface ContentListType : Serializable {

    companion object {
        /**
         * Any Serializable that is not a ContentListType makes this cast throw ClassCastException.
         */
        fun from(serializable: Serializable): ContentListType {
            return serializable as ContentListType
        }
    }

    data object Courses : ContentListType

    data class Catalog(val categoryId: Long? = null) : ContentListType
}
