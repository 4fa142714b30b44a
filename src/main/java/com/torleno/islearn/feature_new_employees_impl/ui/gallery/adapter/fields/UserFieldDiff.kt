/*
 * Tells the field list how rows changed. The name row always matches the name row, field rows
 * match when their types are of the same class, contents compare by equality, and the payload
 * lists what changed.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.UserItem

/**
 * The name row is one; a field row is the same row while its kind is.
 */
internal object UserFieldDiff : DiffUtil.ItemCallback<UserItem>() {

    override fun areItemsTheSame(oldItem: UserItem, newItem: UserItem): Boolean = when {
        oldItem is UserItem.Name && newItem is UserItem.Name -> true
        oldItem is UserItem.Field && newItem is UserItem.Field -> oldItem.type.javaClass == newItem.type.javaClass
        else -> false
    }

    override fun areContentsTheSame(oldItem: UserItem, newItem: UserItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: UserItem, newItem: UserItem): Any = mutableListOf<UserItemDiff>().apply {
        // A name row always yields the Name marker, even when only its value changed. A field row
        // yields TYPE, VALUE or both.
        if (oldItem is UserItem.Name) add(UserItemDiff.Name)
        if (oldItem is UserItem.Field && newItem is UserItem.Field) {
            if (oldItem.type != newItem.type) add(UserItemDiff.Field.TYPE)
            if (oldItem.value != newItem.value) add(UserItemDiff.Field.VALUE)
        }
    }
}
