/*
 * Serializable base for repository settings, holding an optional retention policy and an
 * immutability flag that defaults to true.
 */
package circlet.client.api.packages

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@DbSerializable
@ApiSerializable
abstract class ES_PackageRepositorySettings(
    open var retentionPolicyParams: RetentionPolicyParams? = null,
    open var immutablePackageVersions: Boolean? = true
)
