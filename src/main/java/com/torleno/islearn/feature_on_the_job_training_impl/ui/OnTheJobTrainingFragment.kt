/*
 * Hosts the on-the-job training flow in one fragment: its store, shared with child fragments
 * through onTheJobTrainingStore, decides which screen is shown, and the fragment swaps the child
 * in its placeholder to match. The store also emits one-off events that the fragment turns into
 * the onboarding sheet, toasts, a video intent or calls on the child now shown. Back presses go to
 * the store as actions, and the navigator is attached only while the fragment is resumed.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_navigation.AppNavigatorFragmentAdapter
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.showNoInternetToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_on_the_job_training_api.OnTheJobTrainingMode
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.Session
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionCreation
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.SessionList
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Event
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingState.Screen
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingStore
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR

/**
 * On-the-job training: the session lists, a session's info, and the session editor, which share
 * its store; it shows the one the store is on.
 */
class OnTheJobTrainingFragment : BaseFragment(R.layout.fragment_on_the_job_training_root) {

    @Inject
    lateinit var featureNavigatorFactory: IFeatureNavigatorFactory

    /**
     * Scoped to this fragment, so children that look up the nearest OnTheJobTrainingFragment
     * through onTheJobTrainingStore get this same instance.
     */
    private val mStore: OnTheJobTrainingStore by viewModels { IOnTheJobTrainingComponent.get().viewModelFactory }

    /**
     * Lazy because featureNavigatorFactory is only set by inject in onCreate; touching it earlier
     * would hit an uninitialized lateinit.
     */
    private val mNavigator by lazy { featureNavigatorFactory.get(AppNavigatorFragmentAdapter(this, R.id.placeholder)) }

    /** Whether the session list shows the way back (not as a tab of the main menu). */
    val showNavigationIcon get() = requireArguments().getBoolean(ARG_SHOW_NAVIGATION_ICON)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingComponent.get().inject(this)
        // Back presses become Action.Back for the store instead of the default handling.
        setOnBackPressedListener { mStore.accept(Action.Back) }
        // Only on a fresh start: after recreation the store and the child fragments come back, so
        // clearing the navigator or re-sending the mode here would reset the flow.
        if (savedInstanceState == null) {
            mNavigator.clear()
            // The mode may be absent, since newInstance defaults it to null.
            mStore.accept(Action.InitMode(requireArguments().getSerializable(ARG_MODE) as OnTheJobTrainingMode?))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged keeps state changes that leave the screen alone from reopening the
        // same root screen.
        mStore.state.map { it.screen }.distinctUntilChanged().onEachWithViewLifecycle { screen ->
            mNavigator.openAsRoot(
                when (screen) {
                    Screen.SESSION_LIST -> SessionList
                    Screen.SESSION_INFO -> Session
                    Screen.SESSION_CREATION -> SessionCreation
                }
            )
        }
        mStore.event.onEachWithViewLifecycle(::onEvent)
    }

    override fun onResume() {
        super.onResume()
        // Paired with detach in onPause, so the navigator is attached only while the fragment is
        // resumed.
        mNavigator.attach()
    }

    override fun onPause() {
        mNavigator.detach()
        super.onPause()
    }

    private fun onEvent(event: Event) {
        // Looked up once per event; events meant for a particular child are dropped when another
        // child, or none, is shown, because the as? casts then yield null.
        val shown = childFragmentManager.findFragmentById(R.id.placeholder)
        when (event) {
            // Checked by tag so a repeated event doesn't stack a second sheet, for example when
            // one was already restored after recreation.
            Event.ShowOnboarding -> if (childFragmentManager.findFragmentByTag(OnboardingFragment.TAG) == null) {
                OnboardingFragment().show(childFragmentManager, OnboardingFragment.TAG)
            }
            Event.CloseOnboarding -> (childFragmentManager.findFragmentByTag(OnboardingFragment.TAG) as? OnboardingFragment)?.dismiss()
            is Event.OpenOnboardingVideo -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            Event.ShowNoInternetError -> showNoInternetToast()
            Event.ShowUnknownError -> toast(CoreResR.string.no_connection_to_server)
            Event.ShowEmployeeBlockedSnackbar -> toast(TrainingR.string.on_the_job_training_session_employee_blocked_error)
            Event.ResetSessionToolBarExpandState -> (shown as? SessionFragment)?.resetToolbar()
            Event.ShowNewSessionButton -> (shown as? SessionListFragment)?.setNewSessionButtonShown(true)
            Event.HideNewSessionButton -> (shown as? SessionListFragment)?.setNewSessionButtonShown(false)
        }
    }

    companion object {
        private const val ARG_SHOW_NAVIGATION_ICON = "showNavigationIcon"
        private const val ARG_MODE = "mode"

        /**
         * Both values travel in the arguments bundle, so they survive recreation; mode is read
         * back in onCreate with getSerializable.
         */
        fun newInstance(showNavigationIcon: Boolean, mode: OnTheJobTrainingMode? = null) = OnTheJobTrainingFragment().apply {
            arguments = bundleOf(ARG_SHOW_NAVIGATION_ICON to showNavigationIcon, ARG_MODE to mode)
        }
    }
}

/**
 * The store of the on-the-job training screen that hosts this fragment, or the fragment's own
 * when it is shown alone.
 */
internal fun Fragment.onTheJobTrainingStore() = viewModels<OnTheJobTrainingStore>(
    ownerProducer = { generateSequence(parentFragment) { it.parentFragment }.firstOrNull { it is OnTheJobTrainingFragment } ?: this },
    factoryProducer = { IOnTheJobTrainingComponent.get().viewModelFactory },
)
