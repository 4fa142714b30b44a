package com.torleno.islearn.feature_news_and_banners_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment

/**
 * A news item's page; a push about a comment names its thread and reply, which open over it.
 */
data class NewsViewScreen(
    val newsId: String,
    val rootCommentId: String? = null,
    val replyCommentId: String? = null,
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { NewsViewFragment.newInstance(newsId, rootCommentId, replyCommentId) }
}
