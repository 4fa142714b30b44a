/*
 * Shows the feed's banner row as a horizontal RecyclerView that snaps one banner per swipe. With
 * more than one banner, BannerCarouselAdapter is built in round mode with more items than banners,
 * and adapter positions are mapped back to banner indexes by modulo. When scrolling settles, the
 * banner index is reported to the feed. On rebinding, the saved layout state or the saved index
 * puts the row back in place. A tap passes the banner's url, its account flag, its index and the
 * screen orientation to onBannerClicked.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.banners

import android.content.res.Configuration
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_news_and_banners_impl.data.Item
import com.torleno.islearn.feature_news_and_banners_impl.databinding.ItemBannerCarouselBinding
import com.torleno.islearn.feature_news_and_banners_impl.ui.ItemDiff

/**
 * The banners on top of the feed, a banner at a time as the user swipes; with more than one they
 * go round.
 */
internal class BannerCarouselViewHolder(
    @Suppress("unused") private val lifecycleOwner: LifecycleOwner,
    private val binding: ItemBannerCarouselBinding,
    viewPool: RecyclerView.RecycledViewPool,
    imageLoader: IImageLoader,
    parentWidth: Int,
    private val onBannerClicked: (url: String, isClickableBanner: Boolean, pageNumber: Int, isLandscape: Boolean) -> Unit,
    private val onUserScrolledFrom: (pageNumber: Int) -> Unit,
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root), IBannerCarousel {

    private val mLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    private var mAdapter: BannerCarouselAdapter? = null
    private val mImageLoader = imageLoader
    private val mParentWidth = parentWidth

    init {
        binding.banners.layoutManager = mLayoutManager
        binding.banners.setRecycledViewPool(viewPool)
        // With snapping, one banner settles per swipe, so the first completely visible item is the
        // shown banner.
        PagerSnapHelper().attachToRecyclerView(binding.banners)
        binding.banners.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when scrolling stops, so the feed gets one index per swipe rather
                // than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onUserScrolledFrom(bannerPosition())
                }
            }
        })
    }

    override fun bind(item: Item) {
        if (item !is Item.BannersItem) return
        val isInfinite = item.banners.size > 1
        // The old adapter is kept only if its mode still fits, and the code reads an item count
        // above MIN_BANNERS_COUNT as round mode. Example: when the list grows from one banner to
        // three, a new round adapter replaces the old one.
        val adapter = mAdapter?.takeIf { (it.itemCount > BannerCarouselAdapter.MIN_BANNERS_COUNT) == isInfinite }
            ?: BannerCarouselAdapter(mImageLoader, isInfinite, ::onClick, mParentWidth).also {
                mAdapter = it
                binding.banners.adapter = it
            }
        adapter.submitList(item.banners)
    }

    /**
     * Any payload rebinds the whole carousel.
     */
    override fun bind(item: Item, diff: ItemDiff) = bind(item)

    override fun onSaveInstanceState(): Parcelable? = mLayoutManager.onSaveInstanceState()

    override fun onRestoreInstanceState(state: Parcelable?, savedBannerPosition: Int) {
        if (state != null) {
            mLayoutManager.onRestoreInstanceState(state)
        } else {
            // Example: with 3 banners, 2000 items and a saved index of 2, the start is 999, so the
            // row scrolls to 1001, and 1001 % 3 gives 2.
            mLayoutManager.scrollToPosition(startPosition() + savedBannerPosition)
        }
    }

    /**
     * The banner shown, by its place in the portal's list.
     */
    private fun bannerPosition(): Int {
        // With no adapter or no banners the index is 0. coerceAtLeast turns NO_POSITION (-1),
        // which appears while no banner is fully visible, into 0.
        val count = mAdapter?.bannersCount?.takeIf { it > 0 } ?: return 0
        return mLayoutManager.findFirstCompletelyVisibleItemPosition().coerceAtLeast(0) % count
    }

    /**
     * Round carousels start in the middle, so that they go both ways.
     */
    private fun startPosition(): Int {
        val adapter = mAdapter ?: return 0
        val count = adapter.bannersCount.takeIf { it > 0 } ?: return 0
        // Rounds the middle down to a multiple of count, so the start position maps to banner 0.
        // Example: 2000 items and 3 banners give 2000/2/3*3 = 999.
        return if (adapter.itemCount > count) adapter.itemCount / 2 / count * count else 0
    }

    private fun onClick(resourceUrl: String?, isResourceFromAccount: Boolean, id: com.torleno.islearn.feature_news_and_banners_impl.domain.models.BannerId, isButtonVisible: Boolean) {
        // A banner without a url does nothing when tapped.
        val url = resourceUrl ?: return
        val isLandscape = binding.root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        onBannerClicked(url, isResourceFromAccount, bannerPosition(), isLandscape)
    }
}
