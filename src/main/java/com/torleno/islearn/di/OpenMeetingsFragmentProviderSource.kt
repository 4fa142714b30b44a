/*
 * Forwards EventsDiCompanion.openMeetingsFragmentProvider from the events implementation package
 * as an IOpenMeetingsFragmentProvider on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_events_api.IOpenMeetingsFragmentProvider
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion

internal object OpenMeetingsFragmentProviderSource : () -> IOpenMeetingsFragmentProvider {
    override fun invoke() = EventsDiCompanion.openMeetingsFragmentProvider
}
