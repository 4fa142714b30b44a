package com.torleno.islearn.feature_public_profile_api.ui

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee

/**
 * A list of employees, as the org chart draws it.
 */
abstract class BaseEmployeeListAdapter(
    diffCallback: DiffUtil.ItemCallback<Employee>
) : SimpleBaseAdapter<Employee>(diffCallback)
