/*
 * Paging adapter that shows one banner carousel row type (0) and news rows (1). On bind it
 * restores carousel scroll state and sets click listeners and separators. Carousel scroll state is
 * saved per adapter position when a holder is recycled. A news click records its position so that
 * updateNewsItem can later patch that row's reaction and comment counts.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_news_and_banners_impl.data.Item
import com.torleno.islearn.feature_news_and_banners_impl.databinding.ItemBannerCarouselBinding
import com.torleno.islearn.feature_news_and_banners_impl.databinding.ItemNewsListBinding
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import com.torleno.islearn.feature_news_and_banners_impl.ui.banners.BannerCarouselViewHolder
import com.torleno.islearn.feature_news_and_banners_impl.ui.banners.IBannerCarousel
import com.torleno.islearn.feature_news_and_banners_impl.ui.news.NewsListViewHolder

internal class NewsAndBannersAdapter(
    private val imageLoader: IImageLoader,
    private val lifecycleOwner: LifecycleOwner,
    private val onBannerClicked: (url: String, isClickableBanner: Boolean, pageNumber: Int, isLandscape: Boolean) -> Unit,
    private val onNewsClicked: (newsId: NewsId) -> Unit,
    private val getSavedBannerPosition: () -> Int,
    private val isLastPage: () -> Boolean,
    private val onUserScrolledFrom: (pageNumber: Int) -> Unit,
) : PagingDataAdapter<Item, BaseAdapter.ViewHolder<Item, ItemDiff>>(
    NewsAndBannersDiffCallback(),
) {

    /**
     * Set by a news click and consumed once by updateNewsItem; null means no update is pending.
     */
    private var mLastClickedPosition: Int? = null
    /**
     * One pool shared by every carousel holder, so their inner views can be reused across
     * carousels.
     */
    private val mViewPool = RecyclerView.RecycledViewPool()
    /**
     * Carousel state keyed by adapter position; onViewRecycled writes it and binding reads it.
     * Non-carousel holders store null.
     */
    private val mScrollStates = mutableMapOf<Int, Parcelable?>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ViewHolder<Item, ItemDiff> {
        val inflater = LayoutInflater.from(parent.context)
        // The view type comes from getItemViewType; any value other than 0 or 1 throws.
        return when (viewType) {
            // banners carousel
            0 -> {
                // The parent's measured width is read once, when the holder is created.
                BannerCarouselViewHolder(
                    lifecycleOwner = lifecycleOwner,
                    binding = ItemBannerCarouselBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                    viewPool = mViewPool,
                    imageLoader = imageLoader,
                    parentWidth = parent.measuredWidth,
                    onBannerClicked = onBannerClicked,
                    onUserScrolledFrom = onUserScrolledFrom,
                ) as BaseAdapter.ViewHolder<Item, ItemDiff>
            }
            // news item
            1 -> {
                NewsListViewHolder(
                    imageLoader,
                    ItemNewsListBinding.inflate(
                        inflater,
                        parent, false,
                    ),
                ) as BaseAdapter.ViewHolder<Item, ItemDiff>
            }
            else -> throw WrongRecycleViewItemTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder<Item, ItemDiff>, position: Int) {
        // Paging returns null for placeholders; nothing is bound then.
        val item = getItem(position) ?: return
        holder.bind(item)
        // Only carousel holders react; the saved state and the saved banner position are both
        // handed over.
        restoreCarouselState(holder)
        setNewsItemClickListener(item, holder, position)
        setSeparatorVisibility(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder<Item, ItemDiff>, position: Int, payloads: MutableList<Any>) {
        restoreCarouselState(holder)
        // With no payloads, super runs the full two-argument bind, which restores state and sets
        // listeners itself as well.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            getItem(position)?.let {
                // A partial bind with only the changed fields.
                holder.bind(it, payloads as MutableList<ItemDiff>)
            }
        }
        // The listener and separator are set again because the row's position or the last-page
        // status may differ from the last bind.
        val item = getItem(position) ?: return
        setNewsItemClickListener(item, holder, position)
        setSeparatorVisibility(holder, position)
    }

    /**
     * Placeholders (null items) are treated as news rows.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: 1

    override fun onViewRecycled(holder: BaseAdapter.ViewHolder<Item, ItemDiff>) {
        super.onViewRecycled(holder)
        // Saved after super; for non-carousel holders this stores null at their position.
        mScrollStates[holder.bindingAdapterPosition] = ((holder as? IBannerCarousel)?.onSaveInstanceState())
    }

    fun updateNewsItem(news: News) {
        // Clearing the pending position first makes a repeated call a no-op.
        val position = mLastClickedPosition ?: return
        mLastClickedPosition = null

        val oldNews = (snapshot().getOrNull(position) as? Item.NewsItem)?.news
        // Example: a click at position 3 on news A, followed by a refresh that puts news B at
        // position 3, drops the update.
        if (news.id != oldNews?.id) {
            // while we were waiting for an update the items were changed
            return
        }

        (snapshot()[position] as? Item.NewsItem)?.news?.reactionsCount = news.reactionsCount
        (snapshot()[position] as? Item.NewsItem)?.news?.commentsCount = news.commentsCount

        // Redraws the row from the snapshot item whose counts were just changed.
        notifyItemChanged(position)
    }

    /**
     * Show the separator under the news item for any news item except the last news item on the last page
     */
    private fun setSeparatorVisibility(holder: BaseAdapter.ViewHolder<Item, ItemDiff>, position: Int) {
        val binding = (holder as? NewsListViewHolder)?.binding
        // Example: with itemCount 10 and position 9 on the last page, the separator is hidden; if
        // more pages can load, it stays visible.
        binding?.newsSeparator?.isInvisible = !(position < itemCount - 1 || !isLastPage())
    }

    private fun restoreCarouselState(holder: BaseAdapter.ViewHolder<Item, ItemDiff>) {
        val state = mScrollStates[holder.bindingAdapterPosition]
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as? IBannerCarousel
        // The carousel receives both its saved scroll state and the saved banner position from the
        // caller.
        viewHolder?.onRestoreInstanceState(state, getSavedBannerPosition())
    }

    private fun setNewsItemClickListener(
        item: Item,
        holder: BaseAdapter.ViewHolder<Item, ItemDiff>,
        position: Int,
    ) {
        when (item) {
            is Item.BannersItem -> {}
            is Item.NewsItem -> {
                // The position captured at bind time is what updateNewsItem later checks against
                // the snapshot.
                holder.itemView.setOnClickListener {
                    mLastClickedPosition = position
                    onNewsClicked(item.news.id)
                }
            }
        }
    }
}
