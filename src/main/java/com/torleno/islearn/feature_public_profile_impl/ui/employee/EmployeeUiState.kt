/*
 * Holds the immutable screen state for an employee's public profile: a header with identity,
 * avatar, leave and messaging flags, three nullable text fields for department and supervisors,
 * and named groups of fields. Each field is a FieldState, either a Text row with an icon resource
 * and end decoration or a horizontal list such as awards.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.domain.employee.EmployeeAward
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_api.ui.UserLeaveStatusUiData

data class EmployeeUiState(
    val headerState: HeaderState,
    val departmentState: FieldState.Text?,
    val supervisorState: FieldState.Text?,
    val cosupervisorState: FieldState.Text?,
    val groups: List<FieldGroupState>
) {

    data class HeaderState(
        val avatarUrl: String?,
        val name: String,
        val hasBirthdayToday: Boolean,
        val isAvatarClickable: Boolean,
        val jobTitle: String?,
        val leaveStatus: UserLeaveStatusUiData?,
        val isMessagingEnabled: Boolean
    )

    sealed interface FieldState {

        data class Text(
            val field: PublicUserField = PublicUserField("", "", UserFieldType.Undefined, null, null),
            val name: String,
            val value: CharSequence,
            val canHandleLinks: Boolean = false,
            val iconRes: Int,
            val endContent: EndContent,
            val isClickable: Boolean
        ) : FieldState

        /**
         * Subclasses fix TValue to their item type and override name, value and iconRes; being
         * sealed, all subclasses sit in this package and module.
         */
        sealed class HorizontalList<TValue> : FieldState {

            abstract val name: String

            abstract val value: List<TValue>

            abstract val iconRes: Int
        }

        data class Awards(
            override val name: String,
            override val value: List<EmployeeAward>,
            override val iconRes: Int
        ) : HorizontalList<EmployeeAward>()

        /**
         * Marks what trails a Text row: nothing, an arrow or a menu.
         */
        enum class EndContent {
            NONE,
            ARROW,
            MENU
        }
    }

    data class FieldGroupState(
        val name: String,
        val fields: List<FieldState>
    )
}
