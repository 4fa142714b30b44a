/*
 * Models the rows of the assignment list as a sealed hierarchy, in which every row passes one of
 * four integer view types to BaseAdapterItem. Attempt rows and section title rows each come in two
 * forms: a stateless placeholder object or a data-carrying item.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId

sealed class AssignmentListItem(type: Int) : BaseAdapterItem(type) {

    companion object {

        /**
         * The four codes have to stay distinct, because each one marks a separate row kind.
         */
        const val TYPE_ASSIGNMENT_PLACEHOLDER = 1
        const val TYPE_ASSIGNMENT_ITEM = 2
        const val TYPE_TITLE_PLACEHOLDER = 3
        const val TYPE_TITLE_ITEM = 4
    }

    sealed class Attempt(type: Int) : AssignmentListItem(type = type) {
        object Placeholder : Attempt(type = TYPE_ASSIGNMENT_PLACEHOLDER)

        data class Item(
            val id: AttemptId,
            val name: String,
            val parentCourse: String?,
            val user: Employee,
            val attemptNumber: String,
            val attemptDate: String,
        ) : Attempt(type = TYPE_ASSIGNMENT_ITEM)
    }

    sealed class Title(type: Int) : AssignmentListItem(type = type) {

        object Placeholder : Title(type = TYPE_TITLE_PLACEHOLDER)

        data class Item(
            val text: String,
            val titleType: Type,
            val isCollapsed: Boolean,
        ) : Title(type = TYPE_TITLE_ITEM) {

            /**
             * MY and OTHER name the two sections whose collapsed flags ListReducer keeps and
             * toggles separately.
             */
            enum class Type {
                MY, OTHER
            }
        }
    }
}
