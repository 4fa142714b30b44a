/*
 * Keeps one screen state in two holders, a Compose State for composables and a LiveData for
 * observers, and sends one-off events through a SingleLiveEvent. Subclasses change state only
 * through modifyState, which writes both holders, and read it back through currentState.
 */
package com.torleno.islearn.core_ui_kit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreui.viewmodel.invoke

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

abstract class ComposeSingleStateViewModel<TState : Any, TEvent : Any>(
    initialState: TState
) : ViewModel() {
    /**
     * The lazy delegate defers reading the private holders until first access, after the
     * constructor has set them; a plain initializer here would run before those fields exist.
     */
    val state: State<TState> by lazy(LazyThreadSafetyMode.NONE) { mComposeState }
    val simpleState: LiveData<TState> by lazy(LazyThreadSafetyMode.NONE) { mSimpleState }
    val event: LiveData<TEvent> by lazy(LazyThreadSafetyMode.NONE) { mEvent }

    private val mComposeState: MutableState<TState> = mutableStateOf(initialState)
    private val mSimpleState: MutableLiveData<TState> = MutableLiveData(initialState)
    private val mEvent: SingleLiveEvent<TEvent> = SingleLiveEvent()

    /**
     * The modifier runs once per holder, with receiver and argument being the same value, so it
     * should have no side effects; the LiveData write needs the main thread.
     */
    fun modifyState(modifier: TState.(TState) -> TState) {
        mComposeState.value = mComposeState.value.let { it.modifier(it) }
        mSimpleState.value = mSimpleState.value?.let { it.modifier(it) }
    }

    protected fun event(eventBuilder: () -> TEvent) {
        val event = eventBuilder()
        mEvent.invoke(event)
    }

    protected fun event(event: TEvent) {
        event { event }
    }

    protected fun currentState(): TState = state.value

    override fun onCleared() {
        // The key is the string form of the runtime subclass's KClass, so every instance of one
        // subclass shares it.
        WebViewStorage.destroy(this@ComposeSingleStateViewModel::class.toString())
        super.onCleared()
    }
}
