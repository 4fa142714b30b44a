/*
 * Builds a RootFilterAdapter from the six row callbacks a screen passes plus the injected
 * IUserFieldStringMapper, so the screen never obtains the mapper itself.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper
import javax.inject.Inject

class RootFilterAdapterFactory @Inject constructor(
    private val userFieldStringMapper: IUserFieldStringMapper,
) {
    /**
     * The supervisor and co-supervisor callbacks share one type, so only their position in the
     * call tells them apart.
     */
    fun create(
        departmentFilterCallback: IDepartmentFilterCallback,
        supervisorFilterCallback: ISupervisorFilterCallback,
        coSupervisorFilterCallback: ISupervisorFilterCallback,
        userFieldFilterCallback: IUserFieldFilterCallback,
        birthdayFilterCallback: IBirthdayFilterCallback,
        leaveStatusFilterCallback: ILeaveStatusFilterCallback,
    ) = RootFilterAdapter(
        departmentFilterCallback, supervisorFilterCallback, coSupervisorFilterCallback, userFieldFilterCallback,
        birthdayFilterCallback, leaveStatusFilterCallback, userFieldStringMapper,
    )
}
