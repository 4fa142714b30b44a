package com.torleno.islearn.feature_supervisor_dashboard_ui

/**
 * A dashboard list's adapter, telling the grid and the decorator what kind of row each position
 * holds.
 */
interface IDashboardAdapter<T> {
    fun getItemType(position: Int): MyTeamItemDecorator.Item

    fun getItemCount(): Int
}
