/*
 * Builds three dashboard ViewModels by passing an initial state to factories obtained from
 * ISupervisorDashboardComponent.get(). Each helper wraps its factory in an anonymous
 * NewInstanceFactory given to ViewModelProvider, so the state is built only when the owner's
 * ViewModelStore holds no instance of that class. Later calls, for example after a configuration
 * change, return the stored ViewModel and ignore their arguments. The course and learning-track
 * helpers defer this behind uiLazy; the training helper runs it on every call.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.EnrollmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoDialogViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.LearnerLearningTrackViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.LearningTrackState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.TrainingInfoState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.TrainingInfoViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course.CourseInfoBottomSheetDialog
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.LearnerLearningTrackFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.trainings.TrainingInfoBottomSheetDialog

internal fun TrainingInfoBottomSheetDialog.getViewModel(
    id: String,
    enrollmentId: String,
    title: String,
    learner: EmployeeInfo,
    needShowLearner: Boolean = false
): TrainingInfoViewModel =
    ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only the id, enrollment id and title of the default TrainingInfo are replaced, with
            // both ids wrapped in their value classes. Every other training and state field keeps
            // its default.
            val state = TrainingInfoState.default().copy(
                training = TrainingInfo.default().copy(
                    id = TrainingId(id),
                    enrollmentId = EnrollmentId(enrollmentId),
                    title = title
                ),
                learner = learner,
                needShowLearner = needShowLearner
            )
            // The cast is unchecked because create is generic. It holds only if the component's
            // factory returns a TrainingInfoViewModel, the class requested below.
            @Suppress("UNCHECKED_CAST")
            return ISupervisorDashboardComponent.get().getTrainingInfoViewModelFactory()
                .get(state) as T
        }
    })[TrainingInfoViewModel::class.java]

internal fun CourseInfoBottomSheetDialog.getViewModel(
    getState: () -> CourseInfoState
) = uiLazy {
    ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // getState is invoked inside create, so the state is read only at first creation, not
            // when the stored ViewModel is reused.
            @Suppress("UNCHECKED_CAST")
            return ISupervisorDashboardComponent.get().getCourseInfoDialogViewModelFactory()
                .get(getState()) as T
        }

    })[CourseInfoDialogViewModel::class.java]
}

@Suppress("UNCHECKED_CAST")
internal fun LearnerLearningTrackFragment.viewModel(
    getSummary: () -> LearningTrackSummary,
    getLearnerInfo: () -> EmployeeInfo,
    showLearnerInfo: () -> Boolean
): Lazy<LearnerLearningTrackViewModel> = uiLazy {
    // The summary is read when the lazy value is first accessed, before the store is checked. The
    // learner info and show flag below are read only if a new ViewModel is created.
    val summary = getSummary()
    ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The initial state copies the summary's header fields, leaves progress null and
            // stages empty, turns refreshing off and sets NO_ERROR as its type.
            val viewModel = ISupervisorDashboardComponent.get().getLearnerLearningTrackViewModelFactory()
                .get(
                    LearningTrackState(
                        learningTrackId = summary.id,
                        isRefreshing = false,
                        learningTrack = LearningTrackInfo(
                            enrollmentType = summary.enrollmentType,
                            enrollmentDate = summary.enrollmentDate,
                            dueDate = summary.dueDate,
                            title = summary.title,
                            status = summary.status,
                            statusDescription = summary.statusDescription,
                            progress = null,
                            stages = emptyList()
                        ),
                        learnerInfo = getLearnerInfo(),
                        type = LearningTrackState.Type.NO_ERROR,
                        showLearnerInfo = showLearnerInfo()
                    )
                ).apply {
                    // fetch runs inside create, so it starts once per ViewModel creation and not
                    // again when an existing ViewModel comes back from the store.
                    fetch()
                }
            return viewModel as T
        }
    })[LearnerLearningTrackViewModel::class.java]
}
