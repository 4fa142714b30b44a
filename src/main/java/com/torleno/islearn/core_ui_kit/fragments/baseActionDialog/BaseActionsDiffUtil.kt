/*
 * Lets the list adapter treat two rows as one item when their action values are equal, and skip
 * redrawing only when the whole Action objects are equal.
 */
package com.torleno.islearn.core_ui_kit.fragments.baseActionDialog

import androidx.recyclerview.widget.DiffUtil

internal class BaseActionsDiffUtil<TType : Any> : DiffUtil.ItemCallback<Action<TType>>() {

    override fun areItemsTheSame(oldItem: Action<TType>, newItem: Action<TType>): Boolean =
        oldItem.action == newItem.action

    override fun areContentsTheSame(oldItem: Action<TType>, newItem: Action<TType>): Boolean =
        oldItem == newItem
}
