package com.torleno.islearn.feature_new_employees_impl.ui.list.tabs

import com.torleno.islearn.coreui.tabs.ITabItem
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId

/**
 * A null name marks the tab shown with the "all" label.
 */
internal data class DepartmentTab private constructor(
    val id: DepartmentId,
    val name: String?,
    override val count: Int,
    override val isSelected: Boolean,
) : ITabItem
