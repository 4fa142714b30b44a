/*
 * Holds the creation screen's chat info, members and loading flag, and works out whether saving is
 * allowed.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import com.torleno.islearn.feature_messaging_res.EmployeeItem

internal data class CreationState(
    val info: ChatInfoItem,
    val employees: List<EmployeeItem>,
    val isLoading: Boolean,
) {

    val isSaveEnabled: Boolean
        get() = info.descriptionError == null && info.nameError == null && !info.name.isBlank()

    companion object {
        fun default(): CreationState = CreationState(
            info = ChatInfoItem("", "", 0, null, null),
            employees = listOf(),
            isLoading = false
        )
    }

}
