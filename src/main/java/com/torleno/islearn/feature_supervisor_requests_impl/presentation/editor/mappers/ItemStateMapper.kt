/*
 * Turns the domain data for the learner, course and training steps into the flat row lists those
 * steps render. Each function runs its mapping on the default context from the injected
 * CoroutineContextProvider, so the work moves off the caller's context. The caller suspends until
 * the list is ready.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CourseCategory
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Subordinate
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.TrainingSelectionState
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Lays what the portal lists out as the steps' rows: each group expanded, nothing chosen.
 */
class ItemStateMapper @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend fun mapSubordinate(subordinate: Subordinate): List<LearnerSelectionState.Item> =
        withContext(coroutineContextProvider.default) {
            // Each department is followed at once by its own learners, so a department with n
            // learners gives n + 1 rows. A department with no learners still gives its header row.
            // Example: departments with 2 and 3 learners give 7 rows.
            subordinate.departments.flatMap { department ->
                listOf(LearnerSelectionState.Item.DepartmentItemState(department, isExpanded = true)) +
                    department.learners.map { LearnerSelectionState.Item.LearnerItemState(it, isSelected = false) }
            }
        }

    suspend fun mapCourseCategories(categories: List<CourseCategory>): List<CourseSelectionState.Item> =
        withContext(coroutineContextProvider.default) {
            // Uses the same header-then-children order as departments, with the category row
            // carrying id and name. An empty category list gives an empty result, which
            // updateItemsState in the course mapper turns into EMPTY.
            categories.flatMap { category ->
                listOf(CourseSelectionState.Item.CategoryItemState(category.id, category.name, isExpanded = true)) +
                    category.courses.map { CourseSelectionState.Item.CourseItemState(it, isSelected = false) }
            }
        }

    suspend fun mapTrainings(trainings: List<Training>): List<TrainingSelectionState.TrainingItemState> =
        withContext(coroutineContextProvider.default) {
            // Trainings have no grouping, so each one maps to exactly one row. All rows start
            // selectable until TrainingSelectionStateMapper narrows the choice.
            trainings.map { TrainingSelectionState.TrainingItemState(it, isSelected = false, canSelect = true) }
        }
}
