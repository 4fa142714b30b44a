package com.torleno.islearn.corecontent

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ILaunchContentPresenter
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.model.HomeworkViewData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

/**
 * The app's legacy launch (issue 27's LaunchContentLegacyUseCase) as far as the info screens see
 * it: the catalog is asked for an item the learner is not enrolled in (on a worker thread, as the
 * request blocks), an assignment opens its attempt editor, anything else the course player, through
 * the screen's presenter.
 */
class LegacyLaunch(private val app: ContentPortal) : ILaunchContentLegacyUseCase {
    private var presenter: ILaunchContentPresenter? = null
    val launched = mutableListOf<ContentLaunchInfo>()

    override fun setPresenter(presenter: ILaunchContentPresenter?) {
        this.presenter = presenter
    }

    override fun launchContent(getContentInfo: () -> ContentLaunchInfo?) {
        val info = getContentInfo() ?: return
        launched += info
        val core = app.component
        val item = core.contentRepository.getContentItem(info.contentId, info.courseId)!!
        if (info.fromCatalog && !core.catalogRepository.getCategoryItem(item).isAlreadyAssigned) {
            presenter?.waitCanBeLaunched(info)
            Thread {
                core.catalogRepository.requestContent(CategoryItemLaunchData(item.id, item.uid, false, false), { }) { presenter?.showError(it) }
                presenter?.waitCanBeLaunched(null)
            }.start()
        } else if (item.type == ContentItemType.HOMEWORK) {
            presenter?.openHomework(HomeworkViewData(item.id, item.uid, info.courseId, null))
        } else {
            presenter?.openSpringCourse(SpringViewData(item.id, item.uid, info.courseId, null, "${app.server.url}/view/${item.id}", null, item.title, item.type, false))
        }
    }

    override fun cancelContentLaunching() = Unit
}
