/*
 * A DialogFragment base that inflates layoutRes as its view and gives subclasses helpers that bind
 * LiveData and Flow to the view lifecycle rather than the fragment's. Because each helper reads
 * viewLifecycleOwner, it must be called while the view exists, for example from onViewCreated.
 */
package com.torleno.islearn.coreui.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseDialogFragment(@LayoutRes open val layoutRes: Int = 0) : DialogFragment() {
    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the dialog adds the view to its own window.
        return inflater.inflate(layoutRes, container, false)
    }

    @MainThread
    protected fun <TValue> LiveData<TValue>.viewObserveWith(action: (TValue) -> Unit) {
        // Null values are dropped, so action only sees non-null data.
        observe(viewLifecycleOwner) { value ->
            value?.let { action(it) }
        }
    }

    protected fun <TValue> Flow<TValue>.onEachWithViewLifecycle(block: suspend (value: TValue?) -> Unit): Job {
        val lifecycleOwner = viewLifecycleOwner
        val lifecycle = lifecycleOwner.lifecycle

        // Collects only while the view is at least STARTED, and the job ends when the view's
        // lifecycle scope is cancelled on destroy.
        return flowWithLifecycle(lifecycle)
            .onEach { block(it) }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    protected fun <TValue, TSubValue> LiveData<TValue>.render(
        mapper: (TValue) -> TSubValue,
        block: (TSubValue) -> Unit
    ) {
        // distinctUntilChanged makes block run only when the mapped value differs by equals from
        // the last one, and a null mapping is skipped.
        map(mapper)
            .distinctUntilChanged()
            .viewObserveWith {
                block(it)
            }
    }
}
