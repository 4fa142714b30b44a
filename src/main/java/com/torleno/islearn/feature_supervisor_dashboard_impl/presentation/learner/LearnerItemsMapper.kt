package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.DetailsUIItem
import javax.inject.Inject

/**
 * The rows of a learner's info tab: when they were last online, their profile fields, then their
 * supervisor and functional supervisors. A complaint can be sent about another user's "about" field
 * where the portal takes complaints.
 */
class LearnerItemsMapper @Inject constructor(
    private val userProvider: IUserProvider,
    private val userFieldFormatter: IUserFieldFormatter,
) {
    fun map(details: LearnerDetails, id: EmployeeId): List<DetailsUIItem> = buildList {
        add(DetailsUIItem.LastOnlineDate(details.lastOnlineDate))
        val isComplaintEnabled = userProvider.features.contentComplaintSettings.isEnabled &&
            userProvider.user.uid?.value != id.value
        details.fields.forEach { field ->
            add(
                DetailsUIItem.UserFieldItem(
                    value = field,
                    formattedValue = userFieldFormatter.format(field),
                    canComplain = isComplaintEnabled && field.type == UserFieldType.About,
                )
            )
        }
        details.supervisor?.let {
            add(DetailsUIItem.SupervisorItem(it, DetailsUIItem.SupervisorItem.SupervisorType.LINEAR))
        }
        details.coSupervisors.forEach {
            add(DetailsUIItem.SupervisorItem(it, DetailsUIItem.SupervisorItem.SupervisorType.FUNCTIONAL))
        }
    }
}
