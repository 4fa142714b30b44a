package com.torleno.islearn.feature_services_impl.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * The payload of a change is the list of the fields that changed; a change of the expanded state
 * alone gives an empty one, so the row keeps its animation.
 */
internal object DiffCallback : DiffUtil.ItemCallback<ServiceItem>() {
    override fun areItemsTheSame(oldItem: ServiceItem, newItem: ServiceItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ServiceItem, newItem: ServiceItem) = oldItem == newItem

    override fun getChangePayload(oldItem: ServiceItem, newItem: ServiceItem): Any = listOfNotNull(
        Diff.URL.takeIf { oldItem.url != newItem.url },
        Diff.TITLE.takeIf { oldItem.title != newItem.title },
        Diff.DESCRIPTION.takeIf { oldItem.description != newItem.description },
    )
}
