/*
 * A sealed set of warmup trigger kinds for API serialization; Cron is the only subtype declared
 * here.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable sealed class DevConfigurationWarmupTriggers {

    data class Cron(val expression: String) : DevConfigurationWarmupTriggers()
}
