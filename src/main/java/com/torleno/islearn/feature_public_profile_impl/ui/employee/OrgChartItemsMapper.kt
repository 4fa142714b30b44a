/*
 * Builds the fixed field groups used when the public profile feature is off. It picks Email and
 * Phone into contacts, Login and Birthdate into personal, and About into other, skipping any field
 * whose value is empty. Each picked field becomes a clickable text row with a localized title, a
 * formatted value and an icon. Groups left with no rows are dropped from the result.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.content.Context

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isCurrentUser
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper

import javax.inject.Inject

internal class OrgChartItemsMapper @Inject constructor(
    private val userFieldFormatter: IUserFieldFormatter,
    private val userFieldStringMapper: UserFieldStringMapper,
    private val userFieldIconProvider: UserFieldIconProvider,
    private val userProvider: IUserProvider,
    private val accountItemMapper: AccountItemMapper,
    private val context: Context,
) {

    /**
     * Each predicate also requires a non-empty value. For example, an employee with an empty phone
     * and a filled About gets only the other group.
     */
    fun mapGroups(employee: Employee): List<EmployeeUiState.FieldGroupState> {
        val fieldsGroupContacts =
            employee.fields.getGroup(employee.id, UpfGroup.Type.CONTACTS) {
                it.value.isNotEmpty() && (it.type == UserFieldType.Email || it.type == UserFieldType.Phone)
            }
        val fieldsGroupOthers =
            employee.fields.getGroup(employee.id, UpfGroup.Type.OTHER) {
                it.value.isNotEmpty() && it.type == UserFieldType.About
            }
        val fieldsGroupPersonal =
            employee.fields.getGroup(employee.id, UpfGroup.Type.PERSONAL) {
                it.value.isNotEmpty() && (it.type == UserFieldType.Login || it.type == UserFieldType.Birthdate)
            }
        // Groups are added as contacts, personal, others, not in the order they were built.
        // Skipping empty groups means the result can be an empty list.
        return mutableListOf<EmployeeUiState.FieldGroupState>().apply {
            if (fieldsGroupContacts.fields.isNotEmpty()) {
                add(fieldsGroupContacts)
            }
            if (fieldsGroupPersonal.fields.isNotEmpty()) {
                add(fieldsGroupPersonal)
            }
            if (fieldsGroupOthers.fields.isNotEmpty()) {
                add(fieldsGroupOthers)
            }
        }.toList()
    }

    /**
     * The group name comes from the group type; rows keep the input order of the fields that pass
     * the predicate.
     */
    private fun List<PublicUserField>.getGroup(
        id: EmployeeId,
        groupType: UpfGroup.Type,
        predicate: (PublicUserField) -> Boolean
    ): EmployeeUiState.FieldGroupState {
        return EmployeeUiState.FieldGroupState(
            name = getGroupName(context, groupType),
            fields = this
                .filter(predicate)
                .map { field ->
                    EmployeeUiState.FieldState.Text(
                        field = field,
                        name = context.expandTemplateToString(R.string.org_chart_employee_details_item_title) {
                            replaceTo(
                                key = "title",
                                value = userFieldStringMapper.map(context.resources, field.name, field.type.value),
                            )
                        },
                        value = userFieldFormatter.format(with(accountItemMapper) { field.asAccount() }),
                        iconRes = userFieldIconProvider.getIconResource(field),
                        // The "About" field of another user gets a menu
                        endContent = if (!userProvider.isCurrentUser(id) && field.type == UserFieldType.About) {
                            EmployeeUiState.FieldState.EndContent.MENU
                        } else {
                            EmployeeUiState.FieldState.EndContent.NONE
                        },
                        isClickable = true,
                    )
                },
        )
    }
}
