/*
 * Base bottom sheet fragment that inflates the layout a subclass names and lets subclasses observe
 * LiveData bound to the fragment's view lifecycle.
 */
package com.torleno.islearn.coreui.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater
        .inflate(getLayoutRes(), container, false)

    /**
     * Uses viewLifecycleOwner, so it must be called between onCreateView and onDestroyView, and
     * observers stop when the view is destroyed. Null values are dropped and never reach action.
     */
    protected fun <TValue> LiveData<TValue>.viewObserveWith(action: (value: TValue) -> Unit) {
        this.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                action.invoke(it)
            }
        })
    }
}
