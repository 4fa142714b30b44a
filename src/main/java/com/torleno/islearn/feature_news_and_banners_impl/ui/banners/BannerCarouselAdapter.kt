/*
 * Feeds banners to a horizontal carousel and can make it look endless. With infiniteScrollEnabled,
 * the adapter reports a fixed large item count and wraps each position back onto the real list.
 * bannersCount keeps the true size for callers. Each holder gets the shared image loader, the
 * click handler and the parent width for sizing.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_news_and_banners_impl.databinding.ItemBannerBinding
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner

class BannerCarouselAdapter(
    private val imageLoader: IImageLoader,
    private val infiniteScrollEnabled: Boolean = false,
    private val onClick: IBannerOnClickEventHandler,
    private val parentWidth: Int,
) : ListAdapter<Banner, BannerViewHolder>(BannersDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding, imageLoader, onClick, parentWidth)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * In endless mode the count does not depend on the list, so the carousel can be scrolled far
     * in either direction.
     */
    override fun getItemCount() =
        if (infiniteScrollEnabled) MAX_BANNERS_COUNT else super.getItemCount()

    override fun getItem(position: Int): Banner {
        return if (infiniteScrollEnabled) {
            // Wraps the position onto the real list. For example, with 3 banners, position 7 gives
            // 7 % 3 = 1, the second banner.
            val index = position % currentList.size
            currentList[index]
        } else {
            super.getItem(position)
        }
    }

    override fun submitList(list: List<Banner>?) {
        // The count is updated as soon as the list is submitted, before the diff finishes. A null
        // list counts as one banner.
        bannersCount = list?.size ?: MIN_BANNERS_COUNT
        super.submitList(list)
    }

    var bannersCount: Int = MIN_BANNERS_COUNT
        private set

    companion object {
        const val MIN_BANNERS_COUNT = 1
        const val MAX_BANNERS_COUNT = 10000
    }
}
