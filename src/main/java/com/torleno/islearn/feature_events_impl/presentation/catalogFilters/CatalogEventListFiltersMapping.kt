/*
 * Turns the type, category and coach filter states into flat lists of rows for a filter screen.
 * Each builder adds a title, then an "all" row that is selected when nothing is chosen, then the
 * options sorted by label regardless of case. The type and category builders then add a trailing
 * Divider. Each option row keeps its index in the source list, so sorting changes only the display
 * order. addDividers runs last, once every row is in place, and marks each Filter that is followed
 * by another Filter as not last.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalogFilters

import android.content.res.Resources
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.CategoryFilter
import com.torleno.islearn.feature_events_api.filters.CoachFilter
import com.torleno.islearn.feature_events_api.filters.TypeFilter
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FilterType
import com.torleno.islearn.feature_events_impl.utils.TrainingTypeUtils

fun TypeFilter.buildTypeFilterItems(
  namingType: NamingType,
  resources: Resources,
  onSelect: (FilterType) -> Unit,
  onToggle: (FilterType, Int) -> Unit
): List<FilterItem> {
  val items = mutableListOf<FilterItem>()

  // The title and "all" label switch between event and training wording; the option rows do not
  // depend on namingType.
  val titleRes = when (namingType) {
    NamingType.EVENTS -> R.string.filter_title_event_type
    NamingType.TRAININGS -> R.string.filter_title_training_type
  }
  items.add(FilterItem.Title(titleRes))

  val allTypesRes = when (namingType) {
    NamingType.EVENTS -> R.string.filter_all_event_types
    NamingType.TRAININGS -> R.string.filter_all_training_types
  }
  items.add(
    FilterItem.Filter(
      text = resources.getString(allTypesRes),
      isSelected = !hasSelected,
      isEnabled = isEnabled,
      onToggle = { onSelect(FilterType.TYPE) }
    )
  )

  // Rows are mapped before sorting, so i and the selectedPosition check use the source index. For
  // example, types labelled "b" and "A" display as A then b, and toggling A reports index 1.
  items.addAll(
    types
      .mapIndexed { i, type ->
        val name = when (type) {
          is CatalogTrainingType.TrainingType -> TrainingTypeUtils.getTypeName(resources, type.type)
          is CatalogTrainingType.OpenMeetingType -> when (type.type) {
            EventType.WEBINAR -> resources.getString(R.string.event_type_webinar)
            EventType.MEETING -> resources.getString(R.string.event_type_offline_meeting)
          }
        }

        FilterItem.Filter(
          text = name,
          isSelected = selectedPosition == i,
          isEnabled = isEnabled,
          onToggle = { onToggle(FilterType.TYPE, i) }
        )
      }
      .sortByFilterText()
  )

  // The Divider follows the last option, so that option keeps isLast = true when addDividers runs.
  items.add(FilterItem.Divider)
  // addDividers must run after every row is added, because it looks at the element that follows
  // each row.
  items.addDividers()
  return items
}

fun CategoryFilter.buildCategoryFilterItems(
  resources: Resources,
  onSelect: (FilterType) -> Unit,
  onToggle: (FilterType, Int) -> Unit
): List<FilterItem> {
  val items = mutableListOf<FilterItem>()

  items.add(FilterItem.Title(R.string.filter_category))
  items.add(
    FilterItem.Filter(
      text = resources.getString(R.string.filter_all_categories),
      isSelected = !hasSelected,
      isEnabled = isEnabled,
      onToggle = { onSelect(FilterType.CATEGORY) }
    )
  )

  items.addAll(
    categories
      .mapIndexed { i, category ->
        FilterItem.Filter(
          text = category.name,
          isSelected = selectedPosition == i,
          isEnabled = isEnabled,
          onToggle = { onToggle(FilterType.CATEGORY, i) }
        )
      }
      .sortByFilterText()
  )

  items.add(FilterItem.Divider)
  items.addDividers()
  return items
}

fun CoachFilter.buildCoachFilterItems(
  resources: Resources,
  onSelect: (FilterType) -> Unit,
  onToggle: (FilterType, Int) -> Unit
): List<FilterItem> {
  val items = mutableListOf<FilterItem>()

  items.add(FilterItem.Title(R.string.filter_coach_selection))
  items.add(
    FilterItem.Filter(
      text = resources.getString(R.string.filter_all_coaches),
      isSelected = !hasSelected,
      isEnabled = isEnabled,
      onToggle = { onSelect(FilterType.COACH) }
    )
  )

  items.addAll(
    coaches
      .mapIndexed { i, coach ->
        FilterItem.Filter(
          text = coach.name,
          isSelected = selectedPosition == i,
          isEnabled = isEnabled,
          onToggle = { onToggle(FilterType.COACH, i) }
        )
      }
      .sortByFilterText()
  )

  // No Divider is added here, so the last coach row ends the list and stays last.
  items.addDividers()
  return items
}

/**
 * sortedBy is stable, so labels that match ignoring case keep their source order.
 */
private fun List<FilterItem.Filter>.sortByFilterText() = this.sortedBy { it.text.lowercase() }

// A filter directly followed by another filter is not the last one in its group
private fun MutableList<FilterItem>.addDividers() {
  // For [Title, All, X, Y, Divider], All and X are copied with isLast = false and Y keeps the
  // default true. Non-Filter rows are never changed.
  for (i in this.indices) {
    (this[i] as? FilterItem.Filter)
      ?.takeIf { this.isNextItemFilter(i) }
      ?.copy(isLast = false)
      ?.let { this[i] = it }
  }
}

/**
 * The bounds check means the final element is never treated as followed by a Filter.
 */
private fun List<FilterItem>.isNextItemFilter(currentIndex: Int) =
  currentIndex + 1 < this.size && this[currentIndex + 1] is FilterItem.Filter
