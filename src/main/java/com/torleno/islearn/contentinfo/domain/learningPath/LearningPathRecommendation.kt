/*
 * Recommendation result: either a next item with id, title and duration, or Empty.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

sealed class LearningPathRecommendation {
    class HasNext(
        val id: Long,
        val title: String,
        val duration: Long,
    ) : LearningPathRecommendation()

    object Empty : LearningPathRecommendation()
}
