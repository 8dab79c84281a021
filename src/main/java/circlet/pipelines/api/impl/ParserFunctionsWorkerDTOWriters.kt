/*
 * Turns a WorkerDTO and the DTOs and enums nested in it into a Jackson JSON object tree through
 * the runtime.json builder contexts. The public writer visits the worker's fields in a fixed key
 * order. For a nested object it creates a fresh ObjectNode, fills it through a private writer that
 * wraps that node, and then attaches it with the context's nodeSetter. Arrays are attached to the
 * parent node before their elements are pushed. Enums go through a value context as one fixed
 * string per constant.
 */
package circlet.pipelines.api.impl

import circlet.client.api.CPrincipal
import circlet.pipelines.api.WorkerCapability
import circlet.pipelines.api.WorkerComputePoolDTO
import circlet.pipelines.api.WorkerDTO
import circlet.pipelines.api.WorkerInfoDTO
import circlet.pipelines.api.WorkerPermanentTokenInfoDTO
import circlet.pipelines.api.WorkerStatsDTO
import circlet.pipelines.api.WorkerStatus
import circlet.pipelines.api.WorkerStepsStatsDTO
import circlet.pipelines.api.WorkerTagDTO
import circlet.pipelines.api.WorkerVersionDTO
import circlet.pipelines.common.api.WorkerScope
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

// Nested object fields are always written; a null value leaves an empty object.
fun WorkerDTO.jsonify_WorkerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The computePool node is filled through a builder wrapping computePoolNode and is handed to
    // nodeSetter only afterwards. The same build-then-attach order is used for info, stepsStats,
    // version and workerStats.
    val computePoolCtx = __builder.putContext("computePool")
    val computePoolNode: ObjectNode = computePoolCtx.factory.objectNode()
    val computePool: WorkerComputePoolDTO? = this.computePool
    if (computePool != null) {
        computePool.jsonify_WorkerComputePoolDTO(
            JsonBuilderContext(computePoolNode, computePoolCtx.factory, computePoolCtx.mapper), __registry
        )
    }
    computePoolCtx.nodeSetter(computePoolNode)

    // id, name and suspended are written without a null check, so these keys are present in every
    // output.
    __builder.put("id", id)

    val infoCtx = __builder.putContext("info")
    val infoNode: ObjectNode = infoCtx.factory.objectNode()
    val info: WorkerInfoDTO? = this.info
    if (info != null) {
        info.jsonify_WorkerInfoDTO(JsonBuilderContext(infoNode, infoCtx.factory, infoCtx.mapper), __registry)
    }
    infoCtx.nodeSetter(infoNode)

    // The timestamp is written as its millis number, and the key is left out entirely when
    // lastAccessTime is null.
    val lastAccessTime: KotlinXDateTime? = this.lastAccessTime
    if (lastAccessTime != null) {
        __builder.put("lastAccessTime", lastAccessTime.millis)
    }

    __builder.put("name", name)

    // owner is written as the flat value from selector() rather than as a nested object, and it is
    // omitted when null.
    val owner = this.owner
    if (owner != null) {
        __builder.put("owner", owner.selector())
    }

    // Unlike computePool or info, this key is opened only inside the null check. A null
    // ownerPrincipal therefore drops the key instead of writing an empty object, and
    // permanentTokenInfo below behaves the same way.
    val ownerPrincipal: CPrincipal? = this.ownerPrincipal
    if (ownerPrincipal != null) {
        val ownerPrincipalCtx = __builder.putContext("ownerPrincipal")
        val ownerPrincipalNode: ObjectNode = ownerPrincipalCtx.factory.objectNode()
        ownerPrincipal.jsonify_CPrincipal(
            JsonBuilderContext(ownerPrincipalNode, ownerPrincipalCtx.factory, ownerPrincipalCtx.mapper), __registry
        )
        ownerPrincipalCtx.nodeSetter(ownerPrincipalNode)
    }

    val permanentTokenInfo: WorkerPermanentTokenInfoDTO? = this.permanentTokenInfo
    if (permanentTokenInfo != null) {
        val permanentTokenInfoCtx = __builder.putContext("permanentTokenInfo")
        val permanentTokenInfoNode: ObjectNode = permanentTokenInfoCtx.factory.objectNode()
        permanentTokenInfo.jsonify_WorkerPermanentTokenInfoDTO(
            JsonBuilderContext(permanentTokenInfoNode, permanentTokenInfoCtx.factory, permanentTokenInfoCtx.mapper),
            __registry
        )
        permanentTokenInfoCtx.nodeSetter(permanentTokenInfoNode)
    }

    // The array is set on the parent node before it is filled. An empty list yields "projects":
    // [], a null list omits the key, and each element is written as its selector() value.
    val projects = this.projects
    if (projects != null) {
        val projectsArray: ArrayNode = __builder.__factory.arrayNode()
        __builder.__node.set<JsonNode>("projects", projectsArray)
        val projectsCtx = JsonArrayBuilderContext(projectsArray, __builder.__factory, __builder.__mapper)
        projects.forEach { projectsCtx.push(it.selector()) }
    }

    // The value context is opened before the null check. When scope is non-null, the enum writer
    // sets a single string through it, and status below follows the same pattern.
    val scopeCtx = __builder.putContext("scope")
    val scope: WorkerScope? = this.scope
    if (scope != null) {
        scope.jsonify_WorkerScope(scopeCtx, __registry)
    }

    val statusCtx = __builder.putContext("status")
    val status: WorkerStatus? = this.status
    if (status != null) {
        status.jsonify_WorkerStatus(statusCtx, __registry)
    }

    val stepsStatsCtx = __builder.putContext("stepsStats")
    val stepsStatsNode: ObjectNode = stepsStatsCtx.factory.objectNode()
    val stepsStats: WorkerStepsStatsDTO? = this.stepsStats
    if (stepsStats != null) {
        stepsStats.jsonify_WorkerStepsStatsDTO(
            JsonBuilderContext(stepsStatsNode, stepsStatsCtx.factory, stepsStatsCtx.mapper), __registry
        )
    }
    stepsStatsCtx.nodeSetter(stepsStatsNode)

    __builder.put("suspended", suspended)

    // tags is not null-checked, so the key is always written and an empty list yields []. Each tag
    // reserves its own slot with pushContext, then fills a new object with label and value before
    // attaching it.
    val tagsArray: ArrayNode = __builder.__factory.arrayNode()
    __builder.__node.set<JsonNode>("tags", tagsArray)
    val tagsCtx = JsonArrayBuilderContext(tagsArray, __builder.__factory, __builder.__mapper)
    tags.forEach { tag: WorkerTagDTO ->
        val tagCtx = tagsCtx.pushContext()
        val tagNode: ObjectNode = tagCtx.factory.objectNode()
        tag.jsonify_WorkerTagDTO(JsonBuilderContext(tagNode, tagCtx.factory, tagCtx.mapper), __registry)
        tagCtx.nodeSetter(tagNode)
    }

    val versionCtx = __builder.putContext("version")
    val versionNode: ObjectNode = versionCtx.factory.objectNode()
    val version: WorkerVersionDTO? = this.version
    if (version != null) {
        version.jsonify_WorkerVersionDTO(JsonBuilderContext(versionNode, versionCtx.factory, versionCtx.mapper), __registry)
    }
    versionCtx.nodeSetter(versionNode)

    // The JSON key is "workerCapabilities". Each capability pushes a new array slot and stores its
    // string name there, so a list with two capabilities gives two strings.
    val capabilitiesArray: ArrayNode = __builder.__factory.arrayNode()
    __builder.__node.set<JsonNode>("workerCapabilities", capabilitiesArray)
    val capabilitiesCtx = JsonArrayBuilderContext(capabilitiesArray, __builder.__factory, __builder.__mapper)
    workerCapabilities.forEach { capability: WorkerCapability ->
        capability.jsonify_WorkerCapability(capabilitiesCtx.pushContext(), __registry)
    }

    val workerStatsCtx = __builder.putContext("workerStats")
    val workerStatsNode: ObjectNode = workerStatsCtx.factory.objectNode()
    val workerStats: WorkerStatsDTO? = this.workerStats
    if (workerStats != null) {
        workerStats.jsonify_WorkerStatsDTO(
            JsonBuilderContext(workerStatsNode, workerStatsCtx.factory, workerStatsCtx.mapper), __registry
        )
    }
    workerStatsCtx.nodeSetter(workerStatsNode)
}

/**
 * The when is used as an expression and must cover every constant. Adding a WorkerCapability
 * constant stops compilation here until it is given a string.
 */
private fun WorkerCapability.jsonify_WorkerCapability(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit =
    when (this) {
        WorkerCapability.EXTENDED_LOCAL_DOCKER_CAPABILITIES -> __builder.setValue("ExtendedLocalDockerCapabilities")
    }

/**
 * The chain* fields are written only when non-null, while javaImplementation and the three os
 * fields are always written. putArray creates and attaches the chainCommands array in one step,
 * and a null list omits the key.
 */
private fun WorkerInfoDTO.jsonify_WorkerInfoDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val chainCPU: Double? = this.chainCPU
    if (chainCPU != null) {
        __builder.put("chainCPU", chainCPU)
    }
    val chainCommands: List<String>? = this.chainCommands
    if (chainCommands != null) {
        val chainCommandsArray = __builder.__node.putArray("chainCommands")
        val chainCommandsCtx = JsonArrayBuilderContext(chainCommandsArray, __builder.__factory, __builder.__mapper)
        chainCommands.forEach { chainCommandsCtx.push(it) }
    }
    val chainImplementation: String? = this.chainImplementation
    if (chainImplementation != null) {
        __builder.put("chainImplementation", chainImplementation)
    }
    val chainVersion: String? = this.chainVersion
    if (chainVersion != null) {
        __builder.put("chainVersion", chainVersion)
    }
    __builder.put("javaImplementation", javaImplementation)
    __builder.put("os", os)
    __builder.put("osArch", osArch)
    __builder.put("osName", osName)
}

/**
 * Only id and name of the principal are serialized, both unconditionally.
 */
private fun CPrincipal.jsonify_CPrincipal(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val id: String = this.id
    __builder.put("id", id)
    val name: String = this.name
    __builder.put("name", name)
}

/**
 * clientId is written unconditionally next to the pool id.
 */
private fun WorkerComputePoolDTO.jsonify_WorkerComputePoolDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("clientId", clientId)
    val id: String = this.id
    __builder.put("id", id)
}

/**
 * The single scope constant maps to one fixed string, and the exhaustive when forces a mapping for
 * any new constant.
 */
private fun WorkerScope.jsonify_WorkerScope(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit =
    when (this) {
        WorkerScope.COMPUTE_POOL_AWARE_SCOPE -> __builder.setValue("ComputePoolAwareScope")
    }

/**
 * Each status maps to a capitalized string, for example SUSPENDED becomes "Suspended". These
 * strings are what the JSON holds, not the Kotlin constant names.
 */
private fun WorkerStatus.jsonify_WorkerStatus(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit =
    when (this) {
        WorkerStatus.ONLINE -> __builder.setValue("Online")
        WorkerStatus.OFFLINE -> __builder.setValue("Offline")
        WorkerStatus.SUSPENDED -> __builder.setValue("Suspended")
    }

/**
 * The failed, queued and running counts are always written.
 */
private fun WorkerStepsStatsDTO.jsonify_WorkerStepsStatsDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("failed", failed)
    __builder.put("queued", queued)
    __builder.put("running", running)
}

/**
 * Both label and value are always written into the tag's own array-element object.
 */
private fun WorkerTagDTO.jsonify_WorkerTagDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("label", label)
    __builder.put("value", value)
}

/**
 * Both fields are optional. When code and name are both null, this writer adds nothing, and the
 * caller still attaches an empty "version" object.
 */
private fun WorkerVersionDTO.jsonify_WorkerVersionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val code: Int? = this.code
    if (code != null) {
        __builder.put("code", code)
    }
    val name: String? = this.name
    if (name != null) {
        __builder.put("name", name)
    }
}

/**
 * providers and workers are non-null Ints and are always written.
 */
private fun WorkerStatsDTO.jsonify_WorkerStatsDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val providers: Int = this.providers
    __builder.put("providers", providers)
    val workers: Int = this.workers
    __builder.put("workers", workers)
}

/**
 * Only the token info's id is serialized.
 */
private fun WorkerPermanentTokenInfoDTO.jsonify_WorkerPermanentTokenInfoDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val id: String = this.id
    __builder.put("id", id)
}
