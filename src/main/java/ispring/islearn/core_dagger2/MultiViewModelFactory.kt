/*
 * Finds a bound provider for the asked class: first by exact key, else the first entry whose class
 * is a subtype of it, in the map's iteration order.
 */
package ispring.islearn.core_dagger2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates the ViewModels that a feature component binds, each through its own provider.
 */
class MultiViewModelFactory(
    private val viewModelFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModelFactories[modelClass]
            ?: viewModelFactories.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        // The cast holds since the key equals modelClass or is a subtype of it.
        return provider.get() as T
    }
}
