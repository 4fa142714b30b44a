package com.torleno.islearn.contentinfo.tools

/**
 * Контракт выключателя/включателя поддержки технологии просмотра PDF-документов штатными средствами
 * Android
 */
interface IPdfViewerFeatureToggle {
    /**
     * When false, PDF files open through the generic file opener instead.
     */
    val isEnabled: Boolean
}
