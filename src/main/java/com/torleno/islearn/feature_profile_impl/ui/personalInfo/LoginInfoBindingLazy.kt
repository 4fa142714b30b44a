/*
 * Lazily binds the fragment's current view to FragmentLoginInfoBinding on first read and caches
 * it. It also registers an observer on the view lifecycle that clears the cache on ON_DESTROY, so
 * a read after the view is recreated binds the new view.
 */
package com.torleno.islearn.feature_profile_impl.ui.personalInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_profile_impl.databinding.FragmentLoginInfoBinding

class LoginInfoBindingLazy(
    private val fragment: Fragment,
) : Lazy<FragmentLoginInfoBinding> {

    private var mCached: FragmentLoginInfoBinding? = null

    override val value: FragmentLoginInfoBinding
        get() = mCached ?: let {
            // requireView throws IllegalStateException when the fragment has no view, so value may
            // only be read while the view exists.
            val binding = FragmentLoginInfoBinding.bind(fragment.requireView())
            mCached = binding

            fragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
            binding
        }

    override fun isInitialized(): Boolean = mCached != null

    // Drops the cached binding once the view lifecycle is destroyed
    private val mObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            mCached = null
        }
    }

}
