package com.torleno.islearn.feature_news_and_banners_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_comments_api.ICommentsSource

interface INewsNavigator : IBaseNavigator {
    fun openNewsView(id: String?)

    fun openComments(source: ICommentsSource)

    fun openInBrowser(url: String)
}
