/*
 * Turns a flat, ordered list of category and course states into Groupie groups for the course
 * picker, and turns the selected courses into removable rows. Each category state opens a new
 * expandable group and the courses after it become its children. A group is added to the result
 * only when the next category starts or the list ends.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course

import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.CategoryId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.Course
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.CourseSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.HeaderItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.items.CategoryItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.items.CourseItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.selectedItems.SelectedCourseItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import javax.inject.Inject

class CourseItemMapper @Inject constructor() {

    fun map(
        itemStates: List<CourseSelectionState.Item>,
        onCategoryItemClicked: (CategoryId) -> Unit,
        onCourseClicked: (Course, Boolean) -> Unit
    ): List<Group> {
        val groups = mutableListOf<Group>()

        var categoryGroup: ExpandableGroup? = null

        // The header always comes first, so an empty state list still yields one group.
        groups.add(HeaderItem(R.string.supervisor_requests_course_header, hasSeparator = false))
        itemStates.forEachIndexed { index, itemState ->
            when (itemState) {
                is CourseSelectionState.Item.CategoryItemState -> {
                    // Finishes the previous category before the next one starts; at the first
                    // category there is nothing to add yet.
                    categoryGroup?.let { group: Group -> groups.add(group) }

                    categoryGroup = ExpandableGroup(
                        CategoryItem(
                            state = itemState,
                            onItemClick = onCategoryItemClicked::invoke
                        )
                    )
                }
                is CourseSelectionState.Item.CourseItemState -> {
                    // A course gets a separator only when the next entry is also a course, so the
                    // last course of each category, and of the whole list, has none.
                    val needsSeparator =
                        index < itemStates.lastIndex && itemStates[index + 1] is CourseSelectionState.Item.CourseItemState
                    // Courses that come before any category are dropped because no group exists
                    // yet. For example, [Cat A, C1, C2, Cat B, C3] gives [header, A(C1 with
                    // separator, C2), B(C3)].
                    categoryGroup?.add(
                        CourseItem(
                            state = itemState,
                            onItemClick = onCourseClicked,
                            hasSeparator = needsSeparator
                        )
                    )
                }
            }
        }
        // Adds the last open group, which the loop never adds itself.
        categoryGroup?.also { group -> groups.add(group) }

        return groups
    }

    fun map(
        selectedCourses: List<Course>,
        onLearnerClicked: (Course) -> Unit
    ): List<SelectedCourseItem> {
        // Each row keeps its index in the selected list, and the learner callback is handed on as
        // the unselect action.
        return selectedCourses.mapIndexed { position: Int, course: Course ->
            SelectedCourseItem(
                course = course,
                onUnselectClicked = onLearnerClicked,
                position = position
            )
        }
    }
}
