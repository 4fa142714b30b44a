package com.torleno.islearn.feature_account_impl.debug

/**
 * Portal addresses offered to a debug build's URL chooser, by group.
 */
data class DebugUrls(
    val gli: List<String>,
    val other: List<String>,
    val colored: List<ColoredUrl>,
    val ru: List<String>,
    val eu: List<String>,
    val com: List<String>,
    val old: List<String>,
    val stages: List<String>
) {
    data class ColoredUrl(val url: String, val color: Int, val name: String)

    companion object {
        fun empty() = DebugUrls(listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
    }
}
