/*
 * Payloads describing what changed in a list item: a news diff names the changed field, while a
 * banner diff carries no detail.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

internal sealed interface ItemDiff : BaseDiff {
    class NewsDiff(val type: NewsDiffType) : ItemDiff
    object BannerDiff : ItemDiff

    enum class NewsDiffType {
        TITLE,
        THUMBNAIL,
        PUBLICATION_DATE,
        DESCRIPTION,
        REACTIONS,
        COMMENTS,
    }
}
