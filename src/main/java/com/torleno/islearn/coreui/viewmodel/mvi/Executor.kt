package com.torleno.islearn.coreui.viewmodel.mvi

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the actions of a [Store]: the side effects, then [reduce] with their results and [event]
 * for one-shot events. The store binds it before the first action.
 */
abstract class Executor<Action : Any, State : Any, Result : Any, Event : Any> {

    /**
     * The store's scope: work launched here is cancelled with the store.
     */
    protected lateinit var coroutineScope: CoroutineScope
        private set

    /**
     * Until the store binds it there is no state: a result reduced before (a cache cleared at
     * sign-in, before the screen was ever opened) changes nothing.
     */
    private var mReduce: (Result) -> Unit = {}
    private lateinit var mEvent: (Event) -> Unit

    internal fun bind(scope: CoroutineScope, reduce: (Result) -> Unit, event: (Event) -> Unit) {
        coroutineScope = scope
        mReduce = reduce
        mEvent = event
        onInit()
    }

    /**
     * Called once, when the store is created.
     */
    open fun onInit() = Unit

    /**
     * Called once, when the store is cleared.
     */
    open fun onDispose() = Unit

    abstract suspend fun execute(action: Action, getState: () -> State)

    internal fun reduce(result: Result) = mReduce(result)

    /**
     * Like [reduce], for callers that go on reading the state it makes.
     */
    internal suspend fun reduceSuspend(result: Result) = mReduce(result)

    internal fun event(event: Event) = mEvent(event)
}
