/*
 * Marker type for access kinds, implemented here by Project and Private.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
interface DevConfigurationAccessTypeDTO
