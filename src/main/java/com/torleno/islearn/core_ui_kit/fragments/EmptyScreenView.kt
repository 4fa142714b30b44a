/*
 * Shows either a loading spinner or an error panel, both inflated from lay_error into this
 * FrameLayout. The two public error states differ only in picture and message and share
 * setErrorState. Each call swaps in its own retry callback. Every state method sets the progress
 * bar and the error panel to opposite visibility.
 */
package com.torleno.islearn.core_ui_kit.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreres.R as CoreR

/**
 * A screen-sized placeholder: a progress bar while loading, or an error with a retry button.
 */
class EmptyScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Must stay above the view properties. Kotlin runs initializers in source order, and
     * findViewById before inflation would return null and fail the non-null types.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lay_error, this, true)
    }

    private val mProgressBar: View = findViewById(R.id.progressBar)
    private val mErrorLayout: View = findViewById(R.id.errorLayout)
    private val mErrorImage: ImageView = findViewById(R.id.errorImage)
    private val mErrorText: TextView = findViewById(R.id.errorText)
    private val mTryAgainButton: Button = findViewById(R.id.tryAgainButton)

    fun setLoadingState() {
        mProgressBar.isVisible = true
        mErrorLayout.isVisible = false
    }

    fun setServerErrorState(isEmptyImageEnabled: Boolean, onRefresh: () -> Unit) = setErrorState(
        isEmptyImageEnabled, R.drawable.ic_empty_image_error_server_connection, CoreR.string.server_error, onRefresh
    )

    fun setNoInternetState(isEmptyImageEnabled: Boolean, onRefresh: () -> Unit) = setErrorState(
        isEmptyImageEnabled, R.drawable.ic_empty_image_error_no_internet, CoreR.string.no_internet_connection, onRefresh
    )

    private fun setErrorState(
        isEmptyImageEnabled: Boolean,
        @DrawableRes imageRes: Int,
        @StringRes textRes: Int,
        onRefresh: () -> Unit
    ) {
        mProgressBar.isVisible = false
        mErrorLayout.isVisible = true
        // The flag hides only the picture; the message and button keep their own visibility.
        mErrorImage.isVisible = isEmptyImageEnabled
        mErrorImage.setImageResource(imageRes)
        mErrorText.setText(textRes)
        mTryAgainButton.setText(CoreR.string.try_again)
        // This replaces any earlier listener, so only the latest onRefresh runs on a tap.
        mTryAgainButton.setOnClickListener { onRefresh() }
    }
}
