/*
 * Exposes the number of unread conversations as an Observable stream of integers.
 */
package com.torleno.islearn.feature_messaging_impl.app.unreadConversation

import io.reactivex.Observable

interface IUnreadConversationCountQueryService {
    fun getUnreadConversationCountObservable(): Observable<Int>
}
