/*
 * Holds the view access type of a dev configuration; the companion supplies a fallback.
 */
package circlet.rd.api.spaceport

import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
data class DevConfigurationAccessSettingsDTO(
    val view: DevConfigurationAccessTypeDTO
) {
    companion object {
        /**
         * Each call returns a new instance whose view is the project singleton.
         */
        fun getFallback() = DevConfigurationAccessSettingsDTO(
            view = DevConfigurationAccessTypeDTO_Project
        )
    }
}
