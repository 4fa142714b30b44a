package com.torleno.islearn.coreui.viewmodel.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    private lateinit var mReduce: (Result) -> Unit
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

    abstract suspend fun execute(action: Action, getState: () -> State)

    protected fun reduce(result: Result) = mReduce(result)

    /**
     * [reduce] from work running off the main thread, where the store's state is kept.
     */
    protected suspend fun reduceSuspend(result: Result) = withContext(Dispatchers.Main.immediate) { reduce(result) }

    protected fun event(event: Event) = mEvent(event)
}
