/*
 * Holds the values used to launch one content item and exposes the learning path id as courseId.
 */
package com.torleno.islearn.corecontent.domain.launch

import com.torleno.islearn.corecontent.domain.learningTrack.StageId

data class ContentLaunchInfo (
    val contentId: Long,
    val stageId: StageId?,
    val fromCatalog: Boolean,
    val needToSync: Boolean,
    private val learningPathId: Long?,
    val answerId: String?
) {
    /**
     * A value of -1 counts as no course: -1L gives null, 42L gives 42, and null stays null.
     */
    val courseId: Long? = learningPathId.takeIf { learningPathId != -1L }
}
