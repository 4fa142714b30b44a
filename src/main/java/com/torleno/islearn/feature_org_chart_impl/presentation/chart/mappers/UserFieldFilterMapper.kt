/*
 * Builds one filter state per user field and edits the values inside those states. update picks
 * the field by id and applies a ListFilter change to it, such as toggleSelected, unselect or
 * search. Values are matched by name, so every value with that name changes together.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.UserFieldItem
import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import javax.inject.Inject

class UserFieldFilterMapper @Inject constructor() {
    /**
     * Each field starts with all values unselected, an empty `search`, an empty query, and
     * collapsed. `search` is filled only once search, toggleSelected or unselect runs.
     */
    fun map(userFields: List<Filter.UserField>) = userFields.map { field ->
        FilterState.UserFieldFilter(
            id = field.id.value,
            name = field.name,
            values = FilterState.ListFilter(field.values.map { UserFieldItem(it, false) }, emptyList(), "", true),
        )
    }

    /**
     * Only the field with an equal id is changed. UserFieldFilter.id is non-null, so a null `id`
     * changes no field.
     */
    fun update(
        fields: List<FilterState.UserFieldFilter>,
        id: String?,
        change: (FilterState.ListFilter<UserFieldItem>) -> FilterState.ListFilter<UserFieldItem>,
    ) = fields.map { if (it.id == id) it.copy(values = change(it.values)) else it }

    /**
     * Re-runs search with the stored query so `search` reflects the toggled values.
     */
    fun toggleSelected(values: FilterState.ListFilter<UserFieldItem>, name: String) =
        search(values.copy(all = values.all.map { if (it.name == name) it.copy(isSelected = !it.isSelected) else it }), values.query)

    fun unselect(values: FilterState.ListFilter<UserFieldItem>, name: String) =
        search(values.copy(all = values.all.map { if (it.name == name) it.copy(isSelected = false) else it }), values.query)

    fun search(values: FilterState.ListFilter<UserFieldItem>, query: String) =
        values.copy(query = query, search = values.all.filter { it.name.contains(query.trim(), ignoreCase = true) })
}
