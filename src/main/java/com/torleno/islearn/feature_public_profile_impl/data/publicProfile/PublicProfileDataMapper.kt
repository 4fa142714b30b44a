/*
 * Converts the public-profile JSON response into the domain Employee, walking its nested groups,
 * fields, supervisors and awards. asEmployee is the only public entry point; it calls the private
 * extensions for each nested part and passes leave status and award images to the two injected
 * mappers. The mapper keeps no state of its own, so one instance can serve every conversion.
 * Because asEmployee is a member extension, callers must bring the mapper into scope, for example
 * with with(dataMapper).
 */
package com.torleno.islearn.feature_public_profile_impl.data.publicProfile

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.employee.EmployeeAward
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile.ProfileFieldJson
import com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile.PublicProfileSupervisorJson
import com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile.UpfGroupJson
import com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile.UserPublicProfileResponseJson

import javax.inject.Inject

/**
 * Both collaborators are injected, so leave-status and award-image conversion follow the rules of
 * the account and awards features instead of logic kept in this class.
 */
class PublicProfileDataMapper @Inject constructor(
    private val userLeaveStatusMapper: IUserLeaveStatusMapper,
    private val imageUrlMapper: IAwardImageUrlMapper
) {
    /**
     * Values the response does not carry are fixed here: department color "#000" and no parent.
     * Null awards become an empty list.
     */
    fun UserPublicProfileResponseJson.asEmployee(): Employee = Employee(
        id = EmployeeId(id),
        status = status.asEmployeeStatus(),
        name = EmployeeName(first = firstName, last = lastName, login = login),
        avatarUrl = avatarUrl,
        originalAvatarUrl = originalAvatarUrl,
        departmentSummary = department?.let { department ->
            DepartmentSummary(
                id = DepartmentId(department.id),
                name = department.name,
                hexColor = "#000",
                parentId = null,
            )
        },
        groups = groups.map { it.asUpfGroup() },
        supervisor = supervisor?.asSupervisor(),
        coSupervisor = coSupervisor?.asSupervisor(),
        jobTitle = jobTitle,
        login = login,
        leaveStatus = userLeaveStatusMapper.map(leaveStatus),
        awards = awards.orEmpty().map { award ->
            EmployeeAward(
                id = award.id,
                name = award.name,
                imageUrl = imageUrlMapper.map(award.image.imageType, award.image.imageUrl),
            )
        },
    )

    private fun UpfGroupJson.asUpfGroup(): UpfGroup {
        // The group type is resolved once from the raw type and passed to every field, so each
        // PublicUserField carries the same group as the UpfGroup that holds it.
        val groupType = UpfGroup.getGroupType(type)
        val fields = fields.map { it.asField(groupType) }
        return UpfGroup(type = groupType, fields = fields)
    }

    /**
     * The field kind comes from fieldId through UserFieldType.find, while name, value and icon are
     * copied unchanged.
     */
    private fun ProfileFieldJson.asField(groupType: UpfGroup.Type): PublicUserField = PublicUserField(
        name = name,
        value = value,
        type = UserFieldType.find(fieldId),
        icon = icon,
        group = groupType
    )

    /**
     * Only the id, name and avatar come from the JSON. The position is the default, and the
     * supervisor is never hidden.
     */
    private fun PublicProfileSupervisorJson.asSupervisor(): Supervisor = Supervisor(
        id = EmployeeId(id),
        name = EmployeeName(first = firstName, last = lastName, login = login),
        position = EmployeePosition.default(),
        avatarUrl = avatarUrl,
        isHidden = false
    )

    /**
     * Null is treated like 0, so a response without a status yields an active employee.
     */
    private fun Int?.asEmployeeStatus(): EmployeeStatus = when (this) {
        0, null -> EmployeeStatus.ACTIVE
        else -> when (this) {
            // Only 1 means terminated; any other number, such as 2 or -1, falls through to
            // UNCONFIRMED.
            1 -> EmployeeStatus.TERMINATED
            else -> EmployeeStatus.UNCONFIRMED
        }
    }
}
