package com.torleno.islearn.corecontentui.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.ThrottleFirstUseCase
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider

/**
 * Shows an error as a toast, from any thread. Errors that come within two seconds of a shown one
 * are dropped, so a burst of failures shows one message; errors without a message show nothing.
 */
class ToastErrorPresenter(
    private val context: Context,
    dateProvider: IThreeTenDateProvider,
) : IErrorPresenter {
    private val throttle = ThrottleFirstUseCase(dateProvider)
    private val errorStrings by lazy { ErrorStrings(context.resources) }
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun showError(error: DomainError) {
        val text = errorStrings[error]
        if (text.isBlank()) return
        throttle(THROTTLE_MS) {
            mainHandler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        }
    }

    private companion object {
        const val THROTTLE_MS = 2_000L
    }
}
