package com.torleno.islearn.coreui.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Returns ViewModel from view model store.
 */
inline fun <reified T : ViewModel> FragmentActivity.getViewModel(): T {
    // Returns the instance already kept for this activity, or creates one with the default
    // factory.
    return ViewModelProvider(this)[T::class.java]
}

/**
 * Returns ViewModel from view model store if exists or creates and keeps new one
 *
 * @param factory to provide instance of view model
 */
inline fun <reified T : ViewModel> FragmentActivity.getViewModel(
    crossinline factory: () -> T,
): T =
    ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
        // Only called when no instance of T is stored yet. Later calls return the stored one and
        // ignore factory.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast holds because the provider is only asked for T::class.java.
            return factory() as T
        }
    })[T::class.java]

/**
 * Returns ViewModel from view model store.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(): T {
    return ViewModelProvider(this)[T::class.java]
}

/**
 * Returns ViewModel.
 */
inline fun <reified T : ViewModel> Fragment.getFragmentViewModel(): T? {
    // Scoped to the parent fragment; null when this fragment has no parent.
    return parentFragment?.let {
        ViewModelProvider(it)[T::class.java]
    }
}

/**
 * Returns ViewModel.
 */
inline fun <reified T : ViewModel> Fragment.getParentFragmentViewModel(): T {
    // Throws IllegalStateException when there is no parent fragment.
    return ViewModelProvider(requireParentFragment())[T::class.java]
}

/**
 * Returns ViewModel from view model store.
 */
inline fun <reified T : ViewModel> Fragment.getActivityViewModel(): T? {
    // Shared with the hosting activity; null while detached.
    return activity?.let {
        ViewModelProvider(it)[T::class.java]
    }
}

/**
 * Returns ViewModel from view model store if exists and sets new one if not.
 *
 * @param factory to provide instance of view model
 */
inline fun <reified T : ViewModel> Fragment.getActivityViewModel(
    crossinline factory: () -> T,
): T {
    // requireActivity throws IllegalStateException when detached.
    return ViewModelProvider(
        requireActivity(),
        object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory() as T
            }
        },
    )[T::class.java]
}

/**
 * Returns ViewModel from view model store if exists and sets new one if not.
 *
 * @param factory to provide instance of view model
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(
    crossinline factory: () -> T,
): T =
    ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
        // Kept in this fragment's store, so factory runs once per fragment scope.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return factory() as T
        }
    })[T::class.java]
