/*
 * Payload markers naming which part of a gallery item changed.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields

sealed interface UserItemDiff {

    object Name : UserItemDiff

    enum class Field : UserItemDiff {

        TYPE, VALUE
    }

}
