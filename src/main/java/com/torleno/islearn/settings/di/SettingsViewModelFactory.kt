/*
 * Creates the SettingsViewModel for SettingsFragment through a ViewModelProviders factory. The
 * factory supplies an analytics logger, the getInteractor function reference and a callback that
 * opens an email from the fragment. The view model later calls getInteractor with its presenter.
 * getInteractor reads SettingsDiCompanion to build a SettingsUseCase, whose
 * FeedbackEmailRepository carries an app, device and account info block, and wraps it in a
 * SettingsInteractor. Everything here depends on SettingsDiCompanion.init having run first.
 */
package com.torleno.islearn.settings.di

import android.content.pm.PackageInfo
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.coreutils.packageInfo
import com.torleno.islearn.settings.domain.FeedbackEmailRepository
import com.torleno.islearn.settings.domain.ISettingsPresenter
import com.torleno.islearn.settings.domain.ISettingsUseCase
import com.torleno.islearn.settings.domain.SettingsUseCase
import com.torleno.islearn.settings.interactors.SettingsInteractor
import com.torleno.islearn.settings.ui.SettingsFragment
import com.torleno.islearn.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlin.text.trimIndent
import org.jetbrains.anko.support.v4.email

internal fun SettingsFragment.getViewModel() = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
    // Builds a SettingsViewModel whatever modelClass is passed; the get call below asks for
    // exactly that class.
    override fun <U : ViewModel?> create(modelClass: Class<U>): U {
        val logger = FirebaseAnalyticsLogger(SettingsDiCompanion.applicationContext)
        return SettingsViewModel(::getInteractor, logger, { feedbackEmail ->
            try {
                // Any exception while starting the email is logged through the analytics logger
                // and not rethrown to the view model.
                email(feedbackEmail.email, feedbackEmail.subject, feedbackEmail.text)
            } catch (e: Exception) {
                logger.log(e)
            }
        }) as U
    }
}).get(SettingsViewModel::class.java)

private fun getInteractor(presenter: ISettingsPresenter) : SettingsInteractor {
    val account = SettingsDiCompanion.accountProvider.getAccount()
    val info: PackageInfo? = SettingsDiCompanion.applicationContext.packageInfo()
    // trimIndent strips the shared indentation. A null versionName gives the line "version: Not
    // recognized", and the appended "\n\n" leaves a blank line after the block.
    val feedbackEmailInfo = """
        version: ${info?.versionName ?: "Not recognized"}
        device: ${Build.MODEL ?: "Not recognized"}
        account: ${account.accountUrl}
        os: Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})
    """.trimIndent() + "\n\n"

    // getAccount is called again here and for the repository below, so each call goes through the
    // account provider separately.
    val isuc: ISettingsUseCase = SettingsUseCase(
            SettingsDiCompanion.accountProvider.getAccount(),
            SettingsDiCompanion.contentRepository,
            FeedbackEmailRepository(
                    SettingsDiCompanion.accountProvider.getAccount(),
                    feedbackEmailInfo,
                    FirebaseAnalyticsLogger(SettingsDiCompanion.applicationContext)
            ),
            presenter,
            SettingsDiCompanion.logoutUseCase
    )

    // The interactor is handed Dispatchers.Default.
    return SettingsInteractor(isuc, Dispatchers.Default)
}
