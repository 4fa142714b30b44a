/*
 * Builds MeetingViewModel and WebinarViewModel for the legacy fragments, which are not created
 * through the multibound factory. Each helper gives ViewModelProvider a one-off factory that asks
 * the component's id-based view model factory for an instance. The helpers must run on the main
 * thread, and IEventsComponent must be initialised first.
 */
package com.torleno.islearn.feature_events_impl.di

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.feature_events_impl.presentation.meeting.MeetingViewModel
import com.torleno.islearn.feature_events_impl.presentation.webinar.WebinarViewModel
import com.torleno.islearn.feature_events_impl.ui.legacy.MeetingFragment
import com.torleno.islearn.feature_events_impl.ui.legacy.WebinarFragment

@MainThread
fun MeetingFragment.getViewModel(id: String): MeetingViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        // The cast is unchecked, but it holds because the provider only ever asks for
        // MeetingViewModel here.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return IEventsComponent
                    .get()
                    .meetingViewModelFactory
                    .get(id)
                    .let { it as T }
        }
    }
    // ViewModelProvider returns an existing MeetingViewModel from the fragment's store if there is
    // one, so create, and with it id, is only used on the first call.
    return ViewModelProvider(this, factory)[MeetingViewModel::class.java]
}

@MainThread
fun WebinarFragment.getViewModel(id: String): WebinarViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return IEventsComponent
                    .get()
                    .webinarViewModelFactory
                    .get(id)
                    .let { it as T }
        }
    }
    // As with meetings, a later call with a different id still returns the WebinarViewModel
    // already stored for this fragment.
    return ViewModelProvider(this, factory)[WebinarViewModel::class.java]
}
