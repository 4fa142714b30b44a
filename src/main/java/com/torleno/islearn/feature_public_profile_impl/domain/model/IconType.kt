/*
 * Defines the fixed set of icon kinds, each paired with the string name that identifies it, and
 * lets callers turn such a name back into its icon with find.
 */
package com.torleno.islearn.feature_public_profile_impl.domain.model

/**
 * find compares names with exact, case-sensitive equality and scans values() in declaration order,
 * so editing a value changes which incoming strings resolve to that constant.
 */
enum class IconType(
    val value: String
) {
    DEPARTMENT("department"),
    EMAIL("email"),
    USER_SQUARE("userSquare"),
    ATSIGN("atsign"),
    PHONE("phone"),
    CAMERA("camera"),
    LOCATION("location"),
    ARROW_UP_CIRCLE("arrowUpCircle"),
    USER_BADGE("userBadge"),
    BADGE("badge"),
    INFO("info"),
    INFO_2("info2"),
    INFO_3("info3"),
    USER_STAR("userStar"),
    USER_ARROW("userArrow"),
    GLOBE("globe"),
    FLAG("flag"),
    GIFT("gift"),
    SALUT("salut"),
    MAGIC("magic"),
    STAR("star"),
    GRADUATE("graduate"),
    MONITOR("monitor"),
    HEART("heart"),
    HEART_PLUS("heartPlus"),
    MEGAPHONE("megaphone"),
    PRINT("print"),
    CASE("case"),
    SAFE("safe"),
    DANGER("danger"),
    LOCK("lock"),
    CUP("cup"),
    EYE_OPENED("eyeOpened"),
    PIN("pin"),
    ORGCHART("orgchart"),
    CERTIFICATE("certificate"),
    BELL("bell"),
    HOME("home"),
    REPLAY("replay"),
    ARROW_RIGHT_MESSAGE("arrowRightMessage"),
    PLUS("plus"),
    DOT("dot"),
}

/**
 * The icon the portal names [value], or null for a name the app doesn't know.
 */
fun find(value: String): IconType? = IconType.values().find { it.value == value }
