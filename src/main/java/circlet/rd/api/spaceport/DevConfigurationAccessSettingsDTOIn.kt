/*
 * Input counterpart of the access settings, holding the view access type.
 */
package circlet.rd.api.spaceport

import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
data class DevConfigurationAccessSettingsDTOIn(
    val view: DevConfigurationAccessTypeDTOIn
)
