/*
 * Builds the training screen's view model inside an activity by hand-wiring an MVIKotlin store.
 * The store is created from EventsDiCompanion's shared store factory, repository, navigator,
 * analytics logger and config. Its reducer is a TrainingReducer over a TrainingStateUpdater that
 * combines the date-aware filter, string and label mappers. Its executor handles side effects
 * through the repository, navigation and an OpenTrainerUseCase. Once the store exists it is sent a
 * GetData intent, and the view model wraps it.
 */
package com.torleno.islearn.feature_events_impl.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.arkivanov.mvikotlin.core.store.Store
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter
import com.torleno.islearn.feature_events_impl.ui.TrainingUIStringMapper
import com.torleno.islearn.feature_events_impl.ui.training.TrainingViewModel
import com.torleno.islearn.feature_events_impl.ui.training.presentation.ITrainingStore
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingExecutor
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingIntent
import com.torleno.islearn.feature_events_impl.ui.training.presentation.TrainingLabel
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.TrainingReducer
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.AttendedGroupMapper
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.CourseGroupStateMapper
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.LabelInfoMapper
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.MainActionButtonMapper
import com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers.TrainingStateUpdater
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState

/**
 * The Android ViewModelProvider calls the factory below only when no TrainingViewModel is already
 * stored for this activity. A configuration change therefore reuses the old view model and its
 * store, and later trainingId, enrollmentId or screenType arguments are ignored.
 */
fun FragmentActivity.getViewModel(
   trainingId: String,
   enrollmentId: String?,
   screenType: TrainingState.ScreenType
) =
   ViewModelProviders.of(
      this,
      object : ViewModelProvider.Factory {
         // Runs once per new view model, so this is where the store is built and the first load is
         // started.
         override fun <U : ViewModel> create(modelClass: Class<U>): U {
            // The anonymous object gets every Store member by delegating to the factory-made
            // store, which lets it be passed as an ITrainingStore. The executor is given as a
            // lambda, so the store factory decides when to create the TrainingExecutor. The store
            // name comes from a string resource of this activity.
            val store =
               object : ITrainingStore, Store<TrainingIntent, TrainingState, TrainingLabel> by (
                  EventsDiCompanion.storeFactory.create(
                     name = resources.getString(R.string.training_store_name),
                     initialState = TrainingState(
                        trainingId = trainingId,
                        screenType = screenType
                     ),
                     reducer = TrainingReducer(
                        TrainingStateUpdater(
                           TrainingsFilter(
                              SimpleThreeTenCurrentDateProvider()
                           ),
                           TrainingUIStringMapper(
                              resources,
                              SimpleThreeTenCurrentDateProvider()
                           ),
                           MainActionButtonMapper(screenType),
                           EventsDiCompanion.eventsFeatureConfig,
                           LabelInfoMapper(),
                           CourseGroupStateMapper(),
                           AttendedGroupMapper(),
                           screenType = screenType
                        )
                     ),
                     executorFactory = {
                        TrainingExecutor(
                           trainingsRepository = EventsDiCompanion.trainingsRepository,
                           openTrainerUseCase = OpenTrainerUseCase(
                              EventsDiCompanion.analyticsLogger,
                              EventScreenType.Training,
                              EventsDiCompanion.navigator
                           ),
                           nagivator = EventsDiCompanion.navigator,
                           refreshCoursesUseCase = EventsDiCompanion.refreshCoursesUseCase
                        )
                     }
                  )
                  ) {}

            // Starts loading at once, so the screen has data before the view model is returned.
            // This runs only for a newly built store, so a reused view model is not asked to
            // reload. enrollmentId may be null and is passed through unchanged.
            store.accept(
               TrainingIntent.GetData(
                  trainingId = trainingId,
                  enrollmentId = enrollmentId
               )
            )
            // The unchecked cast holds because get asks for TrainingViewModel::class.java, so U is
            // TrainingViewModel here.
            return TrainingViewModel(
               store
            ) as U
         }
      }
   ).get(TrainingViewModel::class.java)
