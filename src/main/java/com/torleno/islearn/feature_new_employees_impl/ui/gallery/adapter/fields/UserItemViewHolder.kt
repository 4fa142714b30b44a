package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.UserItem

/**
 * Base for the field list's row holders: one bind draws a row in full, the other takes a
 * UserItemDiff, and both know whether the row is last.
 */
abstract class UserItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: UserItem, isLastItem: Boolean)

    abstract fun bind(item: UserItem, isLastItem: Boolean, payloads: UserItemDiff)
}
