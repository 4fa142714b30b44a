/*
 * States that CertificatesPreviewView.update draws: empty, or certificates with a count of unshown
 * ones and a tap callback.
 */
package com.torleno.islearn.feature_account_impl.ui.view

import com.torleno.islearn.feature_account_impl.ui.profileItems.ItemCertificatePreview

sealed class CertificatesPreviewViewState {
    object Empty : CertificatesPreviewViewState()
    class ShowCertificates(
        val certificates: List<ItemCertificatePreview>,
        val othersCount: Int,
        val onClickListener: () -> Unit
    ) :
        CertificatesPreviewViewState()
}
