/*
 * Describes a database dump by its name and creation time as a serializable API value.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
public data class DbDumpDTO(
    public val name: String,
    public val createdAt: KotlinXDateTime
)
