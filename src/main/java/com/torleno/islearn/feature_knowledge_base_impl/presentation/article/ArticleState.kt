/*
 * Article screen state: the material id, an optional URL, the current screen phase and an optional
 * block key that is appended as a URL fragment.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.article

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

data class ArticleState(
    val id: MaterialId,
    val url: String?,
    val screen: Screen,
    val blockKey: String? = null
) {
    /**
     * For url "a/b" and key "k" this yields "a/b#k"; a null URL or a blank key returns url
     * unchanged.
     */
    fun getUrlWithAnchor(): String? =
        if (url != null && !blockKey.isNullOrBlank()) "$url#$blockKey" else url

    enum class Screen {
        INIT,
        CONTENT,
        SERVER_ERROR,
        NO_INTERNET,
        LOADING_LINK,
        NOT_FOUND,
        NO_ACCESS
    }

    companion object {
        fun default() = ArticleState(MaterialId(""), null, Screen.INIT)
    }
}
