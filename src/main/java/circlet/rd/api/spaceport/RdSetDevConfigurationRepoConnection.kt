/*
 * Pairs an external repository id with an optional default branch.
 */
package circlet.rd.api.spaceport

data class RdSetDevConfigurationRepoConnection(
    val externalRepoId: String,
    val defaultBranch: String? = null
)
