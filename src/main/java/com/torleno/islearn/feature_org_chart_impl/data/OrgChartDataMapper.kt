/*
 * Converts org-chart JSON responses into domain models and builds the JSON request body for
 * employee-list queries. In a list response, each employee carries only ids. Its department,
 * supervisors and field-name translations are looked up by id in sibling lists of the same
 * response and then handed to a private per-employee mapper. Profile fields are split into
 * contact, personal and other groups by their group id. Leave statuses pass through the injected
 * mapper both when reading filter options and when writing requests. The mapping functions are
 * member extensions, so callers need a mapper instance in scope, for example through with(mapper).
 */
package com.torleno.islearn.feature_org_chart_impl.data

import com.google.gson.Gson
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentJson
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentListResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.EmployeeResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.FiltersListResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.SupervisorJson
import com.torleno.islearn.feature_org_chart_impl.data.json.employeeList.EmployeeListRequestJson
import com.torleno.islearn.feature_org_chart_impl.data.json.employeeList.EmployeeListResponseJson
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.department.EmployeeCount
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import com.torleno.islearn.feature_public_profile_api.domain.filter.UserFieldId
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField

import javax.inject.Inject

import org.json.JSONObject

/**
 * Shortens the nested field type used when mapping a single-employee response.
 */
typealias UserFieldJson = EmployeeResponseJson.UserFieldJson

class OrgChartDataMapper @Inject constructor(
    private val userLeaveStatusMapper: IUserLeaveStatusMapper
) {

    /**
     * Each lookup is a linear find by id, so a null id or an id with no match yields null for that
     * relation. If ids are duplicated, the first match wins. Cost grows with the number of
     * employees times the size of the department and supervisor lists.
     */
    fun EmployeeListResponseJson.asEmployee() = employees.map { employee ->

        employee.asEmployee(
            userFieldsValues = this.userFields,
            department = departments.find { it.id == employee.departmentId },
            supervisor = supervisors.find { it.id == employee.supervisorId },
            coSupervisor = supervisors.find { it.id == employee.coSupervisorId }
        )
    }

    /**
     * Status is always ACTIVE, login and leaveStatus are always null, and awards is always empty.
     * The job title is the value of the field whose id equals the JobTitle value, or null if there
     * is no such field.
     */
    fun EmployeeResponseJson.asEmployee() = Employee(
        id = EmployeeId(id),
        status = EmployeeStatus.ACTIVE,
        name = EmployeeName.from(name),
        avatarUrl = avatarUrl,
        originalAvatarUrl = originalAvatarUrl,
        departmentSummary = department?.let {
            // The parent is set to null regardless of the JSON, so this summary carries no
            // hierarchy.
            DepartmentSummary(
                id = DepartmentId(it.id),
                name = it.name,
                hexColor = it.color,
                parentId = null
            )
        },
        groups = userFields.asGroups(),
        supervisor = supervisor?.asSupervisor(),
        coSupervisor = coSupervisor?.asSupervisor(),
        jobTitle = userFields.find { it.id == UserFieldType.JobTitle.value }?.value,
        login = null,
        leaveStatus = null,
        awards = emptyList(),
    )

    /**
     * Always returns three groups in a fixed order (contacts, personal, other), even when a group
     * is empty. Fields whose group matches none of the three ids are dropped.
     */
    private fun List<UserFieldJson>.asGroups() = listOf(
        UpfGroup(
            type = UpfGroup.Type.CONTACTS,
            fields = filter { it.group == UpfGroup.Type.CONTACTS.id }.map { it.asUserField() }
        ),
        UpfGroup(
            type = UpfGroup.Type.PERSONAL,
            fields = filter { it.group == UpfGroup.Type.PERSONAL.id }.map { it.asUserField() }
        ),
        UpfGroup(
            type = UpfGroup.Type.OTHER,
            fields = filter { it.group == UpfGroup.Type.OTHER.id }.map { it.asUserField() }
        )
    )

    /**
     * Uses the same three-group split as the single-employee version. Display names are resolved
     * from the translation list, because the value entries carry only ids.
     */
    private fun List<EmployeeListResponseJson.EmployeeJson.UserFieldValueJson>.asGroups(
        userFieldsValues: List<EmployeeListResponseJson.UserFieldTranslationJson>,
    ) = listOf(UpfGroup.Type.CONTACTS, UpfGroup.Type.PERSONAL, UpfGroup.Type.OTHER).map {
        UpfGroup(
            type = it,
            fields = filter { upf -> upf.group == it.id }.map { upf ->
                upf.asUserFields(userFieldsValues)
            }
        )
    }

    /**
     * The id comes from the caller rather than from the JSON. EmployeeCount pairs the overall
     * count with the count for this department alone.
     */
    fun DepartmentResponseJson.asDepartment(id: DepartmentId) = Department(
        id = id,
        name = name,
        hexColor = color,
        description = description,
        supervisor = supervisor?.asSupervisor(),
        coSupervisor = coSupervisor?.asSupervisor(),
        employeesCount = EmployeeCount(employeeCount, currentDepartmentEmployeeCount)
    )

    /**
     * Filter-option supervisors are always marked isHidden = true, whatever the JSON says. Null
     * lists of supervisors, co-supervisors, user fields and leave statuses become empty lists. The
     * departments list is mapped without a null check.
     */
    fun FiltersListResponseJson.asFilter() = Filter(
        supervisors = supervisors?.map { json ->
            Supervisor(
                id = EmployeeId(json.id),
                name = EmployeeName.from(json.name),
                position = EmployeePosition(json.jobTitle.orEmpty()),
                avatarUrl = json.avatarUrl,
                isHidden = true
            )
        }.orEmpty(),
        coSupervisors = coSupervisors?.map { json ->
            Supervisor(
                id = EmployeeId(json.id),
                name = EmployeeName.from(json.name),
                position = EmployeePosition(json.jobTitle.orEmpty()),
                avatarUrl = json.avatarUrl,
                isHidden = true
            )
        }.orEmpty(),
        departments = departments.map { json ->
            Filter.Department(
                id = DepartmentId(json.id),
                parentId = json.parentId?.let { DepartmentId(it) },
                name = json.name
            )
        },
        userFields = userFields?.map { json ->
            Filter.UserField(
                id = UserFieldId(json.id),
                name = json.name,
                values = json.values
            )
        }.orEmpty(),
        leaveStatuses = leaveStatuses?.map { json ->
            userLeaveStatusMapper.map(json)
        }.orEmpty()
    )

    /**
     * Returns a flat list; the hierarchy is expressed only through each summary's parentId.
     */
    fun DepartmentListResponseJson.asListDepartment() =
        this.departments.map { departmentJson ->
            DepartmentSummary(
                id = DepartmentId(departmentJson.id),
                name = departmentJson.name,
                hexColor = departmentJson.color,
                parentId = departmentJson.parentId?.let { DepartmentId(it) }
            )
        }

    /**
     * Both avatar fields are set from the single avatarUrl. When profileFields and translations
     * are null, they become empty lists, which yields three empty groups and a null job title.
     */
    private fun EmployeeListResponseJson.EmployeeJson.asEmployee(
        userFieldsValues: List<EmployeeListResponseJson.UserFieldTranslationJson>?,
        department: DepartmentJson?,
        supervisor: SupervisorJson?,
        coSupervisor: SupervisorJson?
    ) =
        Employee(
            id = EmployeeId(id),
            status = EmployeeStatus.ACTIVE,
            name = EmployeeName.from(name),
            supervisor = supervisor?.asSupervisor(),
            coSupervisor = coSupervisor?.asSupervisor(),
            avatarUrl = avatarUrl,
            originalAvatarUrl = avatarUrl,
            groups = profileFields.orEmpty().asGroups(userFieldsValues.orEmpty()),
            departmentSummary = department?.asDepartmentSummary(),
            jobTitle = profileFields?.find { it.id == UserFieldType.JobTitle.value }?.value,
            login = null,
            leaveStatus = null,
            awards = emptyList(),
        )

    /**
     * The name comes from the translation whose id matches, or an empty string if none matches.
     * The type lookup uses the lowercased id.
     */
    private fun EmployeeListResponseJson.EmployeeJson.UserFieldValueJson.asUserFields(
        userFieldsValues: List<EmployeeListResponseJson.UserFieldTranslationJson>
    ) =
        PublicUserField(
            name = userFieldsValues.find { this.id == it.id }?.name.orEmpty(),
            value = value,
            type = UserFieldType.find(id.lowercase()),
            icon = icon,
            group = UpfGroup.getGroupType(this.group)
        )

    /**
     * A missing name becomes an empty string. The type lookup, like the list variant, lowercases
     * the id.
     */
    private fun UserFieldJson.asUserField() =
        PublicUserField(
            name = name.orEmpty(),
            type = UserFieldType.find(id.lowercase()),
            icon = icon,
            value = value,
            group = UpfGroup.getGroupType(group)
        )

    private fun DepartmentJson.asDepartmentSummary() =
        DepartmentSummary(
            id = DepartmentId(id),
            name = name,
            hexColor = color,
            parentId = parentId?.let { DepartmentId(it) }
        )

    /**
     * Unlike the filter-option mapping, isHidden is copied from the JSON.
     */
    private fun SupervisorJson.asSupervisor() =
        Supervisor(
            id = EmployeeId(id),
            name = EmployeeName.from(name),
            position = EmployeePosition(jobTitle.orEmpty()),
            avatarUrl = avatarUrl,
            isHidden = isHidden
        )

    /**
     * A null receiver leaves every filter property null, so only pageSize and pageToken are set.
     * Empty collections and a blank query are also turned into null, so unused filters and active
     * ones are serialized the same way in both cases.
     */
    fun FilterIds?.asFilterJson(pageToken: String?): JSONObject {
        // Only entries with at least one selected value survive. For example, {A to empty, B to
        // {x}} yields one entry for B. If every set is empty, the empty list is then turned into
        // null.
        val userFieldsValuesRequestJson = this?.userFields?.mapNotNull { entry ->
            if (entry.value.isEmpty()) {
                null
            } else {
                EmployeeListRequestJson.UserFieldJson(key = entry.key.value, values = entry.value.toList())
            }
        }
        val bodyJson = EmployeeListRequestJson(
            departmentIds = this?.departmentIds?.takeUnless { it.isEmpty() }?.map { it.value },
            supervisorIds = this?.supervisorIds?.takeUnless { it.isEmpty() }?.map { it.value },
            coSupervisorIds = this?.coSupervisorIds?.takeUnless { it.isEmpty() }?.map { it.value },
            query = this?.query?.takeUnless { it.isBlank() },
            userFields = userFieldsValuesRequestJson?.takeUnless { it.isEmpty() },
            pageSize = PAGE_SIZE,
            pageToken = pageToken,
            hasSubDepartments = this?.includeChildDepartments,
            leaveStatuses = this?.leaveStatuses?.takeIf { it.isNotEmpty() }?.map { leaveStatus ->
                userLeaveStatusMapper.mapAsString(leaveStatus)
            }
        )
        // Gson omits null fields by default, so unused filters are absent from the body. The Gson
        // string is re-parsed into a JSONObject for the caller.
        return JSONObject(Gson().toJson(bodyJson, EmployeeListRequestJson::class.java))
    }

    private companion object {
        /**
         * Each request asks for 50 employees. The caller's pageToken selects which page comes
         * back.
         */
        const val PAGE_SIZE = 50
    }
}
