/*
 * Turns an incoming link string into a typed Link for in-app navigation. invoke checks that the
 * string parses as a URL. It then strips a domain query, keeping its value as the organization
 * name, and picks the first LinkParsingInfo whose regex fully matches what is left. That entry's
 * path and query patterns drive findPathParams and findQueries, which pull values out by position.
 * createLink then maps the entry to its Link subtype using those values and the URL fragment. A
 * malformed URL or an unmatched link gives LinkParserResult.Error, and the class keeps no state
 * between calls.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase

import com.torleno.islearn.feature_app_links_impl.domain.ContentIdentifier
import com.torleno.islearn.feature_app_links_impl.domain.Link
import com.torleno.islearn.feature_app_links_impl.domain.LinkParserResult
import com.torleno.islearn.feature_app_links_impl.domain.LinkParsingInfo
import com.torleno.islearn.feature_app_links_impl.domain.PathParam
import com.torleno.islearn.feature_app_links_impl.domain.Query
import java.net.URL
import javax.inject.Inject

class ParseLinkUseCase @Inject constructor() {

    operator fun invoke(data: String): LinkParserResult {
        // Only a string that java.net.URL can parse goes on; the MalformedURLException it throws
        // otherwise is caught and becomes Error.
        val url = runCatching { URL(data) }.getOrNull() ?: return LinkParserResult.Error

        // The regex's .* runs to the end of the string, so everything from domain= onward is cut
        // before type matching; the path and query read later still come from the unstripped url.
        val clearUrl = ALIAS_QUERY_REDIRECT.replace(data, "")
        // For ...?domain=acme&page=2 the match splits on = into ?domain, acme&page and 2; element
        // 1 cut at & gives acme. This is null when no domain= is present.
        val organizationName =
            ALIAS_QUERY_REDIRECT.find(data)?.value?.split("=")?.get(1)?.substringBefore("&")

        // matches needs the whole stripped string to fit the regex; when several entries fit, the
        // first in declaration order wins, so entry order in LinkParsingInfo matters.
        val linkType = LinkParsingInfo.values().filter { clearUrl.matches(it.regex) }
        if (linkType.isEmpty()) {
            return LinkParserResult.Error
        }

        val pathParams = findPathParams(url, linkType[0].pathPattern)
        val queries = findQueries(url, linkType[0].queryPattern)
        // ref is the URL fragment after #, or null; only the knowledge base material link passes
        // it on.
        val ref = url.ref

        val link = createLink(linkType[0], queries, pathParams, ref)
        return LinkParserResult.Success(link, organizationName)
    }

    private fun createLink(
        linkInfo: LinkParsingInfo,
        queries: Map<Query, String?>,
        pathParam: Map<PathParam, String?>,
        ref: String?,
    ): Link {
        // getValueOrNull already returns null for ids holding anything but letters, digits and
        // hyphens, so such ids take the null branch and become ERROR_ID.
        val contentId: String? = getValueOrNull(pathParam, PathParam.CONTENT_ID)
        val contentIdentifier = when {
            contentId == null -> ContentIdentifier.Id(ERROR_ID)
            // isId is checked before isUid because every all-digit string also passes isUid. A
            // digit string beyond the Long range gives ERROR_ID.
            contentId.isId() -> ContentIdentifier.Id(contentId.toLongOrNull() ?: ERROR_ID)
            contentId.isUid() -> ContentIdentifier.Uid(contentId)
            else -> ContentIdentifier.Id(ERROR_ID)
        }
        val trainingId: String = getValueOrNull(pathParam, PathParam.TRAINING_ID).orEmpty()
        val enrollmentId: String = getValueOrNull(pathParam, PathParam.ENROLLMENT_ID).orEmpty()

        // A session id in the path takes precedence; otherwise the SESSION_ID query is used if it
        // resolves to a Uid, else an empty string.
        val sessionId: String = getValueOrNull(pathParam, PathParam.SESSION_ID) ?: run {
            val value = getValue(queries, Query.SESSION_ID)
            if (value is Query.Value.Uid) value.id else String()
        }

        val newsId: String = getValueOrNull(pathParam, PathParam.NEWS_ID).orEmpty()
        val resetPasswordToken: String =
            getValueOrNull(pathParam, PathParam.RESET_PASSWORD_TOKEN).orEmpty()

        // This when is the return value, so it must be exhaustive: adding a LinkParsingInfo entry
        // won't compile until it gets a branch here. OLD_ and current entries share a branch, so
        // both link formats produce the same Link.
        return when (linkInfo) {
            LinkParsingInfo.COURSES -> Link.Courses
            LinkParsingInfo.CATALOG -> Link.Catalog
            LinkParsingInfo.CATALOG_CONTENT_INFO -> Link.CatalogContentInfo(contentIdentifier)
            LinkParsingInfo.CONTENT_INFO -> Link.ContentInfo(contentIdentifier)
            LinkParsingInfo.OLD_COURSE_TRAINING_WITH_SELECTED_SESSION,
            LinkParsingInfo.COURSE_TRAINING_WITH_SELECTED_SESSION,
            -> Link.CourseTrainingWithSelectedSession(sessionId, contentIdentifier)
            LinkParsingInfo.OLD_COURSE_TRAINING_WITH_FREE_SESSION,
            LinkParsingInfo.COURSE_TRAINING_WITH_FREE_SESSION,
            -> Link.CourseTrainingWithFreeSession(trainingId, contentIdentifier)
            LinkParsingInfo.OLD_TRAINING_WITH_SELECTED_SESSION,
            LinkParsingInfo.TRAINING_WITH_SELECTED_SESSION,
            -> Link.TrainingWithSelectedSession(trainingId, sessionId)
            LinkParsingInfo.OLD_TRAINING_WITH_SELECTED_SESSION_REQUEST_APPROVED,
            LinkParsingInfo.TRAINING_WITH_SELECTED_SESSION_REQUEST_APPROVED,
            -> Link.TrainingWithSelectedSessionRequestApproved(trainingId)
            LinkParsingInfo.OLD_TRAINING_WITH_FREE_SESSION,
            LinkParsingInfo.TRAINING_WITH_FREE_SESSION,
            -> Link.TrainingWithFreeSession(trainingId, enrollmentId)
            LinkParsingInfo.OLD_CATALOG_TRAINING_INFO,
            LinkParsingInfo.CATALOG_TRAINING_INFO,
            -> Link.CatalogTrainingInfo(trainingId)
            LinkParsingInfo.OLD_EMPLOYEE_APPRAISAL,
            LinkParsingInfo.EMPLOYEE_APPRAISAL,
            -> Link.EmployeeAppraisalSessionList
            LinkParsingInfo.EMPLOYEE_APPRAISAL_REVIEW -> {
                Link.EmployeeAppraisalReview(
                    getValueOrNull(pathParam, PathParam.REVIEW_ID).orEmpty(),
                )
            }
            LinkParsingInfo.EMPLOYEE_APPRAISAL_REPORT -> {
                // The session id here comes from the path only, without the query fallback used
                // for sessionId above.
                Link.EmployeeAppraisalReport(
                    getValueOrNull(pathParam, PathParam.SESSION_ID).orEmpty(),
                    getValueOrNull(pathParam, PathParam.EMPLOYEE_ID).orEmpty(),
                )
            }
            LinkParsingInfo.NEWS -> Link.News
            LinkParsingInfo.NEWS_ITEM_ADMIN_PORTAL -> Link.NewsAdminPortalLink(newsId)
            LinkParsingInfo.NEWS_ITEM_USER_PORTAL -> Link.NewsUserPortalLink(newsId)
            LinkParsingInfo.CATALOG_CATEGORY -> {
                Link.CatalogCategory(
                    getValueOrNull(pathParam, PathParam.CATEGORY_ID).orEmpty(),
                )
            }
            LinkParsingInfo.RESET_PASSWORD -> Link.ResetPassword(resetPasswordToken)
            LinkParsingInfo.NEW_EMPLOYEE -> {
                // The employee id is read from the query, not the path, and any value that isn't a
                // Uid becomes an empty string.
                val result = getValue(queries, Query.EMPLOYEE_ID)
                val employeeId = if (result is Query.Value.Uid) result.id else String()
                Link.NewEmployee(employeeId)
            }
            LinkParsingInfo.PULSE_SURVEY -> Link.PulseSurvey
            LinkParsingInfo.KNOWLEDGE_BASE_CONTENT_MATERIAL_OR_FOLDER -> {
                createKnowledgeBaseContentLink(pathParam)
            }
            LinkParsingInfo.KNOWLEDGE_BASE_CONTENT_MATERIAL -> {
                // Unlike the entry above, this one passes the fragment on; the entry above leaves
                // ref at its null default.
                createKnowledgeBaseContentLink(pathParam, ref)
            }
            LinkParsingInfo.KNOWLEDGE_BASE_CONTENT_SPACE -> {
                Link.KnowledgeBase.Content.Space(
                    getValueOrNull(pathParam, PathParam.CONTENT_ID).orEmpty(),
                )
            }
            LinkParsingInfo.KNOWLEDGE_BASE -> Link.KnowledgeBase.MainPage
            LinkParsingInfo.KNOWLEDGE_BASE_COMMENT_REPLY -> {
                // A missing or non-Uid comment id becomes an empty string through the safe cast
                // and orEmpty.
                val rootCommentId = getValue(queries, Query.ROOT_COMMENT_ID) as? Query.Value.Uid
                val rootId = rootCommentId?.id.orEmpty()
                val replyId = getValue(queries, Query.REPLY_COMMENT_ID) as? Query.Value.Uid
                Link.KnowledgeBase.CommentReply(
                    getValueOrNull(pathParam, PathParam.CONTENT_ID).orEmpty(),
                    rootId,
                    replyId?.id.orEmpty(),
                )
            }
            LinkParsingInfo.ASSIGNMENT_ASSESSMENT_NEW_ATTEMPT -> {
                Link.AssignmentAssessmentNewAttempt(
                    getValueOrNull(pathParam, PathParam.ENROLLMENT_ID).orEmpty(),
                    getValueOrNull(pathParam, PathParam.CONTENT_ID).orEmpty(),
                )
            }
            LinkParsingInfo.AWARD -> {
                Link.NewAward(
                    getValueOrNull(pathParam, PathParam.AWARD_ID).orEmpty(),
                )
            }
        }
    }

    // make a map where PathParam is a key and its value is a corresponding link's string
    private fun findPathParams(url: URL, pathPattern: String): Map<PathParam, String?> {
        // The lookup is positional: the path and the pattern are both split on /, and a param's
        // value is the path segment at the index where the pattern holds the param's toString(). A
        // leading / gives an empty first segment in both, keeping the indices aligned. For
        // example, path /news/42 splits into empty, news, 42; if the pattern's segment 2 is
        // NEWS_ID's text, NEWS_ID maps to 42. A param absent from the pattern has index -1, so
        // getOrNull stores null, and every PathParam gets a key.
        val params = mutableMapOf<PathParam, String?>()
        val linkParts = url.path.split(PATH_DELIMITER)
        val pathPatternParts = pathPattern.split(PATH_DELIMITER)

        PathParam.values().forEach { param ->
            val value = linkParts.getOrNull(pathPatternParts.indexOf(param.toString()))
            params[param] = value
        }
        return params
    }

    private fun findQueries(url: URL, queryPattern: String): Map<Query, String?> {
        // A URL without a query yields an empty map, so every later getValue lookup sees null.
        val query = url.query ?: return emptyMap()
        // Splitting on both & and = flattens keys and values into one list; for example, a=1&b=2
        // becomes a, 1, b, 2. Each Query is read at its placeholder's index in the pattern, so
        // parameters in another order, or extra ones placed before them, shift the values read.
        val queryParts = query.split(QUERY_DELIMITERS)
        val queryPatternParts = queryPattern.split(QUERY_DELIMITERS)
        val queries = mutableMapOf<Query, String?>()

        Query.values().forEach { q ->
            val value = queryParts.getOrNull(queryPatternParts.indexOf(q.toString()))
            queries[q] = value
        }
        return queries
    }

    private fun createKnowledgeBaseContentLink(
        pathParam: Map<PathParam, String?>,
        ref: String? = null,
    ) = Link.KnowledgeBase.Content.MaterialOrFolder(
        getValueOrNull(pathParam, PathParam.CONTENT_ID).orEmpty(),
        ref,
    )

    companion object {

        // This numeric Id is used whenever the content id is missing, not a Uid, or all digits but
        // too large for a Long.
        private const val ERROR_ID = -1L
        private const val PATH_DELIMITER = "/"
        private val QUERY_DELIMITERS = Regex("[&=]")
        // The empty alternative lets domain= match even with no & or ? directly before it.
        private val ALIAS_QUERY_REDIRECT = Regex("([&?]|)domain=(.*)")

        private fun getValueOrNull(map: Map<PathParam, String?>, param: PathParam): String? {
            val value = map[param]
            // Because every digit string also passes isUid, this in effect keeps only non-empty
            // values made of letters, digits and hyphens. Emptiness is checked first because all
            // on an empty string returns true.
            if (value.isNullOrEmpty() || (!value.isUid() && !value.isId())) return null
            return value
        }

        // a missing query value is passed on as a single space
        private fun getValue(map: Map<Query, String?>, query: Query): Query.Value {
            val value = map[query]
            return query.fromString(value ?: " ")
        }

        // Char.isLetterOrDigit accepts Unicode letters and digits, not only ASCII ones.
        fun String.isUid() = all { it.isLetterOrDigit() || it == '-' }

        // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
        fun String.isId() = all { it.isDigit() }
    }
}
