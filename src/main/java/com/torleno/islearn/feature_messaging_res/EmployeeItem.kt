package com.torleno.islearn.feature_messaging_res

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem

/**
 * An employee's row in messaging's lists: to choose (SELECTION), with a menu of actions (ACTION),
 * the group chat's owner (OWNER), or to open (SIMPLE).
 */
data class EmployeeItem(
    val id: String,
    val name: String,
    val info: String,
    val avatarUrl: String?,
    val isDeleted: Boolean,
    val isSelected: Boolean,
    val viewType: Type,
) : BaseAdapterItem(viewType.ordinal) {

    enum class Type { SELECTION, ACTION, OWNER, SIMPLE }
}
