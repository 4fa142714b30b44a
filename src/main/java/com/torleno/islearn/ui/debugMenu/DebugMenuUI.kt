/*
 * Extension functions on Context that build and immediately show the debug menu's AlertDialogs
 * from a DebugMenuState, reporting the user's choice through callbacks. The main dialog turns a
 * tap into a DebugMenuIntent, the MAPI dialog turns checkbox state into a contiguous list of
 * versions, and the user info dialog prints the account data as pretty-printed JSON. Each returned
 * dialog is already showing.
 */
package com.torleno.islearn.ui.debugMenu

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.GsonBuilder
import com.torleno.islearn.R
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreutils.packageInfo
import com.torleno.islearn.feature_account_impl.presentation.ApiErrorDialogViewModel
import com.torleno.islearn.presentation.debugMenu.DebugMenuIntent
import com.torleno.islearn.presentation.debugMenu.DebugMenuState

fun Context.renderMainState(
    state: DebugMenuState,
    onIntent: (DebugMenuIntent) -> Unit = {},
    onCancel: () -> Unit = {}
): AlertDialog {
    val menuItems = state.mainState.items
    // Titles are sorted for display, so a tapped index points into this array rather than into
    // menuItems; the click handler maps it back by title, and when titles repeat the first
    // matching pair wins.
    val menuTitles = menuItems.map { it.first }.sorted().toTypedArray()
    return AlertDialog.Builder(this)
        .setTitle("Debug menu (${getVersionString()})")
        .setItems(menuTitles) { _, index ->
            val intent = menuItems.firstOrNull { it.first == menuTitles[index] }
            intent?.second?.let(onIntent)
        }
        .setOnCancelListener { onCancel() }
        .show()
}

fun Context.renderMAPIVersionSettings(
    state: DebugMenuState,
    onSelect: (List<MAPIVersion>) -> Unit,
    onCancel: () -> Unit
): AlertDialog {
    val layout =
        LayoutInflater.from(this).inflate(R.layout.dialog_debug_mapi_version_settings, null)
    layout.findViewById<Button>(R.id.resetButton).setOnClickListener {
        layout.findViewById<CheckBox>(R.id.version30).isChecked = false
        layout.findViewById<CheckBox>(R.id.version31).isChecked = false
        layout.findViewById<CheckBox>(R.id.version32).isChecked = false
        layout.findViewById<CheckBox>(R.id.version33).isChecked = false
        // Reset reports an empty selection at once, without waiting for Save.
        onSelect(emptyList())
    }
    layout.findViewById<Button>(R.id.saveButton).setOnClickListener {
        val list = mutableListOf<MAPIVersion>()
        if (layout.findViewById<CheckBox>(R.id.version30).isChecked) {
            list.add(MAPIVersion.V_3_0)
        }
        if (layout.findViewById<CheckBox>(R.id.version31).isChecked) {
            list.add(MAPIVersion.V_3_1)
        }
        if (layout.findViewById<CheckBox>(R.id.version32).isChecked) {
            list.add(MAPIVersion.V_3_2)
        }
        if (layout.findViewById<CheckBox>(R.id.version33).isChecked) {
            list.add(MAPIVersion.V_3_3)
        }
        // Example: if the checked versions have ordinals 1 and 3, min becomes 1 and max becomes 3,
        // so the result holds the values at ordinals 1, 2 and 3.
        val versions = if (list.isEmpty()) {
            emptyList()
        } else {
            // Starting min at the last ordinal and max at 0 lets any checked version replace them.
            var minVersionIndex = MAPIVersion.values().size - 1
            var maxVersionIndex = 0
            for (selectedVersion in list) {
                if (selectedVersion.ordinal < minVersionIndex) {
                    minVersionIndex = selectedVersion.ordinal
                }
            }
            for (selectedVersion in list) {
                if (selectedVersion.ordinal > maxVersionIndex) {
                    maxVersionIndex = selectedVersion.ordinal
                }
            }

            // Every version between the lowest and the highest checked one is included
            (minVersionIndex..maxVersionIndex).map { MAPIVersion.values()[it] }
        }
        onSelect(versions)
    }

    return AlertDialog.Builder(this)
        .setTitle("Change mobile API version")
        .setView(layout)
        .setOnCancelListener { onCancel() }
        .show()
}

fun Context.renderUserInfo(
    state: DebugMenuState,
    onCancel: () -> Unit = {}
): AlertDialog {
    val gson = GsonBuilder().setPrettyPrinting().create()
    val layout = LayoutInflater.from(this).inflate(R.layout.dialog_debug_user_info, null)
    // Serializes the whole account data object with Gson, so every field Gson picks up appears in
    // the dialog.
    layout.findViewById<TextView>(R.id.text).text = gson.toJson(state.accountData)

    return AlertDialog.Builder(this)
        .setTitle("User info")
        .setView(layout)
        .setOnCancelListener { onCancel() }
        .show()
}

fun Context.renderApiErrorDialog(
    onCancel: () -> Unit = {}
): AlertDialog {
    return ApiErrorDialogViewModel().ApiErrorDialogFactory().createAlertDialog(this).also {
        it.setOnCancelListener { onCancel() }
        // onCancel is also tied to dismissal, so it runs whenever the dialog closes, not only on
        // cancel.
        it.setOnDismissListener { onCancel() }
    }.also { it.show() }
}

private fun Context.getVersionString(): String {
    val info = packageInfo()
    // A null packageInfo shows as "null, null", because Kotlin string templates print null as that
    // text.
    return "${info?.versionName}, ${info?.versionCode}"
}
