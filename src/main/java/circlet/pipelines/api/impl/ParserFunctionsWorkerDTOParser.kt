/*
 * Builds a WorkerDTO from a JSON object by reading each field by key and passing nested values to
 * the matching parse_ helpers, handing the same CallContext down to each. Keys are read in a fixed
 * order, and the first missing required key aborts the whole parse, so no partly filled WorkerDTO
 * is ever returned. Five keys are optional and become null when absent.
 */
package circlet.pipelines.api.impl

import circlet.client.api.CPrincipal
import circlet.pipelines.api.WorkerDTO
import circlet.pipelines.api.WorkerPermanentTokenInfoDTO
import circlet.platform.api.CallContext
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.aDateTime
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Suspends because the nested helpers take the call context; an input that is not an object fails
 * at the first asObject call.
 */
suspend fun parse_WorkerDTO(json: JsonElement, context: CallContext): WorkerDTO {
    // The !! makes "id" required: a missing key throws NullPointerException before any later field
    // is read, and the same holds for every other key read with !!.
    val idElement = json.asObject().get("id")!!
    val id = idElement.asValue().stringValue()
    val nameElement = json.asObject().get("name")!!
    val name = nameElement.asValue().stringValue()
    val ownerElement = json.asObject().get("owner")
    // Optional: when "owner" is absent, the helper is not called and owner stays null; the other
    // let-guarded keys follow the same pattern.
    val owner = ownerElement?.let { it.parse_RefNullable_TD_MemberProfile(context) }
    val ownerPrincipalElement = json.asObject().get("ownerPrincipal")
    val ownerPrincipal: CPrincipal? = ownerPrincipalElement?.let { it.parse_CPrincipal(context) }
    val infoElement = json.asObject().get("info")!!
    val info = infoElement.parse_WorkerInfoDTO(context)
    val computePoolElement = json.asObject().get("computePool")!!
    val computePool = parse_WorkerComputePoolDTO(computePoolElement, context)
    val versionElement = json.asObject().get("version")!!
    val version = parse_WorkerVersionDTO(versionElement, context)
    val lastAccessTimeElement = json.asObject().get("lastAccessTime")
    // The key holds a plain number that aDateTime turns into a date-time; only a missing key
    // yields null here.
    val lastAccessTime: KotlinXDateTime? = lastAccessTimeElement?.let { aDateTime(it.asValue().longValue()) }
    val statusElement = json.asObject().get("status")!!
    val status = parse_WorkerStatus(statusElement, context)
    val scopeElement = json.asObject().get("scope")!!
    val scope = parse_WorkerScope(scopeElement, context)
    val suspendedElement = json.asObject().get("suspended")!!
    val suspended = suspendedElement.asValue().boolValue()
    val projectsElement = json.asObject().get("projects")
    val projects = projectsElement?.let { parse_ListNullable_Ref_PR_Project(it, context) }
    val tagsElement = json.asObject().get("tags")!!
    val tags = parse_List_WorkerTagDTO(tagsElement, context)
    val stepsStatsElement = json.asObject().get("stepsStats")!!
    val stepsStats = stepsStatsElement.parse_WorkerStepsStatsDTO(context)
    val workerStatsElement = json.asObject().get("workerStats")!!
    val workerStats = workerStatsElement.parse_WorkerStatsDTO(context)
    val workerCapabilitiesElement = json.asObject().get("workerCapabilities")!!
    val workerCapabilities = workerCapabilitiesElement.parse_List_WorkerCapability(context)
    val permanentTokenInfoElement = json.asObject().get("permanentTokenInfo")
    val permanentTokenInfo: WorkerPermanentTokenInfoDTO? = permanentTokenInfoElement?.let {
        it.parse_WorkerPermanentTokenInfoDTO(context)
    }
    // Named arguments tie each parsed value to its property, so the order of the reads above need
    // not match the constructor's parameter order.
    return WorkerDTO(
        id = id,
        name = name,
        owner = owner,
        ownerPrincipal = ownerPrincipal,
        info = info,
        computePool = computePool,
        version = version,
        lastAccessTime = lastAccessTime,
        status = status,
        scope = scope,
        suspended = suspended,
        projects = projects,
        tags = tags,
        stepsStats = stepsStats,
        workerStats = workerStats,
        workerCapabilities = workerCapabilities,
        permanentTokenInfo = permanentTokenInfo
    )
}
