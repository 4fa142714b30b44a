/*
 * Tag-based helpers for a FragmentManager. A tag check prevents adding or showing a duplicate.
 * Removing or dismissing by tag does nothing when no fragment matches. Transactions go through
 * commit(), so they run asynchronously.
 */
package com.torleno.islearn.coreui.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

fun FragmentManager.contains(tag: String): Boolean {
    return findFragmentByTag(tag) != null
}

fun FragmentManager.dismiss(tag: String) {
    // A fragment with the tag that is not a DialogFragment is ignored.
    val fragment = findFragmentByTag(tag) as? DialogFragment
    fragment?.dismiss()
}

fun FragmentManager.tryShow(fragment: DialogFragment, tag: String) {
    if (!contains(tag)) {
        fragment.show(this, tag)
    }
}

fun FragmentManager.remove(tag: String) {
    // The transaction is committed even when no fragment matches, in which case it is empty.
    beginTransaction().apply {
        findFragmentByTag(tag)?.let {
            remove(it)
        }
    }.commit()
}

fun FragmentManager.addIfNotExist(@IdRes containerId: Int, fragment: Fragment, tag: String) {
    if (!contains(tag)) {
        beginTransaction().apply {
            add(containerId, fragment, tag)
        }.commit()
    }
}

fun FragmentManager.addIfNotExistWithBackStack(@IdRes id: Int, fragment: Fragment, tag: String) {
    if (!contains(tag)) {
        beginTransaction().apply {
            add(id, fragment, tag)
            addToBackStack(tag)
        }.commit()
    }
}

fun FragmentManager.get(tag: String): Fragment? = findFragmentByTag(tag)

/**
 * Takes the first entry of the manager's fragment list. An empty list passes null to
 * asBaseFragmentOrNull.
 */
val FragmentManager.visibleFragment: BaseFragment?
    get() = fragments.firstOrNull().asBaseFragmentOrNull()
