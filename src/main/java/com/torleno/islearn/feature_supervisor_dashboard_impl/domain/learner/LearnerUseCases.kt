/*
 * Use cases for the supervisor's card on one learner. GetLearnerDetailsUseCase fetches and maps
 * the learner on the io dispatcher, keeps content fitting the LearnerContentFilter and orders it
 * by due date; the settings interactor stores and restores that filter, and the messaging toggle
 * turns the user flow into whether writing to the learner is offered.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.LearnerDetailsMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.isCompletedContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingResult
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerDetails
import com.torleno.islearn.feature_supervisor_dashboard_impl.settings.LearnerContentFilterSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * A learner's card: the details, and the learning of the filter's section, newest due first.
 */
class GetLearnerDetailsUseCase @Inject constructor(
    private val gateway: ISupervisorDashboardGateway,
    private val dateProvider: IThreeTenDateProvider,
    private val contextProvider: CoroutineContextProvider,
    private val mapper: LearnerDetailsMapper,
) {
    /**
     * [withContent] false leaves the learning out (the card's other tabs need only the details).
     */
    suspend operator fun invoke(
        learnerId: EmployeeId,
        withContent: Boolean,
        filter: LearnerContentFilter,
    ): ApiResult<LearnerDetails> = withContext(contextProvider.io) {
        // The gateway method is not suspending, which is why it runs in the io context above;
        // mapping and filtering happen inside the result's map.
        gateway.getLearnerDetails(learnerId, filter).map { json ->
            val details = mapper.map(json)
            // Filters before sorting; sortedByDescending is stable and ranks null lowest, so due
            // dates 1 March, none, 5 March become 5 March, 1 March, none.
            details.copy(content = if (withContent) details.content.filter { it.fits(filter) }.sortedByDescending { it.dueDate() } else emptyList())
        }
    }

    /** A training has no due date; undated learning goes last, in its order. */
    private fun LearnerContent.dueDate() = when (this) {
        is LearnerContent.Course -> value.dueDate
        is LearnerContent.LearningTrack -> value.dueDate
        is LearnerContent.Training -> null
    }

    /**
     * Decides whether one item belongs in the filter: the catalog check comes first and holds for
     * every section, then the section picks which kinds and statuses pass.
     */
    private fun LearnerContent.fits(filter: LearnerContentFilter): Boolean {
        val isCatalog = when (this) {
            is LearnerContent.Course -> value.enrollmentType == EnrollmentType.CATALOG
            is LearnerContent.LearningTrack -> value.enrollmentType == EnrollmentType.CATALOG
            is LearnerContent.Training -> value.enrollmentType == EnrollmentType.CATALOG
        }
        // Applies whatever the section: a completed catalog course is hidden from COMPLETED when
        // isCatalogContentEnabled is false.
        if (isCatalog && !filter.isCatalogContentEnabled) return false
        return when (filter.learningSection) {
            // Every training passes here, attended or not; courses and learning tracks never do.
            LearningSection.TRAININGS -> this is LearnerContent.Training
            // A training counts only with result ATTENDED, so an attended training appears under
            // both COMPLETED and TRAININGS.
            LearningSection.COMPLETED -> when (this) {
                is LearnerContent.Course -> value.status.isCompletedContent()
                is LearnerContent.LearningTrack -> value.status.isCompletedContent()
                is LearnerContent.Training -> value.result == TrainingResult.ATTENDED
            }
            // Trainings never fit here; once past the catalog check, each course or track lands in
            // exactly one of ENROLLED and COMPLETED.
            LearningSection.ENROLLED -> this !is LearnerContent.Training && when (this) {
                is LearnerContent.Course -> !value.status.isCompletedContent()
                is LearnerContent.LearningTrack -> !value.status.isCompletedContent()
                is LearnerContent.Training -> false
            }
        }
    }
}

/**
 * Keeps the card's learning filter between visits.
 */
class LearnerContentFilterSettingsInteractor @Inject constructor(
    private val settings: LearnerContentFilterSettings,
    private val contextProvider: CoroutineContextProvider,
) {
    /**
     * An unknown stored section id falls back to ENROLLED through LearningSection.from, so a
     * stored id of 7 yields ENROLLED.
     */
    suspend fun getSettings(): LearnerContentFilter = withContext(contextProvider.io) {
        LearnerContentFilter(LearningSection.from(settings.learningSection), settings.isCatalogContentEnabled)
    }

    suspend fun setSettings(filter: LearnerContentFilter) = withContext(contextProvider.io) {
        settings.learningSection = filter.learningSection.id
        settings.isCatalogContentEnabled = filter.isCatalogContentEnabled
    }
}

/**
 * Whether the supervisor can write to a learner: messaging on, and the learner is not the user.
 */
class LearnerMessagingFeatureToggle @Inject constructor(
    private val userProvider: IUserProvider,
) {
    /**
     * Emits again on every user emission; a null uid makes the left side null, so it counts as
     * differing unless learnerId.value is also null.
     */
    fun getFlow(learnerId: EmployeeId): Flow<Boolean> = userProvider.userFlow.map { user ->
        user.features.isMessagingEnabled && user.uid?.value != learnerId.value
    }
}
