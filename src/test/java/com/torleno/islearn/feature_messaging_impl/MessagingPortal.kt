package com.torleno.islearn.feature_messaging_impl

import com.torleno.islearn.app.AppGraph
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingConnectionType
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_realtime_notifications_impl.domain.ConnectionState

/**
 * The user signs out at the end of a test, as a new process would have no app of this test. Messaging and the realtime
 * subscription of this test's app keep running in the sandbox (their scopes are never cancelled), follow the process's
 * foreground (ProcessLifecycleOwner) and ask the portal through the process's request manager (BasicApi), which is the
 * signed-in user's of the latest app: while its user is signed in, this app would connect to a later test's realtime
 * server, as that test's user, when that test's app comes to the foreground.
 */
internal fun AppGraph.signOutOfMessaging() {
    run { ILoginComponent.get().userRepository.logout() }
    app.idleUntil {
        IMessagingComponent.get().messagingConnectionTypeHandler.connectionType.value == MessagingConnectionType.NOT_CONNECTED &&
            IRealtimeNotificationComponent.get().subscription.state.value == ConnectionState.DISCONNECTED
    }
}
