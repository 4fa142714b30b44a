/*
 * Returns a department's child ids from DepartmentTreeStorage, and loads the full department list
 * from the gateway only when storage has none for that id. The loaded list is regrouped by parent,
 * merged into storage, and the answer is read back from storage.
 */
package com.torleno.islearn.feature_public_profile_impl.domain

import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

import javax.inject.Inject

class GetChildDepartmentIdsUseCase @Inject constructor(
        private val gateway: IDepartmentGateway,
        private val storage: DepartmentTreeStorage
) {
    suspend operator fun invoke(id: DepartmentId): List<DepartmentId> {
        val cached = storage.getChildrenFor(id)
        // An empty list also means a department with no children, so such a department reaches the
        // gateway on every call.
        if (cached.isNotEmpty()) return cached

        val result = gateway.getDepartmentList("")

        return when (result) {
            is Result.Error -> {
                // Here cached is always empty, so an error yields an empty list.
                cached
            }
            is Result.Success -> {
                // For example, A with parentId null and B and C with parentId A give the map
                // {null: [A], A: [B, C]}.
                val groupByParent = result.data.groupBy { it.parentId }
                val mapChildIds = groupByParent.mapValues { it.value.map { it.id } }
                storage.update(mapChildIds)
                storage.getChildrenFor(id)
            }
        }
    }
}
