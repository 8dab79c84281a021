/*
 * Stateless singleton access type, also used as the view in the settings fallback.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
object DevConfigurationAccessTypeDTO_Project : DevConfigurationAccessTypeDTO
