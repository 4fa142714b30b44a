/*
 * State changes the executor passes to reduce: loading, name, description and the full member
 * list, each replacing its previous value.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import com.torleno.islearn.feature_messaging_res.EmployeeItem

internal sealed interface CreationResult {

    data class SetLoading(val isLoading: Boolean) : CreationResult

    data class SetName(val name: String) : CreationResult

    data class SetDescription(val description: String) : CreationResult

    data class SetMembers(val items: List<EmployeeItem>) : CreationResult
}
