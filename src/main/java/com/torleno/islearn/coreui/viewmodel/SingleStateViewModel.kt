/*
 * Base ViewModel that keeps one state value in LiveData plus a separate stream of one-shot events.
 * New states are built by applying a modifier to the current value. Events pass through
 * `SingleLiveEvent`. When the ViewModel is cleared, it destroys the `WebViewStorage` entry keyed
 * by the concrete class name.
 */
package com.torleno.islearn.coreui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreutils.uiLazy

abstract class SingleStateViewModel<TState : Any, TEvent : Any>(initialState: TState) : ViewModel() {

    private val mState: MutableLiveData<TState> = MutableLiveData(initialState)
    /**
     * Only the read-only type is exposed, so outside code must go through `modifyState`.
     */
    val state: LiveData<TState> by uiLazy { mState }
    private val mEvent: SingleLiveEvent<TEvent> = SingleLiveEvent()
    val event: LiveData<TEvent> by uiLazy { mEvent }

    protected fun modifyState(state: TState) {
        this.modifyState { state }
    }

    /**
     * The modifier gets the state both as receiver and as argument: `{ copy(...) }` and
     * `{ it.copy(...) }` read alike.
     */
    fun modifyState(modifier: TState.(TState) -> TState) {
        // `setValue` must run on the main thread; use `postModifyState` from other threads.
        mState.value = mState.value?.let { it.modifier(it) }
    }

    protected fun postModifyState(modifier: TState.(TState) -> TState) {
        // The current value is read now, not when the post is delivered, so two quick posts both
        // start from the same old state and the later one wins.
        mState.postValue(mState.value?.let { it.modifier(it) })
    }

    fun event(eventBuilder: () -> TEvent) {
        mEvent.invoke(eventBuilder())
    }

    fun event(event: TEvent) {
        this.event { event }
    }

    val CurrentState: TState
        get() = state.value!!

    override fun onCleared() {
        // The key is the subclass's KClass string, so all instances of one subclass share it.
        WebViewStorage.destroy(this::class.toString())
        super.onCleared()
    }
}
