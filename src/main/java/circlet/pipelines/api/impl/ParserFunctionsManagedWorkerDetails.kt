/*
 * Turns JSON trees into managed worker DTOs, reading each field by key and handing nested objects
 * and lists to sibling parse functions along with the same call context. Required keys are
 * dereferenced with !!, so an absent one throws rather than yielding a partial object. Timestamps
 * arrive as numbers and are wrapped with aDateTime.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedK8sConditionDTO
import circlet.pipelines.api.ManagedWorkerDetailsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Only version and lastAccessTime may be absent; both become null when get returns null. Every
 * other key, including the nested os, problem, resources and capabilities, must be present. For
 * example, createTime 1000 becomes aDateTime(1000).
 */
suspend fun JsonElement.parse_ManagedWorkerDetailsDTO(context: CallContext): ManagedWorkerDetailsDTO = ManagedWorkerDetailsDTO(
    id = this.asObject().get("id")!!.asValue().stringValue(),
    active = this.asObject().get("active")!!.asValue().boolValue(),
    archived = this.asObject().get("archived")!!.asValue().boolValue(),
    suspended = this.asObject().get("suspended")!!.asValue().boolValue(),
    computeResourceKey = this.asObject().get("computeResourceKey")!!.asValue().stringValue(),
    version = this.asObject().get("version")?.asValue()?.stringValue(),
    state = this.asObject().get("state")!!.asValue().stringValue(),
    createTime = this.asObject().get("createTime")!!.let { aDateTime(it.asValue().longValue()) },
    lastAccessTime = this.asObject().get("lastAccessTime")?.let { aDateTime(it.asValue().longValue()) },
    os = this.asObject().get("os")!!.parse_ManagedWorkerOsDTO(context),
    problem = this.asObject().get("problem")!!.parse_ManagedWorkerProblemDTO(context),
    resources = this.asObject().get("resources")!!.parse_ManagedWorkerResourcesDTO(context),
    capabilities = this.asObject().get("capabilities")!!.parse_List_String(context),
)


/**
 * All three keys are required, and context is passed along but not read here; the only caller
 * shown is the list parser below.
 */
private suspend fun JsonElement.parse_ManagedK8sConditionDTO(context: CallContext): ManagedK8sConditionDTO = ManagedK8sConditionDTO(
    type = this.asObject().get("type")!!.asValue().stringValue(),
    status = this.asObject().get("status")!!.asValue().stringValue(),
    lastTransitionTime = this.asObject().get("lastTransitionTime")!!.let { aDateTime(it.asValue().longValue()) },
)


/**
 * The element must be a JSON array, and each condition is parsed separately, so one malformed
 * entry does not fail the whole list.
 */
suspend fun JsonElement.parse_List_ManagedK8sConditionDTO(context: CallContext): List<ManagedK8sConditionDTO> =
    this.asArray().mapCatchWarning(log) { it.parse_ManagedK8sConditionDTO(context) }


/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")
