/*
 * Broadcasts messaging events to observers: publish feeds a shared subject that observable
 * exposes.
 */
package com.torleno.islearn.feature_messaging_impl.app.eventDispatcher

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class MessagingEventDispatcher {

    /**
     * Keeps no replay, so observers only get events published after they subscribe.
     */
    private val mSubject = PublishSubject.create<MessagingEvent>()

    val observable: Observable<MessagingEvent> get() = mSubject

    fun publish(event: MessagingEvent) {
        mSubject.onNext(event)
    }
}
