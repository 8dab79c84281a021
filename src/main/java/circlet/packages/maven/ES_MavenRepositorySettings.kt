/*
 * Maven repository settings that are stored in the database and exposed through the API. They
 * combine the proxy, publish, versioned retention and vulnerability-check capabilities.
 */
package circlet.packages.maven

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepositoryProxy
import circlet.client.api.packages.PackageRepositoryPublish
import circlet.client.api.packages.PackageVulnerabilityChecks
import circlet.client.api.packages.RetentionPolicyParams
import circlet.client.api.packages.VersionedPackageRepositoryRetentionPolicy
import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
public data class ES_MavenRepositorySettings(
    public var enableSnapshots: Boolean = true,
    override var retentionPolicyParams: RetentionPolicyParams? = null,
    override var immutablePackageVersions: Boolean? = false,
    override var checkVulnerabilities: Boolean? = false
) : ES_PackageRepositorySettings(), PackageRepositoryProxy, PackageRepositoryPublish,
    VersionedPackageRepositoryRetentionPolicy, PackageVulnerabilityChecks
