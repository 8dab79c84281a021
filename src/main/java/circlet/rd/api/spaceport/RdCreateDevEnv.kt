/*
 * Models a request to create a dev environment. Its only subclass in this file, DevConfBased,
 * starts from a dev configuration id, with an optional name and branch.
 */
package circlet.rd.api.spaceport

sealed class RdCreateDevEnv {
    /**
     * Every variant must supply this, and null is allowed.
     */
    abstract val warmupSnapshotId: String?

    data class DevConfBased(
        val devConfId: String,
        val name: String?,
        val branch: String?,
        override val warmupSnapshotId: String?
    ) : RdCreateDevEnv()
}
