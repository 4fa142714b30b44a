/*
 * Lists the platform services options, with NONE as a distinct third case.
 */
package com.torleno.islearn.platform_services_common

enum class PlatformService {
    GMS,
    HMS,
    NONE
}
