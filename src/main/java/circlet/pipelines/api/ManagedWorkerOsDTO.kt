/*
 * Describes a worker's operating system; every one of its fields may be null.
 */
package circlet.pipelines.api

data class ManagedWorkerOsDTO(val osType: String?, val osName: String?, val osArch: String?, val osVersion: String?)
