/*
 * Supported compute engines with string ids, and lookup from an id.
 */
package circlet.pipelines.common.api

enum class ComputeEngines(val id: String) {
    K8S_ENGINE_ID("jetbrains.space.eks"),

    EC2_ENGINE_ID("jetbrains.space.ec2"),

    LOCAL_DOCKER("local-docker");

    companion object {
        /**
         * Unknown ids throw IllegalStateException rather than returning null.
         */
        fun findById(id: String): ComputeEngines {
            return entries.firstOrNull { it.id == id }
                ?: error("Engine is not supported: $id")
        }
    }
}
