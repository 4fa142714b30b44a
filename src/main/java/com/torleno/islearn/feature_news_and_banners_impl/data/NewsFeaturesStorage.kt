package com.torleno.islearn.feature_news_and_banners_impl.data

import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsCommentsInfoJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Whether each news item read takes likes and comments, as the portal said when it was opened.
 */
@FeatureScope
class NewsFeaturesStorage @Inject constructor() {

    private val mFeatures = ConcurrentHashMap<NewsId, NewsCommentsInfoJsonResponse>()

    fun get(id: NewsId): NewsCommentsInfoJsonResponse? = mFeatures[id]

    fun save(id: NewsId, features: NewsCommentsInfoJsonResponse) {
        mFeatures[id] = features
    }
}
