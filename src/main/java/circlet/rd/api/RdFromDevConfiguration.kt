/*
 * Names a dev configuration, by Ref, as the configuration source; it is API-serializable and
 * skipped by API flag tracking tests.
 */
package circlet.rd.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.rd.api.spaceport.RdDevConfiguration

import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
public data class RdFromDevConfiguration(
    val devConfiguration: Ref<RdDevConfiguration>
) : RdConfigurationSource
