/*
 * Turns domain content items into the rows of a content list. map decides the row order and any
 * extra rows, while toItem, toCourseItem, toCatalogCategoryItem and toRecentlyViewedCourseItem
 * build each row from the injected factories. mapSearchList sends untyped search results down the
 * same path, with no recently viewed row and no ratings. The pulse banner controller is asked
 * several times, so its canShow answer affects both the empty-list result and where the banner row
 * lands.
 */
package com.torleno.islearn.content_list_impl.presentation

import android.content.Context
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategory
import com.torleno.islearn.corecontent.domain.model.content.EnrollmentType
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontent.extensions.canLaunchImmediate
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_content_list_api.IBaseContentUiItem
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper
import javax.inject.Inject

class NewContentItemMapper @Inject constructor(
    private val learningTrackFeatureToggle: LearningTrackFeatureToggle,
    private val contentListViewStateFactory: ContentListViewStateFactory,
    private val learningTrackProgressFactory: LearningTrackProgressFactory,
    private val subtitleFactory: SubtitleFactory,
    private val uiContentListItemMapper: UIContentListItemMapper,
    private val thumbnailHelper: DefaultThumbnailHelper,
    private val context: Context,
    private val aBExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    private val pulseBannerExperimentController: IPulseBannerExperimentController,
) : ISearchContentItemMapper {

    /**
     * Catalog searches map as CATALOG and all others as ASSIGNED. Elements that are not
     * BaseContentItem are silently dropped.
     */
    override fun mapSearchList(isCatalog: Boolean, courses: List<Any>): List<IBaseContentUiItem> {
        return map(
            categoryType = if (isCatalog) CategoryType.CATALOG else CategoryType.ASSIGNED,
            courses = courses.filterIsInstance<BaseContentItem>(),
            isLastInProgressContentExists = false,
            ratingMap = emptyMap()
        )
    }

    /**
     * When isLastInProgressContentExists is true, the first course is treated as the recently
     * viewed one. ratingMap is keyed by item id.
     */
    fun map(
        categoryType: CategoryType,
        courses: List<BaseContentItem>,
        isLastInProgressContentExists: Boolean,
        ratingMap: Map<Long, Float>,
    ): List<ContentListItem> {
        // An empty assigned list can still show the pulse banner on its own. Any other empty list
        // maps to no rows.
        if (courses.isEmpty())
            return if (categoryType == CategoryType.ASSIGNED &&
                courses.isEmpty() &&
                pulseBannerExperimentController.canShow()
            ) {
                listOf(ContentListItem.Pulse)
            } else {
                emptyList()
            }
        val items = mutableListOf<ContentListItem>()
        var nonFilteredItems: List<BaseContentItem> = courses

        // The recently viewed row is taken only when the pulse banner is hidden. If the banner can
        // show, the first course stays in the normal list instead.
        if (isLastInProgressContentExists && pulseBannerExperimentController.canShow().not()) {
            items += toRecentlyViewedCourseItem(nonFilteredItems.first())
            // Dropping the first course keeps it from appearing twice.
            nonFilteredItems = nonFilteredItems.drop(1)
        }

        // Catalog courses map in their given order. Other categories split into required and
        // optional courses.
        val processedItems = when (categoryType) {
            CategoryType.CATALOG -> nonFilteredItems.map { toItem(it, categoryType, ratingMap) }
            else -> {
                // partition keeps the original order within each group, so required courses stay
                // in their given order and all come before the optional ones.
                val (requiredAssigns, optional) = nonFilteredItems.partition { it.userContentItem.enrollmentType == EnrollmentType.REQUIRED }
                // Required rows go straight into items, while this branch returns only the
                // optional rows. The banner goes before the first required course, so it is absent
                // when there are no required courses or the category is not ASSIGNED.
                requiredAssigns.forEachIndexed { index, baseContentItem ->
                    if (index == 0 && pulseBannerExperimentController.canShow() && categoryType == CategoryType.ASSIGNED) {
                        items += ContentListItem.Pulse
                    }
                    items += toItem(baseContentItem, categoryType, ratingMap)
                }

                val optionalItems = mutableListOf<ContentListItem>()
                if (optional.isNotEmpty()) {
                    // The optional section opens with a label row, which is left out when there
                    // are no optional courses.
                    optionalItems += ContentListItem.CatalogCoursesLabel
                    optionalItems += optional.map { toItem(it, categoryType, ratingMap) }
                }
                optionalItems
            }
        }

        // For example, ASSIGNED with the banner shown, two required courses and one optional
        // course gives Pulse, required 1, required 2, CatalogCoursesLabel, optional 1.
        items += processedItems
        return items
    }

    private fun toItem(
        item: BaseContentItem,
        categoryType: CategoryType,
        ratingMap: Map<Long, Float>
    ): ContentListItem {
        val userContentItem = item.userContentItem
        // Items with no entry in ratingMap rate as 0.
        val averageRating: Float = ratingMap[item.id] ?: 0f

        return when {
            // Categories become category rows only on phone layouts. On other layouts they reuse
            // the course row with the rating forced to 0.
            userContentItem is CatalogCategory && context.isPhoneLayout() -> {
                toCatalogCategoryItem(item)
            }

            userContentItem is CatalogCategory -> {
                toCourseItem(item, 0f, categoryType)
            }

            else -> toCourseItem(item, averageRating, categoryType)
        }
    }

    private fun toCatalogCategoryItem(item: BaseContentItem): ContentListItem.CatalogCategory {
        return ContentListItem.CatalogCategory(
            categoryId = item.userContentItem.id,
            title = item.userContentItem.title,
            defaultThumbnail = thumbnailHelper.getThumbnail(item.userContentItem.type),
            thumbnailUrl = item.userContentItem.thumbUrl,
            contentItem = item.userContentItem
        )
    }

    private fun toCourseItem(
        item: BaseContentItem,
        averageRating: Float,
        categoryType: CategoryType,
    ): ContentListItem.Course {
        // isLaunchButtonVisible needs three things: the experiment toggle, an item that can launch
        // immediately, and a non-catalog list.
        return ContentListItem.Course(
            uiItem = uiContentListItemMapper.map(item, averageRating),
            isLearningTracksEnabled = learningTrackFeatureToggle.isEnabled(),
            passingProgressViewState = contentListViewStateFactory.createPassingProgressState(item),
            statusViewState = contentListViewStateFactory.createStatusState(item),
            statusIconViewState = contentListViewStateFactory.createStatusIconState(item.userContentItem),
            learningTrackProgress = learningTrackProgressFactory.createFor(item),
            subtitle = subtitleFactory.createFor((item.userContentItem)),
            averageRating = averageRating,
            isLaunchButtonVisible = aBExperimentsFeatureToggleProvider.isStartOnCoursesListEnabled() && item.userContentItem.canLaunchImmediate() && categoryType != CategoryType.CATALOG,
        )
    }

    /**
     * Unlike toCourseItem, this row has no rating and no launch button, and its passing progress
     * is built from the user content item rather than the base item.
     */
    private fun toRecentlyViewedCourseItem(item: BaseContentItem): ContentListItem.RecentlyViewedCourse {
        return with(contentListViewStateFactory) {
            ContentListItem.RecentlyViewedCourse(
                uiItem = uiContentListItemMapper.map(item, 0f),
                isLearningTracksEnabled = learningTrackFeatureToggle.isEnabled(),
                passingProgressViewState = createPassingProgressState(item.userContentItem),
                statusViewState = createStatusState(item),
                statusIconViewState = createStatusIconState(item.userContentItem),
                learningTrackProgress = learningTrackProgressFactory.createFor(item),
                subtitle = subtitleFactory.createFor((item.userContentItem)),
            )
        }
    }
}
