/*
 * Extension accessors that find the view with id expandableTextView in a fragment's view or an
 * activity, for Kotlin and Java callers.
 */
package com.torleno.islearn.coreui.ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torleno.islearn.coreui.R

/**
 * Throws if the fragment has no view yet or has lost it, because view!! forces non-null.
 */
val Fragment.exportedExpandableTextView: ExpandableTextView get() = this.view!!.findViewById<ExpandableTextView>(R.id.expandableTextView)

val FragmentActivity.exportedExpandableTextView: ExpandableTextView get() = this.findViewById<ExpandableTextView>(R.id.expandableTextView)

@JvmName("exportedExpandableTextViewOf")
fun Fragment.getExportedExpandableTextView(): ExpandableTextView = exportedExpandableTextView

@JvmName("exportedExpandableTextViewOf")
fun FragmentActivity.getExportedExpandableTextView(): ExpandableTextView = exportedExpandableTextView
