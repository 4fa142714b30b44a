/*
 * Converts news and banners between three shapes: the portal's JSON, the domain models the feed
 * shows and the stored database rows. Dates travel as text in the JSON and the rows and become
 * ZonedDateTime only in the domain model, through toDate and toText. JSON converts only toward the
 * domain; domain models and rows convert both ways.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging

import com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbBanner
import com.torleno.islearn.coreobjectbox.db.newsAndBanners.DbNews
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_news_and_banners_impl.data.json.BannerJson
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsJson
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.BannerId
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Between the portal's news and banners, the stored ones and the feed's; dates in the portal's form.
 */
class NewsDateMapper @Inject constructor() {

    /**
     * A missing publication date stays null. A present one goes through toDate, whose result is
     * itself nullable.
     */
    internal fun toNews(json: NewsJson) = News(
        id = NewsId(json.id),
        title = json.title,
        description = json.description,
        thumbnailUrl = json.thumbnailUrl,
        publicationDate = json.publicationDate?.let(::toDate),
        reactionsCount = json.reactionsCount,
        commentsCount = json.commentsCount,
    )

    /**
     * Copies each banner field one to one, wrapping the id in BannerId.
     */
    internal fun toBanner(json: BannerJson) = Banner(
        id = BannerId(json.id),
        title = json.title,
        titleColor = json.titleColor,
        backgroundColor = json.backgroundColor,
        backgroundImageUrl = json.backgroundImageUrl,
        resourceUrl = json.resourceUrl,
        isResourceFromAccount = json.isResourceFromAccount,
        buttonText = json.buttonText,
        isButtonVisible = json.isButtonVisible,
    )

    /**
     * page records which feed page the row belongs to, which the domain model does not carry. A
     * null date is written as an empty string, and fromDb turns that empty string back into null.
     */
    fun toDb(news: News, page: Int) = DbNews(
        serverId = news.id.value,
        title = news.title,
        description = news.description,
        page = page,
        thumbnailUrl = news.thumbnailUrl,
        publicationDate = news.publicationDate?.let(ZonedDateTimeUtils::asServerDateTime).orEmpty(),
        reactionsCount = news.reactionsCount,
        commentsCount = news.commentsCount,
    )

    /**
     * The page number is dropped here. An empty date text becomes null before parsing, so a news
     * item stored without a date reads back without one.
     */
    fun fromDb(db: DbNews) = News(
        id = NewsId(db.serverId),
        title = db.title,
        description = db.description,
        thumbnailUrl = db.thumbnailUrl,
        publicationDate = db.publicationDate.takeIf { it.isNotEmpty() }?.let(::toDate),
        reactionsCount = db.reactionsCount,
        commentsCount = db.commentsCount,
    )

    /**
     * The reverse of fromDb for banners: each field is copied, with the id unwrapped to its raw
     * value.
     */
    fun toDb(banner: Banner) = DbBanner(
        serverId = banner.id.value,
        title = banner.title,
        titleColor = banner.titleColor,
        backgroundColor = banner.backgroundColor,
        backgroundImageUrl = banner.backgroundImageUrl,
        resourceUrl = banner.resourceUrl,
        buttonText = banner.buttonText,
        isButtonVisible = banner.isButtonVisible,
        isResourceFromAccount = banner.isResourceFromAccount,
    )

    fun fromDb(db: DbBanner) = Banner(
        id = BannerId(db.serverId),
        title = db.title,
        titleColor = db.titleColor,
        backgroundColor = db.backgroundColor,
        backgroundImageUrl = db.backgroundImageUrl,
        resourceUrl = db.resourceUrl,
        isResourceFromAccount = db.isResourceFromAccount,
        buttonText = db.buttonText,
        isButtonVisible = db.isButtonVisible,
    )

    /**
     * Parses the portal's date text; the result is nullable and is passed on as such.
     */
    fun toDate(text: String): ZonedDateTime? = ZonedDateTimeUtils.parseZonedDateTime(text)

    /**
     * Gives the same text form that toDb stores, and it is also used for the unread-news query.
     */
    fun toText(date: ZonedDateTime): String = ZonedDateTimeUtils.asServerDateTime(date)
}
