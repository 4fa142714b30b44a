/*
 * Binds the fragment's current view to FragmentRecaptchaBinding on first access and caches the
 * result. An observer on the view lifecycle clears the cache at ON_DESTROY, so a recreated view is
 * bound again instead of reusing a stale binding.
 */
package com.torleno.islearn.feature_account_impl.ui.recaptcha

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_account_impl.databinding.FragmentRecaptchaBinding

class RecaptchaFragmentBindingLazy(private val fragment: Fragment) : Lazy<FragmentRecaptchaBinding> {
    private var mCached: FragmentRecaptchaBinding? = null

    private val mObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            mCached = null
        }
    }

    override val value: FragmentRecaptchaBinding
        get() {
            var cached = mCached
            if (cached == null) {
                // requireView throws if this is read before the view exists or after it is gone.
                cached = FragmentRecaptchaBinding.bind(fragment.requireView())
                fragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
                mCached = cached
            }
            return cached
        }

    /**
     * Returns false after ON_DESTROY until the next access binds again.
     */
    override fun isInitialized() = mCached != null
}
