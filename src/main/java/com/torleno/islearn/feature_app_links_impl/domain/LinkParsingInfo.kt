/*
 * Describes each kind of recognised app link as an enum entry holding a regular expression over
 * the whole link text plus optional path and query templates. The regexes are assembled from
 * shared fragments for digits, tokens and dashed hex UIDs. Each template spells the link's path or
 * query with PathParam or Query names standing where the regex captures an identifier. Entries
 * without identifiers keep empty templates.
 */
package com.torleno.islearn.feature_app_links_impl.domain

import kotlin.text.Regex

/**
 * One or more decimal digits as a single capture group, e.g. "42".
 */
@Suppress("RegExpRedundantEscape")
private val NUMBER = "([0-9]+)"

/**
 * Letters and digits only, so a dash, underscore or dot ends the token.
 */
@Suppress("RegExpRedundantEscape")
private val TOKEN = "([A-Za-z0-9]+)"

/**
 * A single hex character of either case; repeated below to build each UID block.
 */
@Suppress("RegExpRedundantEscape")
private val UID_PART = "([a-f]|[A-F]|[0-9])"

/**
 * Blocks of 8, 4, 4, 4 and 12 hex characters joined by dashes, e.g.
 * "123e4567-E89B-12d3-a456-426614174000". trimIndent and the newline removal flatten the layout
 * into one pattern. Each UID adds eleven capture groups, which shifts the group numbers of
 * anything after it.
 */
private val UID = """
    ((${UID_PART}{8})
    -(${UID_PART}{4})
    -(${UID_PART}{4})
    -(${UID_PART}{4})
    -(${UID_PART}{12}))""".trimIndent().replace("\n", "")

/**
 * Fragment such as "#block-ab12".
 */
private val ANCHOR = "(#block-$TOKEN)"

/**
 * Accepts either a plain number or a UID, e.g. "/content/info/17" and "/content/info/<uid>" both
 * match.
 */
val NUMBER_OR_UID = "($NUMBER|$UID)"

/**
 * The leading ".*" in every regex lets any scheme, host or prefix come before the path. An empty
 * pathPattern or queryPattern means the entry has no template for that part.
 */
enum class LinkParsingInfo(
    val regex: Regex,
    val pathPattern: String = "",
    val queryPattern: String = "",
) {
    // common pages
    COURSES(".*/courses(\\?.*|)".toRegex()),
    /**
     * Matches "/catalog" with nothing after it or with a query beginning at "?".
     */
    CATALOG(".*/catalog(\\?.*|)".toRegex()),
    CATALOG_CONTENT_INFO(
        ".*/catalog/content/info/$NUMBER_OR_UID".toRegex(),
        pathPattern = "/catalog/content/info/${PathParam.CONTENT_ID}"
    ),
    /**
     * The lookbehind fails when "catalog" directly precedes "/content", so
     * "…/catalog/content/info/5" does not fit here.
     */
    CONTENT_INFO(
        ".*(?<!catalog)/content/info/$NUMBER_OR_UID".toRegex(),
        pathPattern = "/content/info/${PathParam.CONTENT_ID}"
    ),
    /**
     * The escaped "$" anchors the end, so only a bare ".../view" fits. A user-portal view link
     * without a query also fits, because the lookbehind only excludes "catalog".
     */
    OLD_TRAINING_WITH_SELECTED_SESSION_REQUEST_APPROVED(
        ".*(?<!catalog)/training/$UID/view\$".toRegex(),
        pathPattern = "/training/${PathParam.TRAINING_ID}/view"
    ),
    /**
     * The regex requires exactly a session_id UID, which the query template names SESSION_ID.
     */
    OLD_TRAINING_WITH_SELECTED_SESSION(
        ".*/training/$UID/view\\?session_id=$UID".toRegex(),
        pathPattern = "/training/${PathParam.TRAINING_ID}/view",
        queryPattern = "session_id=${Query.SESSION_ID}"
    ),
    /**
     * Training UID comes first and enrollment UID second, matching the template order.
     */
    OLD_TRAINING_WITH_FREE_SESSION(
        ".*/training/$UID/enrollment/$UID/session/select".toRegex(),
        pathPattern =
            "/training/${PathParam.TRAINING_ID}/enrollment/${PathParam.ENROLLMENT_ID}/session/select"
    ),
    /**
     * The lookbehind leaves "/app/user-portal/catalog/training/…" links to CATALOG_TRAINING_INFO.
     */
    OLD_CATALOG_TRAINING_INFO(
        ".*(?<!app/user-portal)/catalog/training/$UID/view".toRegex(),
        pathPattern = "/catalog/training/${PathParam.TRAINING_ID}/view"
    ),
    /**
     * Session UID first, then the content UID after "from".
     */
    OLD_COURSE_TRAINING_WITH_SELECTED_SESSION(
        ".*/training/session/$UID/view/from/$UID".toRegex(),
        pathPattern = "/training/session/${PathParam.SESSION_ID}/view/from/${PathParam.CONTENT_ID}"
    ),
    /**
     * "session" is not hex, so selected-session links do not fit this pattern.
     */
    OLD_COURSE_TRAINING_WITH_FREE_SESSION(
        ".*/training/$UID/view/from/$UID".toRegex(),
        pathPattern = "/training/${PathParam.TRAINING_ID}/view/from/${PathParam.CONTENT_ID}"
    ),

    /**
     * Any query after "?" is accepted, so a session_id link fits both this entry and the next.
     */
    TRAINING_WITH_SELECTED_SESSION_REQUEST_APPROVED(
        ".*/app/user-portal/training/$UID/view\\?.*".toRegex(),
        pathPattern = "/app/user-portal/training/${PathParam.TRAINING_ID}/view"
    ),
    /**
     * Same as the entry above but narrowed to a session_id UID query.
     */
    TRAINING_WITH_SELECTED_SESSION(
        ".*/app/user-portal/training/$UID/view\\?session_id=$UID".toRegex(),
        pathPattern = "/app/user-portal/training/${PathParam.TRAINING_ID}/view",
        queryPattern = "session_id=${Query.SESSION_ID}"
    ),
    TRAINING_WITH_FREE_SESSION(
        ".*/app/user-portal/training/$UID/enrollment/$UID/session/select\\?.*".toRegex(),
        pathPattern =
            "/app/user-portal/training/${PathParam.TRAINING_ID}/enrollment/${PathParam.ENROLLMENT_ID}/session/select"
    ),
    /**
     * The alternation makes the query optional.
     */
    CATALOG_TRAINING_INFO(
        ".*/app/user-portal/catalog/training/$UID/view(|\\?.*)".toRegex(),
        pathPattern = "/app/user-portal/catalog/training/${PathParam.TRAINING_ID}/view"
    ),
    /**
     * Unlike the older form, a query after the content UID is required.
     */
    COURSE_TRAINING_WITH_SELECTED_SESSION(
        ".*/app/user-portal/training/session/$UID/view/from/$UID\\?.*".toRegex(),
        pathPattern =
            "/app/user-portal/training/session/${PathParam.SESSION_ID}/view/from/${PathParam.CONTENT_ID}"
    ),
    COURSE_TRAINING_WITH_FREE_SESSION(
        ".*/app/user-portal/training/$UID/view/from/$UID\\?.*".toRegex(),
        pathPattern =
            "/app/user-portal/training/${PathParam.TRAINING_ID}/view/from/${PathParam.CONTENT_ID}"
    ),

    // employee appraisal
    OLD_EMPLOYEE_APPRAISAL(".*/employee_appraisal".toRegex()),
    EMPLOYEE_APPRAISAL(".*/app/user-portal/employee-appraisal/reviews".toRegex()),
    EMPLOYEE_APPRAISAL_REVIEW(
        ".*/app/user-portal/employee-appraisal/review/$UID".toRegex(),
        pathPattern = "/app/user-portal/employee-appraisal/review/${PathParam.REVIEW_ID}"
    ),
    EMPLOYEE_APPRAISAL_REPORT(
        ".*/app/user-portal/employee-appraisal/session/$UID/employee/$UID/report".toRegex(),
        pathPattern =
            "/app/user-portal/employee-appraisal/session/${PathParam.SESSION_ID}/employee/${PathParam.EMPLOYEE_ID}/report"
    ),

    // news
    NEWS(".*/app/user-portal/news".toRegex()),
    /**
     * Admin-portal news item addressed under "/api".
     */
    NEWS_ITEM_ADMIN_PORTAL(
        ".*/api/news/item/$UID/view".toRegex(),
        pathPattern = "/api/news/item/${PathParam.NEWS_ID}/view"
    ),
    NEWS_ITEM_USER_PORTAL(
        ".*/app/user-portal/news/player/$UID".toRegex(),
        pathPattern = "/app/user-portal/news/player/${PathParam.NEWS_ID}"
    ),

    // misc
    CATALOG_CATEGORY(
        ".*/catalog/category/$UID".toRegex(),
        pathPattern = "/catalog/category/${PathParam.CATEGORY_ID}"
    ),
    /**
     * The token ends at the first character that is not a letter or digit.
     */
    RESET_PASSWORD(
        ".*/reset_password/$TOKEN".toRegex(),
        pathPattern = "/reset_password/${PathParam.RESET_PASSWORD_TOKEN}"
    ),
    /**
     * Only the query is templated; pathPattern stays empty.
     */
    NEW_EMPLOYEE(
        ".*/app/user-portal/new-employees\\?employee-id=$UID".toRegex(),
        queryPattern = "employee-id=${Query.EMPLOYEE_ID}"
    ),
    PULSE_SURVEY(".*/app/pulse/player".toRegex()),

    // knowledge base
    KNOWLEDGE_BASE(".*/app/user-portal/knowledge-base".toRegex()),
    KNOWLEDGE_BASE_CONTENT_MATERIAL_OR_FOLDER(
        ".*/app/user-portal/knowledge-base/go/$UID".toRegex(),
        pathPattern = "/app/user-portal/knowledge-base/go/${PathParam.CONTENT_ID}"
    ),
    /**
     * The "#block-" anchor must follow the UID directly, but pathPattern stops at the UID.
     */
    KNOWLEDGE_BASE_CONTENT_MATERIAL(
        ".*/app/user-portal/knowledge-base/content-player/$UID$ANCHOR".toRegex(),
        pathPattern = "/app/user-portal/knowledge-base/content-player/${PathParam.CONTENT_ID}"
    ),
    KNOWLEDGE_BASE_CONTENT_SPACE(
        ".*/app/user-portal/knowledge-base/content/$UID".toRegex(),
        pathPattern = "/app/user-portal/knowledge-base/content/${PathParam.CONTENT_ID}"
    ),
    /**
     * Root comment UID comes before reply comment UID in both the regex and the query template.
     */
    KNOWLEDGE_BASE_COMMENT_REPLY(
        ".*/app/user-portal/knowledge-base/go/$UID\\?rootCommentId=$UID&commentId=$UID".toRegex(),
        pathPattern = "/app/user-portal/knowledge-base/go/${PathParam.CONTENT_ID}",
        queryPattern = "rootCommentId=${Query.ROOT_COMMENT_ID}&commentId=${Query.REPLY_COMMENT_ID}"
    ),

    // assignment
    ASSIGNMENT_ASSESSMENT_NEW_ATTEMPT(
        ".*/assignment/evaluation/$UID/$UID".toRegex(),
        pathPattern = "/assignment/evaluation/${PathParam.ENROLLMENT_ID}/${PathParam.CONTENT_ID}"
    ),

    // awards
    AWARD(
        ".*/app/user-portal/awards/$UID".toRegex(),
        pathPattern = "/app/user-portal/awards/${PathParam.AWARD_ID}"
    )
}
