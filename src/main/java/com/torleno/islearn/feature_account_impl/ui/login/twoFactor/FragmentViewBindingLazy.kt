/*
 * Creates the code-confirmation binding on first read and caches it until the view lifecycle
 * reaches ON_DESTROY. A recreated view therefore gets a fresh binding instead of one tied to the
 * old view.
 */
package com.torleno.islearn.feature_account_impl.ui.login.twoFactor

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_account_impl.databinding.FragmentCodeConfirmationBinding

class FragmentViewBindingLazy(
    private val fragment: Fragment
) : Lazy<FragmentCodeConfirmationBinding> {

    private var mCached: FragmentCodeConfirmationBinding? = null

    // Drops the cached binding once the fragment's view is destroyed
    private val mObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            mCached = null
        }
    }

    override val value: FragmentCodeConfirmationBinding
        get() {
            var result = mCached
            if (result == null) {
                // requireView throws when no view exists, so value must only be read while the
                // view is alive.
                val view = fragment.requireView()
                result = FragmentCodeConfirmationBinding.bind(view)
                // The observer is attached to the view lifecycle rather than the fragment's own,
                // so clearing follows each view instance.
                fragment.viewLifecycleOwner.lifecycle
                    .addObserver(mObserver)
                mCached = result
            }
            return result
        }

    override fun isInitialized(): Boolean {
        // This is false before the first read and again after the view is destroyed.
        return mCached != null
    }
}
