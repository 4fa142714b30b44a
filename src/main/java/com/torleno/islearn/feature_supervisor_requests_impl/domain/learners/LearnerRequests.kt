/*
 * Defines request entries that share an id, title, optional status and optional creation date;
 * Course adds a content item type, and Training adds optional start and end dates.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.learners

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.RequestStatus
import org.threeten.bp.ZonedDateTime

interface LearnerRequests {
    val id: RequestId
    val title: String
    /**
     * Nullable, so callers must handle a request whose status is not known.
     */
    val status: RequestStatus?
    val creationDate: ZonedDateTime?

    data class Course(
        override val id: RequestId,
        override val title: String,
        override val status: RequestStatus?,
        override val creationDate: ZonedDateTime?,
        val type: ContentItemType
    ) : LearnerRequests

    /**
     * Either date may be null on its own, and nothing here checks that the start comes before the
     * end.
     */
    data class Training(
        override val id: RequestId,
        override val title: String,
        override val status: RequestStatus?,
        override val creationDate: ZonedDateTime?,
        val startDate: ZonedDateTime?,
        val endDate: ZonedDateTime?
    ) : LearnerRequests
}
