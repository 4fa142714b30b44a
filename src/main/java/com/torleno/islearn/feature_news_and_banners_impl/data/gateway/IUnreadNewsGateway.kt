package com.torleno.islearn.feature_news_and_banners_impl.data.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import org.threeten.bp.ZonedDateTime

internal interface IUnreadNewsGateway {
    /**
     * Whether news were published after [date]; with no date, whether there are any.
     */
    suspend fun hasUnreadNews(date: ZonedDateTime?): ApiResult<Boolean>
}
