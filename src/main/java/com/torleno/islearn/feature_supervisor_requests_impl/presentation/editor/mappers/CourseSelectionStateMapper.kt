/*
 * Pure state changes for the editor's course step. Each function is an extension on
 * RequestsEditorState that returns a copy in which only courseSelectionState differs. Because the
 * functions are class members, a caller needs a mapper instance in scope, for example through
 * with, to call them. setFetchState marks a load as started, and updateItemsState or setErrorState
 * records how it ended. changeExpandedState and changeSelectionState answer taps on rows that are
 * already shown.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import javax.inject.Inject

class CourseSelectionStateMapper @Inject constructor() {

    /**
     * An empty list switches the step to EMPTY instead of DEFAULT, so a catalog with no categories
     * shows the empty screen. selectedCourses is left as it was.
     */
    fun RequestsEditorState.updateItemsState(items: List<CourseSelectionState.Item>): RequestsEditorState = copy(
        courseSelectionState = courseSelectionState.copy(
            type = if (items.isEmpty()) CourseSelectionState.Type.EMPTY else CourseSelectionState.Type.DEFAULT,
            items = items,
        )
    )

    fun RequestsEditorState.setErrorState(error: ErrorType): RequestsEditorState = copy(
        courseSelectionState = courseSelectionState.copy(
            type = when (error) {
                // Only a missing connection gets its own type, and every other error type shows as
                // SERVER_ERROR. The items already shown are kept.
                ErrorType.NoConnection -> CourseSelectionState.Type.NO_INTERNET
                else -> CourseSelectionState.Type.SERVER_ERROR
            }
        )
    )

    fun RequestsEditorState.changeExpandedState(categoryId: CategoryId): RequestsEditorState = copy(
        courseSelectionState = courseSelectionState.copy(
            items = courseSelectionState.items.map { item ->
                if (item is CourseSelectionState.Item.CategoryItemState && item.categoryId == categoryId) {
                    // Only the category whose id matches is flipped. The course rows that follow
                    // it keep their own state.
                    item.copy(isExpanded = !item.isExpanded)
                } else {
                    item
                }
            }
        )
    )

    /**
     * [isSelected] is the course's state before the click. A course chosen from the list is added
     * to the choice, one taken out of the chosen strip leaves it; the list shows the same choice.
     */
    fun RequestsEditorState.changeSelectionState(course: Course, fromList: Boolean, isSelected: Boolean): RequestsEditorState = copy(
        courseSelectionState = courseSelectionState.copy(
            selectedCourses = courseSelectionState.selectedCourses.changeSelectionState(course, isSelected),
            items = courseSelectionState.items.map { item ->
                if (item is CourseSelectionState.Item.CourseItemState && item.course.id == course.id) {
                    // selectedCourses is updated by appending or removing the course value itself,
                    // as SelectionExt does, while rows are found by course id. Example: with
                    // isSelected false the course is appended and its row becomes selected. A
                    // second tap with isSelected true removes it and clears the row.
                    item.copy(isSelected = !isSelected)
                } else {
                    item
                }
            }
        )
    )

    fun RequestsEditorState.setFetchState(): RequestsEditorState = copy(
        courseSelectionState = courseSelectionState.copy(type = CourseSelectionState.Type.FETCH)
    )
}
