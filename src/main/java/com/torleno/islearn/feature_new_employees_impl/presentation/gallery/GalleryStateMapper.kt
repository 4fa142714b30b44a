/*
 * Builds the gallery's cards from employees. Each card gets a colour from the palette and a list
 * of fields to show. Which fields appear depends on the employee's own fields and on the signed-in
 * user's feature flags, which are read from the user provider for every card.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

import android.content.Context
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee
import javax.inject.Inject

/**
 * Card i takes colors[i % size]. With three colours the fourth card reuses the first, and with
 * none every card's colour is null.
 */
class GalleryStateMapper @Inject constructor(
    private val userProvider: IUserProvider,
    @Suppress("unused") private val context: Context,
) {

    /**
     * The cards take the portal's colours in turn.
     */
    fun map(employees: List<Employee>, colors: List<String>): List<EmployeeGalleryItem> =
        employees.mapIndexed { index, employee ->
            EmployeeGalleryItem(
                value = employee,
                color = colors.takeIf { it.isNotEmpty() }?.let { it[index % it.size] },
                fields = fields(employee),
            )
        }

    /**
     * Fields come in a fixed order: name, department, job title, supervisor, about. listOfNotNull
     * drops the missing ones, so a field's position can differ between employees.
     */
    private fun fields(employee: Employee): List<UserItem> {
        val features = userProvider.features
        // Only the first job title and the first about field are used. Blank values are then
        // skipped like absent ones.
        val jobTitle = employee.fields.find { it.type == UserFieldType.JobTitle }?.value
        val about = employee.fields.find { it.type == UserFieldType.About }?.value
        // The name and department are always present, and the department opens only when the org
        // chart is enabled. The supervisor is left out when null or hidden, and opens only when
        // the public profile is enabled.
        return listOfNotNull(
            UserItem.Name(employee.name),
            UserItem.Field(
                EmployeeUserFieldType.Department(employee.department.id.value, isOpenEnabled = features.isOrgChartEnabled),
                employee.department.name,
            ),
            jobTitle?.takeIf { it.isNotBlank() }?.let { UserItem.Field(EmployeeUserFieldType.JobTitle, it) },
            employee.supervisor?.takeUnless { it.isHidden }?.let { supervisor ->
                UserItem.Field(
                    EmployeeUserFieldType.Supervisor(supervisor.id.value, isOpenEnabled = features.isPublicProfileEnabled),
                    supervisor.name,
                )
            },
            about?.takeIf { it.isNotBlank() }?.let { UserItem.Field(EmployeeUserFieldType.AboutMe, it) },
        )
    }
}
