/*
 * Row models for the filter list. Each subclass passes one of the companion constants as its
 * itemType, which identifies the row kind.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalogFilters

import androidx.annotation.StringRes

sealed class FilterItem(
  val itemType: Int
) {

  companion object {
    const val TITLE = 0
    const val ITEM = 1
    const val DIVIDER = 2
  }

  data class Title(
    @StringRes val textRes: Int
  ) : FilterItem(TITLE)

  /**
   * isLast defaults to true; the mapping builders clear it when another Filter follows.
   */
  data class Filter(
    val text: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val onToggle: () -> Unit,
    val isLast: Boolean = true,
  ) : FilterItem(ITEM)

  object Divider : FilterItem(DIVIDER)
}
