/*
 * Pairs a catalog event list with a flag saying whether the whole catalog is empty. isEmpty checks
 * only the list held by the meetings or trainings variant, and both factories build empty results
 * with the flag set.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog

data class GetCatalogTrainingsResult(
    val list: CatalogEventList,
    val isEmptyCatalog: Boolean,
) {
    val isEmpty: Boolean
        get() = when (list) {
            is CatalogEventList.Meetings -> list.isEmpty()
            is CatalogEventList.Trainings -> list.isEmpty()
        }

    companion object {
        fun emptyTrainings(): GetCatalogTrainingsResult = GetCatalogTrainingsResult(
            list = CatalogEventList.Trainings(emptyList()),
            isEmptyCatalog = true,
        )

        fun emptyMeetings(): GetCatalogTrainingsResult = GetCatalogTrainingsResult(
            list = CatalogEventList.Meetings(emptyList()),
            isEmptyCatalog = true,
        )
    }
}
