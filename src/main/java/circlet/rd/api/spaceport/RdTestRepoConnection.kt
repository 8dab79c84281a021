/*
 * Names a repository connection in one of two forms: a URL with optional authentication, or an id.
 */
package circlet.rd.api.spaceport

import circlet.client.api.RemoteRepositoryAuth
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
sealed class RdTestRepoConnection {
    data class RepoConnectionInfo(
        val url: String,
        val auth: RemoteRepositoryAuth?,
    ) : RdTestRepoConnection()

    /**
     * The URL is optional here and defaults to null.
     */
    data class RepoConnectionId(
        val id: String,
        val url: String? = null,
    ) : RdTestRepoConnection()
}
