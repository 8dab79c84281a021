/*
 * Reads a JSON array into WorkerCompatibilityDTO values. For each worker it reads the id, name and
 * info, then a compatibility verdict; for incompatible workers it also reads the step-tag, OS,
 * resource and capability mismatch details. Only the list entry point is public. Each other parser
 * is a private JsonElement extension that reads one object's fields by key and passes the same
 * CallContext down. Every required key is read with a non-null assertion, so an absent key throws
 * instead of giving a default.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerInfoDTO
import circlet.pipelines.types.CompatibilityInfoDTO
import circlet.pipelines.types.MatchOSRequirementsInfoDTO
import circlet.pipelines.types.MatchResourcesInfoDTO
import circlet.pipelines.types.NotMatchedCapabilitiesDTO
import circlet.pipelines.types.NotMatchedStepTagsDTO
import circlet.pipelines.types.WorkerCompatibilityDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// Top-level parsers that turn JSON into worker compatibility DTOs.
private val log: KLogger = logger("ParserFunctions")

private suspend fun JsonElement.parse_MatchOSRequirementsInfoDTO(context: CallContext): MatchOSRequirementsInfoDTO {
    // All four OS flags are required, and each is read as a boolean value.
    return MatchOSRequirementsInfoDTO(matchType = this.asObject()["matchType"]!!.asValue().boolValue(),
            matchName = this.asObject()["matchName"]!!.asValue().boolValue(),
            matchArch = this.asObject()["matchArch"]!!.asValue().boolValue(),
            matchVersion = this.asObject()["matchVersion"]!!.asValue().boolValue()
    )
}

private suspend fun JsonElement.parse_MatchResourcesInfoDTO(context: CallContext): MatchResourcesInfoDTO {
    // The CPU, memory and volume-size flags are all required.
    return MatchResourcesInfoDTO(matchCpu = this.asObject()["matchCpu"]!!.asValue().boolValue(),
            matchMemory = this.asObject()["matchMemory"]!!.asValue().boolValue(),
            matchVolumeSize = this.asObject()["matchVolumeSize"]!!.asValue().boolValue()
    )
}

private suspend fun JsonElement.parse_NotMatchedCapabilitiesDTO(context: CallContext): NotMatchedCapabilitiesDTO {
    // The capabilities list is handed to the list parser with the same context.
    return NotMatchedCapabilitiesDTO(capabilities = this.asObject()["capabilities"]!!.parse_List_WorkerCapability(context))
}

private suspend fun JsonElement.parse_CompatibilityInfoDTO(context: CallContext): CompatibilityInfoDTO {
    // The branch is chosen by className. If the key is missing, the safe calls give null and the
    // not-found branch runs. "Compatible" returns the singleton object and reads nothing more.
    // "Incompatible" needs all four detail objects.
    return when (this.asObject()["className"]?.asValue()?.stringValue()) {
        "Compatible" -> CompatibilityInfoDTO.Compatible
        "Incompatible" -> CompatibilityInfoDTO.Incompatible(notMatchedStepTags = parse_NotMatchedStepTagsDTO(this.asObject()["notMatchedStepTags"]!!, context),
                matchOSRequirementsInfo = this.asObject()["matchOSRequirementsInfo"]!!.parse_MatchOSRequirementsInfoDTO(context),
                matchResourcesInfo = this.asObject()["matchResourcesInfo"]!!.parse_MatchResourcesInfoDTO(context),
                notMatchedCapabilities = this.asObject()["notMatchedCapabilities"]!!.parse_NotMatchedCapabilitiesDTO(context)
        )

        // error throws IllegalStateException, so an unlisted name such as "Pending" fails the
        // element in the else branch.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

private suspend fun JsonElement.parse_WorkerCompatibilityDTO(context: CallContext): WorkerCompatibilityDTO {
    return WorkerCompatibilityDTO(id = this.asObject()["id"]!!.asValue().stringValue(),
            name = this.asObject()["name"]!!.asValue().stringValue(),
            info = this.asObject()["info"]!!.parse_WorkerInfoDTO(context),
            compatibilityInfoDTO = this.asObject()["compatibilityInfoDTO"]!!.parse_CompatibilityInfoDTO(context)
    )
}

/**
 * Each array element is parsed with the same context through mapCatchWarning, which is given this
 * file's logger.
 */
suspend fun JsonElement.parse_List_WorkerCompatibilityDTO(context: CallContext): List<WorkerCompatibilityDTO> = asArray().mapCatchWarning(log) { it.parse_WorkerCompatibilityDTO(context) }
