/*
 * Lists every action the debug menu accepts. All are singletons except
 * SetDebugSupportedMAPIVersion, which carries the chosen versions to the executor.
 */
package com.torleno.islearn.presentation.debugMenu

import com.torleno.islearn.coredomain.mapi.MAPIVersion

sealed class DebugMenuIntent {
    object OpenMenu : DebugMenuIntent()
    object ResetEnrolledCoursesTimestamp : DebugMenuIntent()
    object ResetCatalogCoursesTimestamp : DebugMenuIntent()
    object OpenNotificationBuilder : DebugMenuIntent()
    object OpenMAPIVersionSettings : DebugMenuIntent()
    object OpenUserInfo : DebugMenuIntent()
    object OpenApiErrorDialog : DebugMenuIntent()
    class SetDebugSupportedMAPIVersion(val versions: List<MAPIVersion>) : DebugMenuIntent()
    object Back : DebugMenuIntent()
    object Exit : DebugMenuIntent()
}
