/*
 * Picks the trainings catalog or the older meetings list by the account's supported API version.
 * Either path reads the current filters, works out new options, writes them back through
 * filterProvider.update and then filters the list with that stored result, so options and list
 * stay in step. An empty source list returns early and leaves the stored filters untouched.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.IOpenMeetingsRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTraining
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTrainingSummary
import com.torleno.islearn.feature_events_impl.domain.catalog.training.ICatalogTrainingRepository
import com.torleno.islearn.feature_events_impl.domain.session.Session
import javax.inject.Inject

/**
 * The catalog's events tab: the trainings with a session that can still be chosen (API 3.2 and
 * later) or the catalog's meetings and webinars, narrowed by the applied filters, whose options
 * are renewed from the list.
 */
class GetCatalogListUseCase @Inject constructor(
    private val getAvailableOpenMeetingFilters: GetAvailableOpenMeetingFiltersUseCase,
    private val getAvailableTrainingFilters: GetAvailableTrainingFiltersUseCase,
    private val openMeetingsRepository: IOpenMeetingsRepository,
    private val trainingsRepository: ICatalogTrainingRepository,
    private val filterProvider: EventListFilterProvider,
    private val dateProvider: IThreeTenDateProvider,
    private val userProvider: IUserProvider,
    private val runningSessionEnrollSettings: IRunningSessionEnrollSettings,
) {

    /**
     * invalidateCache goes only to the repository fetch of the path that runs.
     */
    suspend operator fun invoke(invalidateCache: Boolean): GetCatalogTrainingsResult =
        if (userProvider.isAccountSupports(MAPIVersion.V_3_2)) getTrainings(invalidateCache) else getMeetings(invalidateCache)

    private suspend fun getTrainings(invalidateCache: Boolean): GetCatalogTrainingsResult {
        // Sessions are narrowed first and trainings left with none are dropped, so a training with
        // only ended sessions is neither shown nor a source of filter options.
        val trainings = trainingsRepository.fetchCatalog(invalidateCache)
            .map { it.copy(sessions = it.sessions.filter(::canBeChosen)) }
            .filter { it.sessions.isNotEmpty() }
        // Returns before any filter work, so the stored filters keep their last value.
        if (trainings.isEmpty()) return GetCatalogTrainingsResult.emptyTrainings()

        // Options come from all choosable trainings, not only those the current selection shows,
        // so other options stay selectable.
        val filters = getAvailableTrainingFilters(filterProvider.filters, trainings)
        filterProvider.update(filters)
        val shown = trainings.filter { it.matches(filters) }.map {
            // The summary carries the narrowed sessions, not the fetched ones.
            CatalogTrainingSummary(it.id, it.title, it.categories, it.thumbnailUrl, it.description, it.type, it.sessions)
        }
        // isEmptyCatalog stays false even when the filters hide every training, because the
        // catalog itself had some.
        return GetCatalogTrainingsResult(CatalogEventList.Trainings(shown), isEmptyCatalog = false)
    }

    private suspend fun getMeetings(invalidateCache: Boolean): GetCatalogTrainingsResult {
        val meetings = openMeetingsRepository.fetch(invalidateCache)
        if (meetings.isEmpty()) return GetCatalogTrainingsResult.emptyMeetings()

        // Unlike the training path, the fetched meetings are not passed in; only the current
        // filters are.
        val filters = getAvailableOpenMeetingFilters(filterProvider.filters)
        filterProvider.update(filters)
        // Meetings are listed in order of their start.
        val shown = meetings.filter { it.matches(filters) }.sortedBy { it.start }
        return GetCatalogTrainingsResult(CatalogEventList.Meetings(shown), isEmptyCatalog = false)
    }

    /**
     * A session not started yet, or a running one where the portal lets users join running
     * sessions.
     */
    private fun canBeChosen(session: Session): Boolean = when (session.status) {
        // With no next start date a created session counts as choosable; otherwise its start must
        // be strictly after now, so a start equal to the current time is excluded.
        Session.Status.CREATED -> session.nextStartDate?.let { it > dateProvider.currentZonedDateTime() } ?: true
        // Running sessions depend only on the portal setting, not on any date.
        Session.Status.RUNNING -> runningSessionEnrollSettings.isEnabled
        Session.Status.ENDED -> false
    }

    private fun CatalogTraining.matches(filters: EventFilters): Boolean {
        // A meeting-kind type selection becomes null here, so it does not narrow trainings.
        val type = filters.selectedTypeOrNull() as? CatalogTrainingType.TrainingType
        val category = filters.selectedCategoryOrNull()
        val coach = filters.selectedCoachOrNull()
        // Each unset filter passes; the type matches by id, and a trainer matches when any
        // session's instructor equals the name exactly.
        return (type == null || this.type?.id == type.type?.id) &&
            (category == null || category in categories) &&
            (coach == null || sessions.any { it.instructor == coach.name })
    }

    private fun OpenMeeting.matches(filters: EventFilters): Boolean {
        val type = filters.selectedTypeOrNull()
        val category = filters.selectedCategoryOrNull()
        val coach = filters.selectedCoachOrNull()
        // The meeting type compares the whole CatalogTrainingType by data-class equality, so a
        // training-type selection never matches a meeting; category and trainer match by name
        // alone.
        return (type == null || this.type == type) &&
            (category == null || categoryName == category.name) &&
            (coach == null || coachName == coach.name)
    }
}
