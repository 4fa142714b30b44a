/*
 * A bottom sheet that shows the notification info layout and can be dismissed by swiping. Callers
 * build it through newInstance, which stores the notification id in the fragment arguments under a
 * private key.
 */
package com.torleno.islearn.feature_notifications_new_impl.ui

import android.os.Bundle
import com.torleno.islearn.core_ui_kit.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_notifications_new_impl.R

class NotificationInfoBottomSheet: BaseBottomSheetDialogFragment(R.layout.fragment_notification_info) {

    override val backgroundType: BackgroundType = BackgroundType.WITH_SWIPE

    companion object {
        private const val ARG_NOTIFICATION_ID = "arg_notification_id"

        fun newInstance(id: Long): NotificationInfoBottomSheet {
            val fragment = NotificationInfoBottomSheet()
            // Fragment arguments are restored when Android recreates the fragment, so the id
            // outlives configuration changes.
            fragment.arguments = Bundle().apply {
                putLong(ARG_NOTIFICATION_ID, id)
            }
            return fragment
        }
    }
}
