/*
 * Binds the fragment's current view to FragmentLoginByYandexIdBinding on first access and caches
 * the result. It also registers an observer on the view lifecycle, so the cache is cleared at
 * ON_DESTROY and the next access binds the new view.
 */
package com.torleno.islearn.feature_account_impl.ui.login.yandexId

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_account_impl.databinding.FragmentLoginByYandexIdBinding

class LoginByYandexIdAuthFlowBindingLazy(private val fragment: Fragment) : Lazy<FragmentLoginByYandexIdBinding> {
    private var mCached: FragmentLoginByYandexIdBinding? = null

    private val mObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            mCached = null
        }
    }

    override val value: FragmentLoginByYandexIdBinding
        get() {
            var cached = mCached
            if (cached == null) {
                // requireView throws if this is read before the view exists or after it is gone.
                cached = FragmentLoginByYandexIdBinding.bind(fragment.requireView())
                // The observer is added only when a new binding is created, and each new view has
                // its own view lifecycle.
                fragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
                mCached = cached
            }
            return cached
        }

    override fun isInitialized() = mCached != null
}
