package com.torleno.islearn.feature_knowledge_base_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ViewDownloadStateBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState

/**
 * A material's download on its row: the progress with a stop mark while it downloads, a mark
 * once it is in the downloads, nothing otherwise.
 */
class DownloadStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val mBinding = ViewDownloadStateBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(state: MaterialDownloadingState) = with(mBinding) {
        progress.isVisible = state is MaterialDownloadingState.Downloading
        stopMark.isVisible = state is MaterialDownloadingState.Downloading
        downloadedMark.isVisible = state is MaterialDownloadingState.Downloaded && state.visibleInDownloads
        if (state is MaterialDownloadingState.Downloading) progress.setProgress(state.percent)
    }
}
