/*
 * Builds the analytics events of the news feed, each with a type name and its properties
 * serialized to a JSON string. Every public method goes through event, so each event carries an
 * empty user properties object.
 */
package com.torleno.islearn.feature_news_and_banners_impl.analytics

import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import javax.inject.Inject
import org.json.JSONObject

/**
 * The portal's analytics events of the news feed.
 */
class NewsEventsFactory @Inject constructor(
    private val bannerStorage: BannerStorage,
) {
    /**
     * With how many banners the feed has.
     */
    fun createNewsModuleOpenedEvent(): Event = event("UP_News_Opened", JSONObject().put("banners_count", bannerStorage.getBanners().size))

    /**
     * The news id's value is sent as news_id, just as in the comments event below.
     */
    fun createNewsOpenedEvent(id: NewsId): Event = event("UP_News_Item_Opened", JSONObject().put("news_id", id.value))

    fun createCommentsOpenedEvent(id: NewsId): Event = event("UP_News_Comments_Opened", JSONObject().put("news_id", id.value))

    /**
     * [position] is the banner's place in the carousel, from 1.
     */
    fun createBannerClickEvent(url: String, position: Int, isLandscape: Boolean): Event =
        event("UP_News_Banner_Click", JSONObject().put("url", url).put("position", position).put("is_landscape", isLandscape))

    /**
     * Serializes the properties once here. For example, the opened event with two stored banners
     * gives {"banners_count":2}.
     */
    private fun event(type: String, properties: JSONObject) =
        Event(type = type, propertiesJson = properties.toString(), userPropertiesJson = "{}")
}
