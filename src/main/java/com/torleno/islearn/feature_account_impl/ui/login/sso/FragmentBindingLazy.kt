package com.torleno.islearn.feature_account_impl.ui.login.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.feature_account_impl.databinding.FragmentLoginBySsoBinding
import kotlin.Lazy

/**
 * Кэширует ViewBinding фрагмента; кэш сбрасывается при уничтожении view фрагмента.
 *
 * @param fragment фрагмент, для которого производится кэширование.
 * @see FragmentLoginBySsoBinding.bind
 */
internal class FragmentBindingLazy(
    private val fragment: Fragment
) : Lazy<FragmentLoginBySsoBinding> {

    /** Кэшированный Binding. */
    private var mCached: FragmentLoginBySsoBinding? = null

    /** Следит за состоянием жизненного цикла для инвалидации кэша. */
    private val mObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Dropping the binding releases the destroyed view.
            mCached = null
        }
    }

    /** Создание и кэширование биндинга при обращении к нему. */
    override val value: FragmentLoginBySsoBinding
        get() = mCached ?: run {
            // Throws if read before the view exists or after it is destroyed.
            val view = fragment.requireView()
            FragmentLoginBySsoBinding.bind(view).also { binding ->
                fragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
                mCached = binding
            }
        }

    /** Возвращает признак наличия кэша. */
    override fun isInitialized(): Boolean = mCached != null
}
