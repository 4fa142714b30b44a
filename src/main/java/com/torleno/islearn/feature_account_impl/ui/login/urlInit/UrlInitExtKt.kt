/*
 * Extension builders on UrlInitFragment that create, but do not show, two alert dialogs from the
 * fragment's context. One says two-factor authentication requires signing in again and has a
 * single OK button. The other reports a deprecated app version, and its confirm button opens the
 * app's store page.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.coreutils.intent.getAppGooglePlayMarketIntent
import com.torleno.islearn.coreutils.intent.getAppGooglePlayMarketIntentForWeb
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment

fun UrlInitFragment.createTwoFactorRequiredDialog(): AlertDialog = BaseAlertDialog.Builder(requireContext())
        .setMessage(R.string.two_factor_auth_error_required_relogin_dialog_message)
        .setPositiveButton(com.torleno.islearn.coreres.R.string.ok)
        .create()

fun UrlInitFragment.createApiErrorDialog(): AlertDialog =
        BaseAlertDialog.Builder(requireContext())
                .setMessage(R.string.api_error_deprecated_app_description)
                .setPositiveButton(R.string.api_error_deprecated_app_submit_button) {
                    val applicationPackageName = requireContext().applicationContext.packageName
                    // Strips a trailing ".release", so "x.release" becomes "x"; a package name
                    // without that suffix passes through unchanged.
                    val packageName = applicationPackageName.removeSuffix(".release")
                    // Falls back to the web version of the store when the market app can't be opened
                    try {
                        requireContext().startActivity(
                                getAppGooglePlayMarketIntent(packageName = packageName)
                        )
                    } catch (e: Exception) {
                        try {
                            requireContext().startActivity(
                                    getAppGooglePlayMarketIntentForWeb(packageName = packageName)
                            )
                        } catch (e: Exception) {
                            // If neither intent can be started, the failure is only printed and
                            // nothing else happens.
                            e.printStackTrace()
                        }
                    }
                }
                .setNegativeButton(R.string.api_error_deprecated_app_cancel_button)
                .create()
