/*
 * Maps each supported app language to the locale tag that AppLanguageProvider compares against the
 * current_locale resource, with DEFAULT standing for en-US.
 */
package com.torleno.islearn.corefeature

enum class AppLanguage(val key: String) {
    DEFAULT("en-US"),
    AR("ar-AR"),
    AZ("az-AZ"),
    CS("cs-CZ"),
    DA("da-DK"),
    DE("de-DE"),
    ES("es-ES"),
    EL("el-GR"),
    FR("fr-FR"),
    ID("id-ID"),
    IT("it-IT"),
    JA("ja-JP"),
    KO("ko-KR"),
    KK("kk-KK"),
    NL("nl-NL"),
    PT("pt-BR"),
    RU("ru-RU"),
    RO("ro-RO"),
    UK("uk-UA"),
    UZ("uz-UZ"),
    UZ_CYRL("uz-Cyrl"),
    ZH_RCN("zh-CN"),
    ZH_RTW("zh-TW")
}
