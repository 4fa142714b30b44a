/*
 * Supplies the body for an Anko alert builder that shows a list of debug URLs. Picking a URL fills
 * the fragment's account URL field and submits it.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.feature_account_impl.R

import kotlinx.android.synthetic.main.fragment_url_init.*

import org.jetbrains.anko.AlertBuilder

/**
 * Fills the debug URL chooser dialog with the list of predefined URLs.
 */
private class DebugUrlsChooserDialogBuilder(
    private val fragment: UrlInitFragment
) : (AlertBuilder<out AlertDialog>) -> Unit {
    override fun invoke(builder: AlertBuilder<out AlertDialog>) {
        builder.customView =
            LayoutInflater.from(fragment.context).inflate(R.layout.dialog_debug_urls_chooser, null).apply {
                // The chosen URL is written into the field and then submitted by a simulated
                // click. This sends it through the same enter-button listener, and so the same
                // onInitializeUrl call, as a typed URL.
                findViewById<RecyclerView>(R.id.recyclerView).adapter = DebugUrlsChooserAdapter {
                    fragment.mDebugUrlChooserAlertDialog?.dismissOnDestroy()

                    fragment.accountUrl.setText(it)
                    fragment.enterAccountUrlButton.performClick()
                }
            }
        // Cancelling without a choice also calls dismissOnDestroy on the held chooser dialog.
        builder.onCancelled {
            fragment.mDebugUrlChooserAlertDialog?.dismissOnDestroy()
        }
    }
}
