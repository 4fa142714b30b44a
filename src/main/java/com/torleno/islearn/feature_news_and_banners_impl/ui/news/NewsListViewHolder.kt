/*
 * Binds one news row in parts keyed by NewsDiffType. A full bind runs every part in turn, while a
 * payload bind runs only the part it names. So a changed comment count leaves the thumbnail load
 * alone. Items that are not news, and diffs that are not NewsDiff, are ignored.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.news

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_news_and_banners_impl.data.Item
import com.torleno.islearn.feature_news_and_banners_impl.databinding.ItemNewsListBinding
import com.torleno.islearn.feature_news_and_banners_impl.ui.ItemDiff

/**
 * A news row: its thumbnail, title, description, date and how many likes and comments it has.
 */
internal class NewsListViewHolder(
    private val imageLoader: IImageLoader,
    val binding: ItemNewsListBinding,
) : BaseAdapter.ViewHolder<Item, ItemDiff>(binding.root) {

    override fun bind(item: Item) {
        if (item !is Item.NewsItem) return
        // Full and partial binds go through the same code path.
        ItemDiff.NewsDiffType.values().forEach { bind(item, ItemDiff.NewsDiff(it)) }
    }

    override fun bind(item: Item, diff: ItemDiff) {
        if (item !is Item.NewsItem || diff !is ItemDiff.NewsDiff) return
        val news = item.news
        with(binding) {
            when (diff.type) {
                ItemDiff.NewsDiffType.TITLE -> title.text = news.title
                ItemDiff.NewsDiffType.THUMBNAIL -> {
                    thumbnail.isVisible = news.thumbnailUrl != null
                    // A null url clears the image view, so a recycled row does not keep the
                    // previous row's thumbnail.
                    news.thumbnailUrl?.let { imageLoader.load(it, thumbnail) } ?: imageLoader.clear(thumbnail)
                }
                ItemDiff.NewsDiffType.PUBLICATION_DATE -> date.text = ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrent(news.publicationDate)
                ItemDiff.NewsDiffType.DESCRIPTION -> {
                    // A null, empty or all-space description hides the view.
                    description.isVisible = !news.description.isNullOrBlank()
                    description.text = news.description
                }
                ItemDiff.NewsDiffType.REACTIONS -> {
                    // A null count hides the view, but zero is shown as "0". The same holds for
                    // comments below.
                    reactionsCount.isVisible = news.reactionsCount != null
                    reactionsCount.text = news.reactionsCount?.toString()
                }
                ItemDiff.NewsDiffType.COMMENTS -> {
                    commentsCount.isVisible = news.commentsCount != null
                    commentsCount.text = news.commentsCount?.toString()
                }
            }
        }
    }
}
