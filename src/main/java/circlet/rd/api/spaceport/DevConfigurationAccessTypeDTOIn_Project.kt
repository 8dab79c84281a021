/*
 * Stateless input access type declared as an object, so every use shares one instance.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
object DevConfigurationAccessTypeDTOIn_Project : DevConfigurationAccessTypeDTOIn
