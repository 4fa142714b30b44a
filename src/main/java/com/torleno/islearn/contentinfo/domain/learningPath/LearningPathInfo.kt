/*
 * Pairs a content item with optional learning-track restrictions.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem

/**
 * The constructor is internal, so only this module can create instances, and the restrictions
 * default to null when they are left out.
 */
data class LearningPathInfo internal constructor(
    val contentItem: BaseContentItem,
    val learningTrackRestrictions: LearningTrackCourseRestrictions? = null
)
