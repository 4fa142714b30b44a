package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseCategory
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Subordinate
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.Result
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training

/**
 * What the editor chooses from: the supervisor's learners, the catalog's courses and the trainings.
 */
interface IRequestsEditorRepository {
    suspend fun getSubordinate(): Result<Subordinate>
    suspend fun getCourseCategories(): Result<List<CourseCategory>>
    suspend fun getTrainings(): Result<List<Training>>
}
