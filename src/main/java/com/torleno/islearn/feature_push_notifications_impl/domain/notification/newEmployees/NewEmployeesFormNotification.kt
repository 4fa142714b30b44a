/*
 * Describes the push inviting a user to fill in the new-employee profile form. It passes its type
 * to the PushNotification base, fixes the route to the NewEmployees screen, and reads the title
 * and message from string resources. Only userUid differs between instances.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.newEmployees

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class NewEmployeesFormNotification(
    override val userUid: String?,
) : PushNotification(type = PushNotificationType.Default.NEW_EMPLOYEE_PROFILE_FORM) {

    override val route = PushNotificationRoute.NewEmployees

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_new_employees_form_invitation_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.getString(R.string.push_notification_new_employees_form_invitation_message)
    }
}
