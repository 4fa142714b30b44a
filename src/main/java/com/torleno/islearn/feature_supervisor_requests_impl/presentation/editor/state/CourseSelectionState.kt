/*
 * Immutable state for the course step, changed only through copies such as those
 * CourseSelectionStateMapper makes. items holds category headers and course rows in one flat list.
 * default starts in FETCH with nothing loaded or chosen.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course

/**
 * The course step: the catalog's categories, each followed by its courses, and the courses chosen.
 */
data class CourseSelectionState(
    val type: Type,
    val items: List<Item>,
    val selectedCourses: List<Course>,
) {
    /**
     * The screen the step shows: loading, a filled list, an empty catalog, or one of two kinds of
     * error.
     */
    enum class Type {
        FETCH,
        DEFAULT,
        EMPTY,
        NO_INTERNET,
        SERVER_ERROR
    }

    sealed interface Item {
        data class CategoryItemState(
            val categoryId: CategoryId,
            val categoryName: String,
            val isExpanded: Boolean,
        ) : Item

        data class CourseItemState(
            val course: Course,
            val isSelected: Boolean,
        ) : Item
    }

    companion object {
        fun default() = CourseSelectionState(
            type = Type.FETCH,
            items = emptyList(),
            selectedCourses = emptyList(),
        )
    }
}
