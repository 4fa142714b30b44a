/*
 * Takes an incoming notification, checks whether the user's settings allow it, and then publishes
 * a UI event for it. handle stores the type and id and returns whether the matching feature is
 * enabled. A later checkState reads the stored type and emits either a birthday greeting or
 * Disabled; for a profile form it also opens the form. hideGreetingCard emits a hide event and
 * clears the type, so later checks emit Disabled. The event flow replays its latest value to new
 * collectors and starts as Disabled.
 */
package com.torleno.islearn.feature_notifications_new_impl.presentation.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.corefeature.feature.IFeatureEventProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler
import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler
import com.torleno.islearn.feature_notifications_new_api.INotificationInfoPushHandler
import com.torleno.islearn.feature_notifications_new_api.NotificationType
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@FeatureScope
class NotificationFeatureHandler @Inject constructor(
    private val userProvider: IUserProvider,
    private val profileFormFeatureHandler: IProfileFormPushFeatureHandler
) : IFeatureEventProvider, INotificationInfoPushHandler, IBirthdayFeatureHandler {

    override val event: SharedFlow<IFeatureEvent>
        get() = mutableEvent.asSharedFlow()

    /**
     * replay = 1 lets a collector that subscribes late still receive the current state.
     */
    private val mutableEvent: MutableSharedFlow<IFeatureEvent> = MutableSharedFlow(replay = 1)

    private var notificationId: Long? = 0L
    private var notificationType: NotificationType? = null

    init {
        // With no collectors and a free replay slot, tryEmit does not fail, so the flow starts as
        // Disabled.
        mutableEvent.tryEmit(IFeatureEvent.Disabled)
    }

    override suspend fun checkState() {
        // With no stored type, emits Disabled and returns early.
        when (notificationType ?: run {
            mutableEvent.emit(IFeatureEvent.Disabled)
            return@checkState
        }) {
            NotificationType.BIRTHDAY_GREETING -> {
                mutableEvent.emit(NotificationEvent.ShowBirthdayGreeting)
            }
            NotificationType.NEW_EMPLOYEE_PROFILE_FORM -> {
                mutableEvent.emit(IFeatureEvent.Disabled)
                // The type is cleared only by the callback given to show; until then, each
                // checkState opens the form again.
                profileFormFeatureHandler.show {
                    notificationType = null
                }
            }
            else -> mutableEvent.emit(IFeatureEvent.Disabled)
        }
    }

    override suspend fun handle(notificationId: Long?, type: NotificationType): Boolean {
        // The type is stored even when the method returns false, so checkState acts on it anyway.
        this.notificationType = type
        this.notificationId = notificationId
        return when (type) {
            NotificationType.BIRTHDAY_GREETING -> userProvider.features.birthdaySettings.isCongratulationsEnabled
            NotificationType.NEW_EMPLOYEE_PROFILE_FORM -> {
                userProvider.features.newEmployeesSettings.profileFormStatus != NewEmployeesSettings.FormStatus.DISABLED
            }
            else -> false
        }
    }

    override fun cancel() = Unit

    override suspend fun hideGreetingCard() {
        mutableEvent.emit(NotificationEvent.HideBirthdayGreeting)
        notificationType = null
    }
}
