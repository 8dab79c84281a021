/*
 * Pairs a reference to a repository connection with its default branch, which may be null.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.Ref
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
data class RepoConnectionWithBranch(
    val connection: Ref<RdRepoConnection>,
    val defaultBranch: String?,
)
