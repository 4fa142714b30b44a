package com.torleno.islearn.feature_messaging_legacy.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

/**
 * Where the older conversation goes: the media picker for its attachments and an employee's
 * profile, beside the shared navigation.
 */
interface ILegacyConversationNavigator : IBaseNavigator {
    fun openMediaPicker(maxPickCount: Int)

    fun openPublicProfile(employeeId: String)
}
