/*
 * Lists the realtime channel messaging can use, with NOT_CONNECTED meaning none.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

enum class MessagingConnectionType {
    REALTIME_NOTIFICATIONS_V1,
    REALTIME_NOTIFICATIONS_V2,
    REALTIME_NOTIFICATIONS_V3,
    RECONNECTABLE_REFRESH_PRODUCER,
    NOT_CONNECTED,
}
