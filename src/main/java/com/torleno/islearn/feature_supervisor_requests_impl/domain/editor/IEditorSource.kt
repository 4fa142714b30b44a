package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.LegacyCourseId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.TrainingId
import java.io.Serializable

/**
 * What the editor was opened for: a course or a training, chosen beforehand (from the catalog) or
 * not (from the dashboard, where the editor starts with the learners).
 */
sealed interface IEditorSource : Serializable {

    val preselectedLearnerIds: Set<String>?

    /** No course or training chosen beforehand: the learners are chosen first. */
    val isDefaultStart: Boolean

    data class Course(
        val id: LegacyCourseId?,
        override val preselectedLearnerIds: Set<String>?,
    ) : IEditorSource {
        override val isDefaultStart: Boolean get() = id == null
    }

    data class Training(
        val id: TrainingId?,
        override val preselectedLearnerIds: Set<String>?,
    ) : IEditorSource {
        override val isDefaultStart: Boolean get() = id == null
    }
}
