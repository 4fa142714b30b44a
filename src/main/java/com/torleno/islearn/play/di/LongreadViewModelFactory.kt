/*
 * Builds a LongreadViewModel for one piece of longread content from the injected collaborators,
 * the per-call view data, and a messages string chosen by the user's preferred API version.
 */
package com.torleno.islearn.play.di

import android.content.Context

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presentation.longread.LongreadViewModel

import javax.inject.Inject

class LongreadViewModelFactory @Inject constructor(
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val downloadFile: DownloadFileUseCase,
    private val fileOpener: IFileOpener,
    private val context: Context,
    private val userProvider: IUserProvider,
    private val playInteractorFactory: IPlayInteractorFactory,
) {
    fun get(viewData: LongreadViewData): LongreadViewModel {
        // The user is read on every get call, so the version check uses whoever is current when
        // the view model is created.
        val user = userProvider.getUser()
        // The factory itself is passed on as the interactor argument; no interactor is created
        // here.
        val playInteractor = playInteractorFactory

        // For MAPIVersion V_3_1 or newer, the string comes from the shared current_locale
        // resource; for anything older, it comes from the feature's own
        // longread_messages_local_v1. For example, a user on V_3_1 gets current_locale, while a
        // user on an earlier version gets the local string.
        val longreadMessages = when (user.preferredMAPIVersion >= MAPIVersion.V_3_1) {
            true -> context.getString(R.string.current_locale)
            false -> context.getString(com.torleno.islearn.play.R.string.longread_messages_local_v1)
        }

        return LongreadViewModel(
            playInteractor,
            viewData,
            user,
            longreadMessages,
            incCompletedCourseCount,
            downloadFile,
            fileOpener,
        )
    }
}
