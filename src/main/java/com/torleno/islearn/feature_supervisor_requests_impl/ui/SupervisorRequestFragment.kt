/*
 * Hosts the editor's steps as child fragments in a container made in code, and lets the editor
 * store decide which step is shown. On first creation it clears the navigator, turns the screen
 * type from its arguments into an editor source, and seeds the store with it. Each distinct screen
 * in the store's state is mapped to a navigation screen and handed to the navigator, and store
 * events become toasts. The navigator is attached only between onResume and onPause.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_navigation.AppNavigatorFragmentAdapter
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.showNoInternetToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.domain.courses.LegacyCourseId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.IEditorSource
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.TrainingId
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.CourseSelection
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.LearnerSelection
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SessionSelection
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SubmitRequest
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.SupervisorRequestsScreen
import com.torleno.islearn.feature_supervisor_requests_impl.navigation.TrainingSelection
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorAction
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorEvent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorStore
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState.Screen
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The request editor: hosts its steps (learners, course or training, session, submit), which share
 * its store, and shows the step the store is on.
 */
class SupervisorRequestFragment : BaseFragment() {

    @Inject
    lateinit var featureNavigatorFactory: IFeatureNavigatorFactory

    /**
     * The default owner is this fragment, so step fragments that request the store with their
     * parent fragment as owner get this same instance.
     */
    private val mStore: RequestsEditorStore by viewModels { ISupervisorRequestsComponent.get().viewModelFactory }

    /**
     * Lazy because featureNavigatorFactory is only set by the inject call in onCreate; reading the
     * navigator before that would hit the uninitialised lateinit property.
     */
    private val mNavigator by lazy { featureNavigatorFactory.get(AppNavigatorFragmentAdapter(this, R.id.fragmentContainer)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISupervisorRequestsComponent.get().inject(this)
        // Back goes to the store rather than popping fragments directly, so the store decides what
        // going back means.
        setOnBackPressedListener { mStore.accept(RequestsEditorAction.Back) }
        // Runs only on first creation; after a restore the steps and the store are left as they
        // are, so the editor is not reset.
        if (savedInstanceState == null) {
            mNavigator.clear()
            // The cast throws if the argument is missing or is not a Type, so the fragment must be
            // made with newInstance. A null id passes through as null, e.g. CreatingCourseRequests
            // with no courseId becomes Course(null, preselectedLearnerIds).
            val source = when (val type = requireArguments().getSerializable(ARG_TYPE) as SupervisorRequestsScreen.Type) {
                is SupervisorRequestsScreen.Type.CreatingCourseRequests ->
                    IEditorSource.Course(type.courseId?.let(::LegacyCourseId), type.preselectedLearnerIds)
                is SupervisorRequestsScreen.Type.CreatingTrainingRequests ->
                    IEditorSource.Training(type.trainingId?.let(::TrainingId), type.preselectedLearnerIds)
            }
            // The preselected learners reach the store twice: inside the source and as a separate
            // argument.
            mStore.accept(RequestsEditorAction.InitStore(source, source.preselectedLearnerIds))
        }
    }

    /**
     * The container gets the same id the navigator was built with, giving the navigator a place to
     * put the steps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged stops state changes that leave the screen unchanged from sending
        // the same step to the navigator again.
        mStore.state.map { it.screen }.distinctUntilChanged().onEachWithViewLifecycle { mNavigator.openOrBack(it.asAppScreen()) }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                RequestsEditorEvent.NoInternetConnection -> showNoInternetToast()
                is RequestsEditorEvent.ShowSnackbar -> toast(
                    if (event.isSuccess) R.string.supervisor_requests_request_sent else R.string.supervisor_requests_request_sent_error
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The navigator is attached after super.onResume and detached before super.onPause, so it
        // acts only while the fragment is resumed.
        mNavigator.attach()
    }

    override fun onPause() {
        mNavigator.detach()
        super.onPause()
    }

    /**
     * The when is exhaustive over Screen, so a new Screen value will not compile until it is given
     * a step here.
     */
    private fun Screen.asAppScreen(): IAppFragmentScreen = when (this) {
        Screen.LEARNER_SELECTION -> LearnerSelection
        Screen.COURSE_SELECTION -> CourseSelection
        Screen.TRAINING_SELECTION -> TrainingSelection
        Screen.SESSION_SELECTION -> SessionSelection
        Screen.SUBMIT -> SubmitRequest
    }

    companion object {
        /**
         * The key under which newInstance stores the Type and onCreate reads it back.
         */
        private const val ARG_TYPE = "type"

        fun newInstance(type: SupervisorRequestsScreen.Type) =
            SupervisorRequestFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
    }
}
