/*
 * Navigation screen for a media item. It carries the local URI, the main online and reserve URLs,
 * the media and content types, and the cookie and offline flags. Equality and hashing build on the
 * base screen, so two instances match only when the base fields and the media fields compared in
 * equals agree.
 */
package com.torleno.islearn.play.navigation.screens

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.MediaType

/**
 * The lpId argument is stored in the base class as courseId.
 */
class ScreenMediaView(
    contentId: Long,
    lpId: Long?,
    title: String,
    subTitle: String,

    val uriString: String,
    val mainOnlineUrl: String,
    val reserveUrl: String,
    val mediaType: MediaType,
    val contentType: ContentItemType,
    val useCookie: Boolean,
    val isOffline: Boolean
) : ScreenView(contentId, lpId, title, subTitle) {
    /**
     * The base comparison runs first, so a difference in id, course, title or subtitle returns
     * false before any media field is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is ScreenMediaView) return false

        return (uriString == other.uriString
                && mainOnlineUrl == other.mainOnlineUrl
                && reserveUrl == other.reserveUrl
                && mediaType == other.mediaType
                && contentType == other.contentType
                && useCookie == other.useCookie)
    }

    /**
     * Starts from the base hash and folds in each field compared in equals with multiplier 31, so
     * equal screens get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + uriString.hashCode()
        result = 31 * result + mainOnlineUrl.hashCode()
        result = 31 * result + reserveUrl.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + useCookie.hashCode()
        return result
    }
}
