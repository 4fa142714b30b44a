/*
 * Banners match by id. A banner with the same id but any other differing field counts as changed,
 * not as removed and added again.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner

internal object BannersDiffCallback : DiffUtil.ItemCallback<Banner>() {
    override fun areItemsTheSame(oldItem: Banner, newItem: Banner) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Banner, newItem: Banner) = oldItem == newItem
}
