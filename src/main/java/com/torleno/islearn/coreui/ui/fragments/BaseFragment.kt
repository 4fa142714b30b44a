/*
 * Inflates layoutRes without attaching it to the container. Each modifier's set runs after the
 * view is created and its reset runs before the view is destroyed. Subclasses get helpers that
 * observe LiveData and Flow only for the view's lifetime. The render helpers map the state to one
 * part and rebind only when that part changes.
 */
package com.torleno.islearn.coreui.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.torleno.islearn.coreui.ui.fragments.decorators.IFragmentViewModifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The layout is given in the constructor or by overriding [layoutRes].
 */
abstract class BaseFragment(@LayoutRes open val layoutRes: Int = 0) : Fragment() {

    /**
     * Applied while the view exists.
     */
    open val modifiers: List<IFragmentViewModifier> = emptyList()

    /**
     * Returns true when the fragment consumed the back press.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so modifiers see a created view. reset in onDestroyView runs before
        // super, while the view still exists.
        modifiers.forEach { it.set(this) }
    }

    override fun onDestroyView() {
        modifiers.forEach { it.reset(this) }
        super.onDestroyView()
    }

    @MainThread
    protected fun <TValue> LiveData<TValue>.viewObserveWith(action: (TValue) -> Unit) {
        // Null values are dropped, so a LiveData holding null never reaches action; renderNullable
        // wraps its values to get past this.
        observe(viewLifecycleOwner) { value ->
            value?.let { action(it) }
        }
    }

    protected fun <TValue> Flow<TValue>.onEachWithViewLifecycle(block: suspend (value: TValue) -> Unit): Job {
        // Read once when called, so this must be called while the view exists or
        // viewLifecycleOwner throws. Collection pauses below STARTED and ends with the view's
        // scope.
        val lifecycleOwner = viewLifecycleOwner
        return flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach { block(it) }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    protected fun <TValue, TSubValue> LiveData<TValue>.render(
        mapper: (TValue) -> TSubValue,
        block: (TSubValue) -> Unit
    ) {
        map(mapper)
            .distinctUntilChanged()
            .viewObserveWith {
                block(it)
            }
    }

    /**
     * Like [render], but a part that turns null is rendered too.
     */
    protected fun <TValue, TSubValue> LiveData<TValue>.renderNullable(
        mapper: (TValue) -> TSubValue?,
        block: (TSubValue?) -> Unit
    ) {
        // The wrapper makes a null part a non-null value that passes viewObserveWith. Data-class
        // equals still lets distinctUntilChanged drop repeats, so two Optional(null) values in a
        // row render once.
        map { Optional(mapper(it)) }
            .distinctUntilChanged()
            .viewObserveWith { block(it.value) }
    }

    private data class Optional<T>(val value: T?)
}
