/*
 * Contract for creating the open-meetings screen as a Fragment.
 */
package com.torleno.islearn.feature_events_api

import androidx.fragment.app.Fragment

interface IOpenMeetingsFragmentProvider {
    fun createFragment(): Fragment
}
