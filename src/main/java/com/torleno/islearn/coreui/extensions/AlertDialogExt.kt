/*
 * Each helper clears the dismiss listener before dismissing, so teardown does not fire dismiss
 * callbacks. The AlertDialog variant waits until its lifecycle reaches ON_DESTROY.
 */
package com.torleno.islearn.coreui.extensions

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.bottomsheet.BottomSheetDialog

fun android.app.Dialog.dismissOnDestroy() {
    setOnDismissListener(null)
    dismiss()
}

fun BottomSheetDialog.dismissOnDestroy() {
    setOnDismissListener(null)
    dismiss()
}

fun PopupMenu.dismissOnDestroy() {
    setOnDismissListener(null)
    dismiss()
}

@Suppress("UNUSED")
fun AlertDialog.dismissOnDestroy(lifecycle: Lifecycle): AlertDialog = apply {
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismissOnDestroy()
            }
        }
    )
}
