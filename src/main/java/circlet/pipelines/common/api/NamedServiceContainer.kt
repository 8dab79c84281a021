/*
 * Sealed interface for execution types that carry a service name.
 */
package circlet.pipelines.common.api

sealed interface NamedServiceContainer {
    val serviceName: String
}
