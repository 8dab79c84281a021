/*
 * Wraps a compute pool key string and defines well-known keys built by a dotted naming scheme.
 * System keys start with the system prefix, and the cloud and rd tiers append regular, large or
 * xlarge to their parent key.
 */
package circlet.pipelines.common.api

/*
namespace:
    - system - prefix for all system pools
*/

data class ComputePoolKey(
    val value: String
) {
    companion object {
        const val SYS_POOL_PREFIX     = "system"
        const val S_CLOUD = "space-cloud"
        const val RD_POOL_COMMON_PREFIX     = "$SYS_POOL_PREFIX.rd"

        val NOOP = ComputePoolKey("internal.noop")


        val DEFAULT_ORGANIZATION_WORKERS = ComputePoolKey("$SYS_POOL_PREFIX.default-organization-workers")
        val SPACE_CLOUD = ComputePoolKey("$SYS_POOL_PREFIX.$S_CLOUD")
        val DEFAULT_ORGANIZATION_K8S = ComputePoolKey("$SYS_POOL_PREFIX.default-organization-k8s")

        /**
         * Built from SPACE_CLOUD.value, giving system.space-cloud.regular, so SPACE_CLOUD must be
         * initialised first, which its earlier declaration ensures.
         */
        val SPACE_CLOUD_REGULAR = ComputePoolKey("${SPACE_CLOUD.value}.regular")
        val SPACE_CLOUD_LARGE = ComputePoolKey("${SPACE_CLOUD.value}.large")
        val SPACE_CLOUD_XLARGE = ComputePoolKey("${SPACE_CLOUD.value}.xlarge")

        val RD_POOL_REGULAR = ComputePoolKey("$RD_POOL_COMMON_PREFIX.regular")
        val RD_POOL_LARGE = ComputePoolKey("$RD_POOL_COMMON_PREFIX.large")
        val RD_POOL_XLARGE = ComputePoolKey("$RD_POOL_COMMON_PREFIX.xlarge")

        /**
         * Holds only the three space-cloud tiers and none of the rd keys.
         */
        val SYS_CLOUD_KEYS = listOf(
            SPACE_CLOUD_REGULAR,
            SPACE_CLOUD_LARGE,
            SPACE_CLOUD_XLARGE
        )

        //teamcity
        val TEAMCITY_CLOUD = ComputePoolKey("$SYS_POOL_PREFIX.teamcity-cloud")
    }
}
