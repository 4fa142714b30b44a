package com.torleno.islearn.feature_news_and_banners_impl.domain.news

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsFeaturesStorage
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.NewsCommentsGateway
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsCommentsInfoJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import javax.inject.Inject

/**
 * Whether a news item takes likes and comments; kept for its comments' screen.
 */
class GetNewsFeaturesUseCase @Inject constructor(
    private val gateway: NewsCommentsGateway,
    private val storage: NewsFeaturesStorage,
) {

    suspend operator fun invoke(id: NewsId): ApiResult<NewsCommentsInfoJsonResponse> =
        gateway.getFeatures(id).also { result ->
            if (result is ApiResult.Success) storage.save(id, result.data)
        }
}
