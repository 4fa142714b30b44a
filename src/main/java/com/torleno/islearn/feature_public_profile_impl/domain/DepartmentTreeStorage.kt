/*
 * Feature-scoped in-memory tree that maps a parent department id, which may be null, to its child
 * ids.
 */
package com.torleno.islearn.feature_public_profile_impl.domain

import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class DepartmentTreeStorage @Inject constructor() {

    private val mMap: MutableMap<DepartmentId?, List<DepartmentId>> = mutableMapOf()

    /**
     * An unknown id and a parent with no children both return an empty list.
     */
    fun getChildrenFor(id: DepartmentId): List<DepartmentId> =
            mMap[id] ?: emptyList()

    /**
     * Replaces the lists of the parents in items and keeps every other parent's list.
     */
    fun update(items: Map<DepartmentId?, List<DepartmentId>>) {
        mMap.putAll(items)
    }
}
