package platform.common

/**
 * On-premise releases that API flags are tied to.
 */
object SpaceOnPremiseVersions {
    /**
     * There is no equals, so versions compare by identity. Use these constants rather than new
     * instances.
     */
    class SpaceOnPremiseVersion(val version: String) {
        override fun toString(): String = version
    }

    val obsolete_v2023_1 = SpaceOnPremiseVersion("2023.1")
    val obsolete_v2023_2 = SpaceOnPremiseVersion("2023.2")
    val obsolete_v2023_3 = SpaceOnPremiseVersion("2023.3")
    val v2024_1 = SpaceOnPremiseVersion("2024.1")
}

/**
 * Flags shared by all services: one per on-premise release, granted by every server of that release.
 */
object CommonFlags : ApiFlags("common") {
    /**
     * Numbers run 1 to 5 without gaps. A new flag takes the next unused one.
     */
    object obsolete_v2023_1 : ApiFlag(1, CommonFlags, SpaceOnPremiseVersions.obsolete_v2023_1)
    object obsolete_v2023_2 : ApiFlag(2, CommonFlags, SpaceOnPremiseVersions.obsolete_v2023_2)
    object obsolete_v2023_3 : ApiFlag(3, CommonFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
    object v2024_1 : ApiFlag(4, CommonFlags, SpaceOnPremiseVersions.v2024_1)
    /**
     * It has its own number but shares the 2024.1 release with v2024_1.
     */
    object GranularPermissions : ApiFlag(5, CommonFlags, SpaceOnPremiseVersions.v2024_1)
}
