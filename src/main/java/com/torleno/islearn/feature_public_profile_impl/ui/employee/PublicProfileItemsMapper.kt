/*
 * Builds the profile field groups shown on the employee screen from an Employee's profile data.
 * mapGroups asks getGroup for the contacts, personal and other groups in turn and keeps those that
 * exist and have fields. getGroup finds the matching UpfGroup and turns each field with a value
 * into a text row; for the other group it also puts an awards row first. Row titles, values and
 * icons come from the injected string mapper, formatter and icon provider, and getGroupName gives
 * each group its heading.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isCurrentUser
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.domain.model.IconType
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiState.FieldGroupState
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiState.FieldState
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiState.FieldState.EndContent
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper
import javax.inject.Inject

internal class PublicProfileItemsMapper @Inject constructor(
    private val userFieldFormatter: IUserFieldFormatter,
    private val userFieldStringMapper: UserFieldStringMapper,
    private val userFieldIconProvider: UserFieldIconProvider,
    private val userProvider: IUserProvider,
    private val accountItemMapper: AccountItemMapper,
    private val context: Context,
) {

    /**
     * Поиск групп [UpfGroup.Type.CONTACTS], [UpfGroup.Type.PERSONAL] и [UpfGroup.Type.OTHER] данных профиля и преобразование в нужный тип,
     * если таковые существуют.
     *
     * @return Список групп [FieldGroupState]
     */
    fun Employee.mapGroups(): List<FieldGroupState> {
        // The order of these lookups and of the adds below sets the display order: contacts, then
        // personal, then other, whatever order Employee.groups has.
        val contacts = getGroup(type = UpfGroup.Type.CONTACTS)
        val personal = getGroup(type = UpfGroup.Type.PERSONAL)
        val other = getGroup(type = UpfGroup.Type.OTHER)

        val result = mutableListOf<FieldGroupState>()

        // A group can exist and still have no rows, for example when all its field values are
        // empty, so it is dropped here.
        if (contacts != null && contacts.fields.isNotEmpty()) {
            result.add(contacts)
        }

        if (personal != null && personal.fields.isNotEmpty()) {
            result.add(personal)
        }

        if (other != null && other.fields.isNotEmpty()) {
            result.add(other)
        }

        // Returns a read-only copy of the collected groups.
        return result.toList()
    }

    /**
     * Поиск группы данных профиля с типом [type] и преобразование в нужный тип, если такая группа существует.
     *
     * @param type тип группы данных профиля
     *
     * @return группа [FieldGroupState]
     */
    private fun Employee.getGroup(type: UpfGroup.Type): FieldGroupState? {
        // Stays null when the employee has no group of this type, and mapGroups then skips it.
        var group: FieldGroupState? = null
        
        accountItemMapper.run {
            // Inside run, this refers to accountItemMapper, so the employee is reached through
            // this@getGroup. find returns only the first group of the type, so any later group
            // with the same type is ignored.
            val upfGroup = this@getGroup.groups.find { groups -> groups.type == type }

            if (upfGroup != null) {
                val fieldStates = mutableListOf<FieldState>()
                // The awards row is added only to the other group, only when there are awards, and
                // always as its first row.
                if (type == UpfGroup.Type.OTHER && awards.isNotEmpty()) {
                    fieldStates.add(
                        FieldState.Awards(
                            name = context.expandTemplateToString(R.string.org_chart_employee_details_item_title) {
                                replaceTo(key = "title", context.getString(com.torleno.islearn.coreres.R.string.awards_title))
                            },
                            value = awards,
                            iconRes = userFieldIconProvider.getIcon(type = IconType.SALUT),
                        )
                    )
                }

                // fieldStates already holds the awards row if there is one, so the text rows are
                // appended after it, and toList copies the result.
                group = FieldGroupState(
                    name = getGroupName(context, type),
                    fields = fieldStates.apply {
                        addAll(
                            upfGroup.fields.filter { it.value.isNotEmpty() }.map { field ->
                                FieldState.Text(
                                    field = field,
                                    name = context.expandTemplateToString(R.string.org_chart_employee_details_item_title) {
                                        replaceTo(key = "title", userFieldStringMapper.map(context.resources, field.name, field.type.value))
                                    },
                                    value = userFieldFormatter.format(field.asAccount()),
                                    iconRes = userFieldIconProvider.getIconResource(field),
                                    endContent = if (!userProvider.isCurrentUser(this@getGroup.id) && field.type == UserFieldType.About) {
                                        EndContent.MENU
                                    } else {
                                        EndContent.NONE
                                    },
                                    isClickable = true
                                )
                            }
                        )
                    }.toList()
                )
            }
        }

        return group
    }
}

/**
 * The when covers each UpfGroup.Type with no else branch, so adding a type to that enum needs a
 * matching branch here.
 */
fun getGroupName(context: Context, groupType: UpfGroup.Type): String {
    return when (groupType) {
        UpfGroup.Type.CONTACTS -> context.getString(R.string.fpp_contacts)
        UpfGroup.Type.PERSONAL -> context.getString(R.string.fpp_personal)
        UpfGroup.Type.OTHER -> context.getString(R.string.fpp_other)
    }
}
