/*
 * Carries what is needed to launch one media item. It forwards id, uid, course id, URI and the
 * offline flag to ContentLaunchData, with null for the fourth argument, and adds the online and
 * reserve URLs, media type, content type and title. It defines its own equals and hashCode over
 * the same seven fields, so two instances that differ only in the skipped fields compare equal and
 * land in the same hash bucket.
 */
package com.torleno.islearn.corecontent.domain.model

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.MediaType

data class MediaViewData(
    val mediaContentId: Long,
    val mediaContentUid: String?,
    val mediaCourseId: Long?,
    val mediaUriString: String,
    val mainOnlineUrl: String,
    val reserveUrl: String,
    val mediaType: MediaType,
    val contentType: ContentItemType,
    override val isOffline: Boolean,
    val title: String
) : ContentLaunchData(
    contentId = mediaContentId,
    contentUid = mediaContentUid,
    courseId = mediaCourseId,
    null,
    uriString = mediaUriString,
    isOffline = isOffline
) {

    // Equality ignores the uid, the offline flag and the title.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so a ContentLaunchData of another class with the same
        // id is never equal, and the cast on the next line cannot fail.
        if (javaClass != other?.javaClass) return false
        other as MediaViewData
        if (mediaContentId != other.mediaContentId) return false
        if (mediaCourseId != other.mediaCourseId) return false
        if (mediaUriString != other.mediaUriString) return false
        if (mainOnlineUrl != other.mainOnlineUrl) return false
        if (reserveUrl != other.reserveUrl) return false
        if (mediaType != other.mediaType) return false
        return contentType == other.contentType
    }

    override fun hashCode(): Int {
        // Each field that equals compares is hashed here, and no other field is, which keeps equal
        // objects' hashes equal; a null course id adds 0.
        var result = mediaContentId.hashCode()
        result = 31 * result + (mediaCourseId?.hashCode() ?: 0)
        result = 31 * result + mediaUriString.hashCode()
        result = 31 * result + mainOnlineUrl.hashCode()
        result = 31 * result + reserveUrl.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }
}
