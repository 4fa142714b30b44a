/*
 * Builds the rows of three catalog filter lists (event or training type, category and coach) for
 * display. Each builder returns the same layout: a title row, an "all" row that is selected only
 * when hasSelected() is false, then one row per option sorted case-insensitively by its label.
 * Every row takes its enabled state from the filter's isEnabled(). The "all" row reports only the
 * FilterType through onSelect, while option rows report the FilterType plus the option's index in
 * the unsorted source list through onToggle.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

import android.content.res.Resources
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.CategoryFilter
import com.torleno.islearn.feature_events_api.filters.CoachFilter
import com.torleno.islearn.feature_events_api.filters.TypeFilter
import com.torleno.islearn.feature_events_api.utils.TrainingTypeUtils
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FilterType

fun TypeFilter.buildTypeFilterItems(
    namingType: NamingType,
    resources: Resources,
    onSelect: (FilterType) -> Unit,
    onToggle: (FilterType, Int) -> Unit
): List<FilterItem> {
    // Only the option rows are sorted, so the title and the "all" row always stay first and
    // second.
    val items = mutableListOf<FilterItem>()

    // namingType changes only the title and the "all" label; the option rows are built the same
    // way for both values.
    val filterTitleRes = when (namingType) {
        NamingType.EVENTS -> R.string.filter_title_event_type
        NamingType.TRAININGS -> R.string.filter_title_training_type
    }
    items += FilterItem.Title(filterTitleRes)

    val filterAllRes = when (namingType) {
        NamingType.EVENTS -> R.string.filter_all_event_types
        NamingType.TRAININGS -> R.string.filter_all_training_types
    }

    items += FilterItem.Filter(
        text = resources.getString(filterAllRes),
        selected = hasSelected().not(),
        enabled = isEnabled(),
        onClick = { onSelect(FilterType.TYPE) }
    )

    // The index is captured before sorting, so clicks and selection follow the source list and not
    // the displayed order. For example, with types [Webinar, Audit] and selectedPos 0, Audit is
    // shown first but reports index 1, and Webinar, shown second, is the selected row.
    items += types.mapIndexed { index, ct: CatalogTrainingType ->
        FilterItem.Filter(
            text = when (ct) {
                is CatalogTrainingType.TrainingType -> TrainingTypeUtils.getTypeName(resources, ct.type)
                is CatalogTrainingType.OpenMeetingType -> when (ct.type) {
                    EventType.WEBINAR -> resources.getString(R.string.event_type_webinar)
                    EventType.MEETING -> resources.getString(R.string.event_type_offline_meeting)
                }
            },
            selected = index == selectedPos,
            enabled = isEnabled(),
            onClick = { onToggle(FilterType.TYPE, index) }
        )
    }.sortByFilterText()

    return items
}

fun CategoryFilter.buildCategoryFilterItems(
    resources: Resources,
    onSelect: (FilterType) -> Unit,
    onToggle: (FilterType, Int) -> Unit
): List<FilterItem> {
    val items = mutableListOf<FilterItem>()

    items += FilterItem.Title(R.string.filter_category)

    items += FilterItem.Filter(
        text = resources.getString(R.string.filter_all_categories),
        selected = hasSelected().not(),
        enabled = isEnabled(),
        onClick = { onSelect(FilterType.CATEGORY) }
    )
    // The label is categoryName.value, and the index passed to onToggle is the position in
    // categories before sorting.
    items += categories.mapIndexed { index, categoryName ->
        FilterItem.Filter(
            text = categoryName.value,
            selected = index == selectedPos,
            enabled = isEnabled(),
            onClick = { onToggle(FilterType.CATEGORY, index) }
        )
    }.sortByFilterText()

    return items
}

fun CoachFilter.buildCoachFilterItems(
    resources: Resources,
    onSelect: (FilterType) -> Unit,
    onToggle: (FilterType, Int) -> Unit
): List<FilterItem> {
    val items = mutableListOf<FilterItem>()

    items += FilterItem.Title(R.string.filter_coach_selection)

    items += FilterItem.Filter(
        text = resources.getString(R.string.filter_all_coaches),
        selected = hasSelected().not(),
        enabled = isEnabled(),
        onClick = { onSelect(FilterType.COACH) }
    )
    // The label is coach.name, and the index passed to onToggle is the position in coaches before
    // sorting.
    items += coaches.mapIndexed { index, coach ->
        FilterItem.Filter(
            text = coach.name,
            selected = index == selectedPos,
            enabled = isEnabled(),
            onClick = { onToggle(FilterType.COACH, index) }
        )
    }.sortByFilterText()

    return items
}

/**
 * Lowercasing gives a case-insensitive order, so "alpha" sorts before "Beta". sortedBy returns a
 * new, stable list, so labels that differ only in case keep their source order.
 */
private fun List<FilterItem.Filter>.sortByFilterText(): List<FilterItem.Filter> = sortedBy { it.text.lowercase() }
