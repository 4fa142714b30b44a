/*
 * Groups a comment date filter with emoji options. Each nested settings type offers default(),
 * which gives a zero-day restriction or a null emoji list.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class CommentsSettings(
    val filter: Filter,
    val emojiSettings: EmojiSettings,
) {
    data class Filter(
        val dateFilterRestrictionInDays: Long,
    ) {
        companion object {
            fun default() = Filter(0)
        }
    }

    data class EmojiSettings(
        val availableTypes: List<EmojiType>?,
    ) {
        companion object {
            fun default() = EmojiSettings(null)
        }
    }

    /**
     * Each emoji type carries a lowercase string id equal to its name.
     */
    enum class EmojiType(val id: String) {
        ANGRY("angry"),
        HEART("heart"),
        CLAPS("claps"),
        LAUGH("laugh"),
        CRY("cry")
    }
}
