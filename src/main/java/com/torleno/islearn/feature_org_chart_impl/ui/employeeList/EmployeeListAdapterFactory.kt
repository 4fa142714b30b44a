package com.torleno.islearn.feature_org_chart_impl.ui.employeeList

import android.content.Context
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory

/**
 * The org chart's employee rows, for its own lists and the public profile's department card.
 */
class EmployeeListAdapterFactory(private val context: Context) : IEmployeeListAdapterFactory {
    override fun create(onEmployeeClick: (EmployeeId, DepartmentId?) -> Unit) =
        EmployeeListAdapter(GlideImageLoader.fromContext(context), onEmployeeClick)
}
