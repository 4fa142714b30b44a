/*
 * Keeps the news-comments filter and emoji choice as flat values behind the CommentsSettings
 * domain types. The filter is reduced to its day restriction (a Long), and the emoji settings to a
 * set of emoji type ids; each is held in a property backed by DelegatesExt.preference. The getters
 * build new domain objects from these raw values on every read, so changing a returned object has
 * no effect until it is assigned back. reset writes the defaults through the same setters.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.CommentsSettings
import com.torleno.islearn.feature_account_api.domain.settings.INewsCommentsSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class NewsCommentsSettings @Inject constructor(context: Context) : INewsCommentsSettings {

	/**
	 * Assigns through the public setters, so the defaults are converted exactly like any other
	 * value.
	 */
	override fun reset() {
		filter = CommentsSettings.Filter.default()
		emojiSettings = CommentsSettings.EmojiSettings.default()
	}

	/**
	 * Reading never returns a stored object; it maps the stored ids back to EmojiType values
	 * through restoreEmojiTypes.
	 */
	override var emojiSettings: CommentsSettings.EmojiSettings
		set(value) {
			// A null availableTypes is stored as an empty set, so it reads back as an empty list,
			// not null. Duplicate ids collapse in toSet.
			mEmojiSettings = value.availableTypes?.map { it.id }?.toSet() ?: setOf()
		}
		get() = CommentsSettings.EmojiSettings(restoreEmojiTypes(mEmojiSettings))

	override var filter: CommentsSettings.Filter
		set(value) {
			// Only dateFilterRestrictionInDays is kept; the getter rebuilds a Filter from this
			// single number.
			mFilter = value.dateFilterRestrictionInDays
		}
		get() = CommentsSettings.Filter(mFilter)

	/**
	 * Reads as an empty set, meaning no emoji types, until something is written.
	 */
	private var mEmojiSettings: Set<String> by DelegatesExt.preference(
		context = context,
		name = NEWS_COMMENTS_EMOJI_SETTINGS,
		default = setOf()
	)

	/**
	 * Reads as 0 until a filter is assigned.
	 */
	private var mFilter: Long by DelegatesExt.preference(
		context = context,
		name = NEWS_COMMENTS_FILTER_RESTRICTION_IN_DAYS,
		default = 0)

	/**
	 * The result follows the declaration order of EmojiType.values(), not the order of the stored
	 * set, and ids matching no type are skipped. For example, a set holding the ids of types B and
	 * A plus an unknown id, with A declared before B, gives [A, B].
	 */
	private fun restoreEmojiTypes(availableEmojiTypesStrings: Set<String>): List<CommentsSettings.EmojiType> {
		val defaultTypes = ArrayList<CommentsSettings.EmojiType>()
		CommentsSettings.EmojiType.values().forEach { type ->
			if (availableEmojiTypesStrings.contains(type.id)) {
				defaultTypes.add(type)
			}
		}
		return defaultTypes
	}

	companion object {
		private const val NEWS_COMMENTS_FILTER_RESTRICTION_IN_DAYS =
			"NEWS_COMMENTS_FILTER_RESTRICTION_IN_DAYS"
		private const val NEWS_COMMENTS_EMOJI_SETTINGS =
			"NEWS_COMMENTS_EMOJI_SETTINGS"
	}
}
