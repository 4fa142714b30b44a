/*
 * Binds the bottom-sheet layout to the fragment's existing view on first read and caches the
 * result. The cache is cleared when the view lifecycle reaches ON_DESTROY, so a recreated view
 * gets a new binding.
 */
package com.torleno.islearn.core_ui_kit.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.core_ui_kit.databinding.FragmentWrapContentBottomSheetBinding

internal class WrapContentBottomSheetBindingLazy(private val fragment: Fragment) :
    Lazy<FragmentWrapContentBottomSheetBinding> {

    private var mCached: FragmentWrapContentBottomSheetBinding? = null

    private val mObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            mCached = null
        }
    }

    override val value: FragmentWrapContentBottomSheetBinding
        get() = mCached ?: run {
            FragmentWrapContentBottomSheetBinding.bind(fragment.requireView()).apply bind@{
                fragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
                mCached = this@bind
            }
        }

    /**
     * Returns false before the first read and again after the view is destroyed.
     */
    override fun isInitialized(): Boolean = mCached != null
}
