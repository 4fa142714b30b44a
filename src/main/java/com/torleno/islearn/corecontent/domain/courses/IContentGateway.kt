package com.torleno.islearn.corecontent.domain.courses

import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.courses.json.DownloadStatusResultJson
import com.torleno.islearn.corecontent.domain.courses.json.PrepareDownloadResultJson
import com.torleno.islearn.corecontent.repository.contentView.ContentViewUrlJson
import com.torleno.islearn.corecontent.repository.contentView.ExpirableContentUrlJson

/**
 * Server-side content operations. A download runs as a task: getPrepareDownloadContentTask starts
 * it, and the task id from that call is the key for getDownloadContentStatus and
 * cancelDownloadContent. An expirable url from getExpirableContentUrl is extended through
 * prolongExpirableContentUrl, using its active token. courseId is nullable in every call, while
 * contentId must always be given.
 */
interface IContentGateway {

    /**
     * Requests preparation of the specified content for download.
     *
     * @param courseId ID of the course containing the content.
     * @param contentId Unique ID of the content.
     *
     * @return [PrepareDownloadResultJson] with the result of the request.
     */
    fun getPrepareDownloadContentTask(courseId: Long?, contentId: Long): PrepareDownloadResultJson

    /**
     * Retrieves the download status of the content as returned by the server.
     *
     * @param taskId Unique identifier of the download process, provided when calling [getPrepareDownloadContentTask].
     *
     * @return [DownloadStatusResultJson] with the result of the request.
     */
    fun getDownloadContentStatus(taskId: Long): DownloadStatusResultJson

    /**
     * Cancels the specified content download.
     *
     * @param taskId Unique identifier of the download process, provided when calling [getPrepareDownloadContentTask].
     *
     * @return `true` if the download was successfully canceled.
     */
    fun cancelDownloadContent(taskId: Long): Boolean

    /**
     * @param contentId Unique ID of the content.
     * @param courseId ID of the course containing the content.
     *
     * [ContentViewUrlJson] structure with a url for viewing the content.
     */
    fun getContentViewUrl(contentId: Long, courseId: Long?): ContentViewUrlJson

    /**
     * Should return url to access the corresponding content.
     *
     * @param contentId Unique ID of the content.
     * @param courseId ID of the course containing the content.
     *
     * [ExpirableContentUrlJson] with an expirable url to the content.
     */
    fun getExpirableContentUrl(contentId: Long, courseId: Long?): ExpirableContentUrlJson

    /**
     * Should prolong the expirable content url.
     *
     * @param contentId Unique ID of the content.
     * @param courseId ID of the course containing the content.
     * @param token Active token.
     *
     * [ProlongContentUrlResult] with the result of the request.
     */
    fun prolongExpirableContentUrl(
        contentId: Long,
        courseId: Long?,
        token: String,
    ): ProlongContentUrlResult
}
