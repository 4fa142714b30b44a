package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseCategory
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Subordinate
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import javax.inject.Inject

/**
 * Leaves out what can't be chosen: categories without courses, departments without learners and
 * trainings without sessions; sessions come in order of their start.
 */
internal class RequestsEditorPreparer @Inject constructor() {

    fun prepare(categories: List<CourseCategory>): List<CourseCategory> = categories.filter { it.courses.isNotEmpty() }

    fun prepare(subordinate: Subordinate): Subordinate =
        Subordinate(subordinate.departments.filter { it.learners.isNotEmpty() })

    fun prepareTrainings(trainings: List<Training>): List<Training> = trainings
        .filter { it.sessions.isNotEmpty() }
        .map { training -> training.copy(sessions = training.sessions.sortedBy { it.startDate }) }
}
