/*
 * Tells the feed's DiffUtil which rows match and what changed in them. Any two banner rows count
 * as the same row, because the feed has one carousel; news rows match when their news ids are
 * equal. Contents are compared by Item equality. For a changed row, getChangePayload names the
 * parts to rebind, so the holder does not redraw the whole row.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_news_and_banners_impl.data.Item

/**
 * The carousel is one row; a news row is its news item. A changed row is rebound by its changed parts.
 */
internal class NewsAndBannersDiffCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = when {
        oldItem is Item.BannersItem && newItem is Item.BannersItem -> true
        oldItem is Item.NewsItem && newItem is Item.NewsItem -> oldItem.news.id == newItem.news.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

    /**
     * A banner change always yields BannerDiff, and the carousel rebinds as a whole. Example: a
     * title edit plus comments going from 3 to 4 gives [NewsDiff(TITLE), NewsDiff(COMMENTS)].
     */
    override fun getChangePayload(oldItem: Item, newItem: Item): Any? = when {
        oldItem is Item.BannersItem && newItem is Item.BannersItem -> listOf(ItemDiff.BannerDiff)
        oldItem is Item.NewsItem && newItem is Item.NewsItem -> {
            val old = oldItem.news
            val new = newItem.news
            // If only fields outside these six differ, the list is empty.
            listOfNotNull(
                ItemDiff.NewsDiffType.TITLE.takeIf { old.title != new.title },
                ItemDiff.NewsDiffType.THUMBNAIL.takeIf { old.thumbnailUrl != new.thumbnailUrl },
                ItemDiff.NewsDiffType.PUBLICATION_DATE.takeIf { old.publicationDate != new.publicationDate },
                ItemDiff.NewsDiffType.DESCRIPTION.takeIf { old.description != new.description },
                ItemDiff.NewsDiffType.REACTIONS.takeIf { old.reactionsCount != new.reactionsCount },
                ItemDiff.NewsDiffType.COMMENTS.takeIf { old.commentsCount != new.commentsCount },
            ).map(ItemDiff::NewsDiff)
        }
        else -> null
    }
}
