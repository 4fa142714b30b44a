/*
 * Singleton function that reads the meetings fragment provider from ContentListDiCompanion on
 * every call instead of keeping it.
 */
package com.torleno.islearn.contentlist.ui

import com.torleno.islearn.contentlist.di.ContentListDiCompanion
import com.torleno.islearn.feature_events_api.IOpenMeetingsFragmentProvider

internal object MeetingsFragmentProviderGetter : () -> IOpenMeetingsFragmentProvider {

    override fun invoke() = ContentListDiCompanion.meetingsFragmentProvider

}
