package com.torleno.islearn.feature_supervisor_dashboard_api

/**
 * The text a filter's chip shows for its value.
 */
abstract class FilterStringMapper<T> {

    fun map(state: T): String = mapToString(state)

    protected abstract fun mapToString(state: T): String
}
