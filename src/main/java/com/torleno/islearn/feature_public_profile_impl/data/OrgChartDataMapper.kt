/*
 * Maps org-chart JSON responses into domain models: employee lists, a single employee, one
 * department and a department list. It also builds the filter body for the employee-list request.
 * For list responses, each employee's department and supervisors are resolved by id against side
 * lists carried in the same response. Profile fields are sorted into contacts, personal and other
 * groups, and empty groups are dropped. The mapping functions are extension members, so callers
 * must have a mapper instance in scope, for example inside with(mapper) { response.asEmployee() }.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.google.gson.Gson
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.department.EmployeeCount
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup.Type.CONTACTS
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup.Type.OTHER
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup.Type.PERSONAL
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.data.json.DepartmentJson
import com.torleno.islearn.feature_public_profile_impl.data.json.DepartmentListResponseJson
import com.torleno.islearn.feature_public_profile_impl.data.json.DepartmentResponseJson
import com.torleno.islearn.feature_public_profile_impl.data.json.EmployeeResponseJson
import com.torleno.islearn.feature_public_profile_impl.data.json.EmployeeResponseJson.UserFieldJson
import com.torleno.islearn.feature_public_profile_impl.data.json.SupervisorJson
import com.torleno.islearn.feature_public_profile_impl.data.json.employeeList.EmployeeListRequestJson
import com.torleno.islearn.feature_public_profile_impl.data.json.employeeList.EmployeeListResponseJson
import com.torleno.islearn.feature_public_profile_impl.data.json.employeeList.EmployeeListResponseJson.EmployeeJson
import com.torleno.islearn.feature_public_profile_impl.data.json.employeeList.EmployeeListResponseJson.EmployeeJson.UserFieldValueJson
import com.torleno.islearn.feature_public_profile_impl.data.json.employeeList.EmployeeListResponseJson.UserFieldTranslationJson
import org.json.JSONObject
import javax.inject.Inject

/**
 * Holds no mutable state; the injected leave-status mapper is used only when mapping a
 * single-employee response.
 */
class OrgChartDataMapper @Inject constructor(
    private val userLeaveStatusMapper: IUserLeaveStatusMapper
) {

    /**
     * Each employee does linear firstOrNull scans over departments and supervisors, so a
     * duplicated id resolves to its first entry and an unmatched id yields null. The same scan
     * serves both the supervisor and the co-supervisor.
     */
    fun EmployeeListResponseJson.asEmployee(): List<Employee> =
        employees.map { employeeJson ->
            val department = departments.firstOrNull {
                it.departmentId == employeeJson.departmentId
            }
            val supervisor = supervisors.firstOrNull {
                it.id == employeeJson.supervisorId
            }
            val coSupervisor = supervisors.firstOrNull {
                it.id == employeeJson.coSupervisorId
            }
            // The response-wide userFields list is passed through because list entries carry only
            // field ids and values, and the display names live in that shared list.
            asEmployee(
                employeeJson = employeeJson,
                userFieldsValues = userFields,
                department = department,
                supervisor = supervisor,
                coSupervisor = coSupervisor
            )
        }

    /**
     * Status is always ACTIVE, login is null and awards are empty. The department summary gets a
     * null parentId because this response's department carries none.
     */
    fun EmployeeResponseJson.asEmployee(): Employee {
        return Employee(
            id = EmployeeId(id),
            status = EmployeeStatus.ACTIVE,
            name = EmployeeName.from(name),
            avatarUrl = avatarUrl,
            originalAvatarUrl = originalAvatarUrl,
            departmentSummary = department?.let {
                DepartmentSummary(
                    id = DepartmentId(it.id),
                    name = it.name,
                    hexColor = it.color,
                    parentId = null
                )
            },
            groups = userFields.fieldsAsGroups(),
            supervisor = supervisor?.asSupervisor(),
            coSupervisor = coSupervisor?.asSupervisor(),
            jobTitle = userFields.find {
                it.id == UserFieldType.JobTitle.value
            }?.value,
            leaveStatus = userLeaveStatusMapper.map(
                leaveStatus
            ),
            login = null,
            awards = emptyList()
        )
    }

    /**
     * A field lands in OTHER whenever its group equals neither PERSONAL.id nor CONTACTS.id, and
     * that includes a null group. So no field is lost: fields tagged personal, contacts and null
     * give three one-field groups.
     */
    private fun List<UserFieldJson>.fieldsAsGroups(): List<UpfGroup> {
        val upfGroups = mutableListOf<UpfGroup>()
        val otherGroup = UpfGroup(
            type = OTHER,
            fields = this
                .filter {
                    it.group != PERSONAL.id && it.group != CONTACTS.id
                }.map(::asUserField)
        )
        val personalGroup = UpfGroup(
            type = PERSONAL,
            fields = this
                .filter { it.group == PERSONAL.id }
                .map(::asUserField)
        )
        val contactsGroup = UpfGroup(
            type = CONTACTS,
            fields = this
                .filter { it.group == CONTACTS.id }
                .map(::asUserField)
        )

        // The add order fixes the output order as contacts, personal, other. An employee with no
        // fields gets an empty list.
        if (contactsGroup.fields.isNotEmpty()) upfGroups.add(contactsGroup)
        if (personalGroup.fields.isNotEmpty()) upfGroups.add(personalGroup)
        if (otherGroup.fields.isNotEmpty()) upfGroups.add(otherGroup)

        return upfGroups.toList()
    }

    /**
     * Unlike the overload above, OTHER here takes only fields whose group equals OTHER.id exactly.
     * A field with a null or unrecognised group therefore ends up in none of the three groups.
     */
    private fun List<UserFieldValueJson>.fieldsAsGroups(
        userFieldsValues: List<UserFieldTranslationJson>
    ): List<UpfGroup> {
        val upfGroups = mutableListOf<UpfGroup>()
        val otherGroup = UpfGroup(
            type = OTHER,
            fields = this.filter { it.group == OTHER.id }.map {
                asUserFields(it, userFieldsValues)
            }
        )
        val personalGroup = UpfGroup(
            type = PERSONAL,
            fields = this.filter { it.group == PERSONAL.id }.map {
                asUserFields(it, userFieldsValues)
            }
        )
        val contactsGroup = UpfGroup(
            type = CONTACTS,
            fields = this.filter { it.group == CONTACTS.id }.map {
                asUserFields(it, userFieldsValues)
            }
        )
        // Keeps the same contacts, personal, other order and skipping of empty groups as the
        // single-employee overload, so both paths produce consistent group lists.
        if (contactsGroup.fields.isNotEmpty()) upfGroups.add(contactsGroup)
        if (personalGroup.fields.isNotEmpty()) upfGroups.add(personalGroup)
        if (otherGroup.fields.isNotEmpty()) upfGroups.add(otherGroup)

        return upfGroups.toList()
    }

    /**
     * The response's employeeCount fills includeChildren, and its currentDepartmentEmployeeCount
     * excludeChildren, unchanged.
     */
    fun DepartmentResponseJson.asDepartment(id: DepartmentId) =
        Department(
            id = id,
            name = name,
            description = description,
            supervisor = supervisor?.asSupervisor(),
            coSupervisor = coSupervisor?.asSupervisor(),
            hexColor = color,
            employeesCount = EmployeeCount(
                includeChildren = employeeCount,
                excludeChildren = currentDepartmentEmployeeCount
            )
        )

    /**
     * A present parentId is wrapped into a DepartmentId and an absent one stays null. Each summary
     * keeps the link to its parent that a caller needs to rebuild the hierarchy.
     */
    fun DepartmentListResponseJson.asListDepartment(): List<DepartmentSummary> {
        return departments.map {
            DepartmentSummary(
                DepartmentId(it.departmentId),
                it.name,
                it.color,
                parentId = it.parentId?.let(::DepartmentId)
            )
        }
    }

    /**
     * The list JSON offers a single avatar URL, so it fills both avatarUrl and originalAvatarUrl.
     * leaveStatus stays null rather than going through the leave-status mapper. A null
     * profileFields or translation list is treated as empty.
     */
    private fun asEmployee(
        employeeJson: EmployeeJson,
        userFieldsValues: List<UserFieldTranslationJson>?,
        department: DepartmentJson?,
        supervisor: SupervisorJson?,
        coSupervisor: SupervisorJson?
    ) =
        Employee(
            id = EmployeeId(employeeJson.id),
            status = EmployeeStatus.ACTIVE,
            name = EmployeeName.from(employeeJson.name),
            supervisor = supervisor?.asSupervisor(),
            coSupervisor = coSupervisor?.asSupervisor(),
            avatarUrl = employeeJson.avatarUrl,
            originalAvatarUrl = employeeJson.avatarUrl,
            groups = employeeJson.profileFields.orEmpty().fieldsAsGroups(userFieldsValues.orEmpty()),
            departmentSummary = department?.asDepartmentSummary(),
            jobTitle = employeeJson.profileFields.orEmpty().find { it.id == UserFieldType.JobTitle.value }?.value,
            leaveStatus = null,
            login = null,
            awards = emptyList()
        )

    /**
     * The display name comes from the translation entry with the same id, or an empty string when
     * none matches. The type is looked up by the lowercased id, and a null group falls back to
     * "other" before conversion.
     */
    private fun asUserFields(
        userFieldValue: EmployeeListResponseJson.EmployeeJson.UserFieldValueJson,
        userFieldsValues: List<EmployeeListResponseJson.UserFieldTranslationJson>?
    ): PublicUserField {
        return PublicUserField(
            name = userFieldsValues?.find { it.id == userFieldValue.id }
                ?.name.orEmpty(),
            value = userFieldValue.value,
            type = UserFieldType.find(userFieldValue.id.lowercase()),
            icon = userFieldValue.icon,
            group = UpfGroup.getGroupType(
                userFieldValue.group ?: "other"
            )
        )
    }

    /**
     * The name comes straight from the field JSON, with null becoming an empty string. A null
     * group stays null here instead of defaulting to "other" as asUserFields does.
     */
    private fun asUserField(userField: EmployeeResponseJson.UserFieldJson) = PublicUserField(
        name = userField.name.orEmpty(),
        value = userField.value,
        type = UserFieldType.find(userField.id.lowercase()),
        icon = userField.icon,
        group = userField.group?.let { UpfGroup.getGroupType(it) }
    )

    private fun DepartmentJson.asDepartmentSummary() =
        DepartmentSummary(
            id = DepartmentId(departmentId),
            name = name,
            hexColor = color,
            parentId = parentId?.let(::DepartmentId)
        )

    /**
     * A missing jobTitle becomes an empty position rather than a null one.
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
     * A null receiver leaves every filter null, so only pageSize and pageToken carry values. Empty
     * collections and a blank query are turned into null. Gson omits null fields by default, so
     * such filters vanish from the JSON instead of being sent as empty arrays or strings.
     */
    fun FilterIds?.asFilterJson(pageToken: String?): JSONObject {
        val profileFields = this?.userFields?.let {
            it.mapNotNull {
                // A user-field filter with no selected values is dropped. Example: {jobTitle: {},
                // city: {"A"}} keeps only the city entry.
                if (it.value.isEmpty()) {
                    null
                } else {
                    EmployeeListRequestJson.UserFieldJson(
                        id = it.key.value,
                        value = it.value.toList()
                    )
                }
            }
        }
        val departmentIds = this?.departmentIds
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.value }
        val supervisorIds = this?.supervisorIds
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.value }
        val coSupervisorIds = this?.coSupervisorIds
            ?.takeIf { it.isNotEmpty() }
            ?.map { it.value }
        val query = this?.query?.takeIf { it.isNotBlank() }
        // Once every entry has been dropped, the empty list becomes null, so profileFields is left
        // out of the body entirely.
        val filterQuery = profileFields?.takeIf { it.isNotEmpty() }
        val includeChildDepartments = this?.includeChildDepartments
        val filterDto = EmployeeListRequestJson(
            departmentIds = departmentIds,
            supervisorIds = supervisorIds,
            coSupervisorIds = coSupervisorIds,
            query = query,
            profileFields = filterQuery,
            pageSize = PAGE_SIZE,
            pageToken = pageToken,
            includeChildDepartments = includeChildDepartments
        )
        val gson = Gson()

        // The DTO is serialized by Gson with its explicit class and then parsed back into a
        // JSONObject for the caller.
        return JSONObject(gson.toJson(filterDto, EmployeeListRequestJson::class.java))
    }

    companion object {
        /**
         * Every employee-list request asks for this fixed number of employees per page.
         */
        private const val PAGE_SIZE = 50
    }
}
