/*
 * Serializes a WorkerDTO into a JSON builder field by field, handing each nested part to its own
 * jsonify function with the same registry.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerDTO
import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

/**
 * Writes a worker in the form that parse_WorkerDTO reads: nested objects for its parts, references by
 * selector, the last access time in epoch milliseconds, and enums by constant name.
 */
fun WorkerDTO.jsonify_WorkerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val worker = this
    __builder.put("id", worker.id)
    __builder.put("name", worker.name)
    // The nullable fields owner, ownerPrincipal, lastAccessTime, projects and permanentTokenInfo
    // leave their key out when null instead of writing a JSON null.
    worker.owner?.let { __builder.put("owner", it.selector()) }
    worker.ownerPrincipal?.let { principal -> __builder.putValue("ownerPrincipal") { value { principal.jsonify_CPrincipal(this, __registry) } } }
    __builder.putValue("info") { value { worker.info.jsonify_WorkerInfoDTO(this, __registry) } }
    __builder.putValue("computePool") {
        value {
            // The compute pool is written inline with only its key and name.
            putValue("key") { value { worker.computePool.key.jsonify_ComputePoolKey(this, __registry) } }
            put("name", worker.computePool.name)
        }
    }
    __builder.putValue("version") { value { worker.version.jsonify_WorkerVersionDTO(this, __registry) } }
    worker.lastAccessTime?.let { __builder.put("lastAccessTime", it.millis) }
    // Status and scope are written through the context returned by putContext directly, without
    // the putValue wrapper used for the other nested parts.
    worker.status.jsonify_WorkerStatus(__builder.putContext("status"), __registry)
    worker.scope.jsonify_WorkerScope(__builder.putContext("scope"), __registry)
    __builder.put("suspended", worker.suspended)
    // A null projects list leaves the key out, while an empty list writes an empty array; each
    // project is pushed as its selector.
    worker.projects?.let { projects -> __builder.putArray("projects") { projects.forEach { push(it.selector()) } } }
    __builder.putArray("tags") { worker.tags.forEach { tag -> push { tag.jsonify_WorkerTagDTO(this, __registry) } } }
    __builder.putValue("stepsStats") { value { worker.stepsStats.jsonify_WorkerStepsStatsDTO(this, __registry) } }
    __builder.putValue("workerStats") { value { worker.workerStats.jsonify_WorkerStatsDTO(this, __registry) } }
    // Each capability is pushed as its name, so a change to a name changes the JSON.
    __builder.putArray("workerCapabilities") { worker.workerCapabilities.forEach { push(it.name) } }
    worker.permanentTokenInfo?.let { token ->
        __builder.putValue("permanentTokenInfo") { value { token.jsonify_WorkerPermanentTokenInfoDTO(this, __registry) } }
    }
}
