/*
 * Hosts the session-creation steps as child fragments in one placeholder and owns the
 * SessionCreationStore that those steps reach through sessionCreationStore. The store's screen
 * value decides which child is shown. The store's one-off events become toasts. The system back
 * button becomes a Back action, so the store decides what going back means. Because steps look up
 * the store with requireParentFragment, they work only as direct children of this fragment.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.showNoInternetToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationAction
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationEvent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationStore
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.Screen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * The session editor: hosts its steps, which share its store, and shows the step it is on.
 */
class SessionCreationFragment : BaseFragment(R.layout.fragment_on_the_job_training_root) {

    /**
     * The store is a ViewModel scoped to this fragment and built by the component's factory, so
     * the steps share one instance for as long as this fragment lives.
     */
    private val mStore: SessionCreationStore by viewModels { IOnTheJobTrainingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is registered in onCreate rather than with the view, and it always goes to the
        // store instead of popping the fragment directly.
        setOnBackPressedListener { mStore.accept(SessionCreationAction.Back) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStore.state.map { it.screen }.distinctUntilChanged().onEachWithViewLifecycle { screen ->
            if (childFragmentManager.findFragmentById(R.id.placeholder)?.tag != screen.name) {
                // The screen name is used as the tag, which is what the check above compares
                // against the next time.
                childFragmentManager.commit { replace(R.id.placeholder, screen.fragment(), screen.name) }
            }
        }
        // Events are not part of the state, so each one is shown once, as a toast, while the view
        // lifecycle is active.
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                SessionCreationEvent.ShowNoInternetError -> showNoInternetToast()
                SessionCreationEvent.ShowUnknownError -> toast(CoreResR.string.no_connection_to_server)
                SessionCreationEvent.ShowReviewerError -> toast(TrainingR.string.on_the_job_training_reviewer_selection_error)
                SessionCreationEvent.ShowDateInPastError -> toast(TrainingR.string.on_the_job_training_selection_date_in_past_error)
            }
        }
    }

    /**
     * Each screen gets a new fragment instance; the EDIT screen maps to BaseEditSessionFragment.
     */
    private fun Screen.fragment(): Fragment = when (this) {
        Screen.EMPLOYEE_SELECTION -> EmployeeSelectionFragment()
        Screen.REVIEWER_SELECTION -> ReviewerSelectionFragment()
        Screen.CHECKLIST_SELECTION -> ChecklistSelectionFragment()
        Screen.DATE_TIME_SELECTION -> DateTimeSelectionFragment()
        Screen.CONFIRMATION -> SessionConfirmationFragment()
        Screen.EDIT -> BaseEditSessionFragment()
    }

    companion object {
        fun newInstance() = SessionCreationFragment()
    }
}

/** The store of the session editor that hosts this step. */
internal fun Fragment.sessionCreationStore() = viewModels<SessionCreationStore>(
    ownerProducer = { requireParentFragment() },
    factoryProducer = { IOnTheJobTrainingComponent.get().viewModelFactory },
)
