/*
 * Chooses event or training wording for type filter labels.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalogFilters

enum class NamingType {
  EVENTS,
  TRAININGS
}
