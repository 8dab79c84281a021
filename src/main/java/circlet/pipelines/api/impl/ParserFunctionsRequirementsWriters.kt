/*
 * Converts pipeline step requirements between JSON and DTOs. A JSON array is parsed into
 * step-meta/worker-compatibility records, and container and host requirements are written into a
 * JSON builder. The public host and container writers hand each nested DTO to a private writer,
 * which puts its own fields into the builder it receives. Enums are written as plain strings, and
 * the registry parameter is only passed down from writer to writer.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.OsType
import circlet.pipelines.common.api.StepType
import circlet.pipelines.types.OSRequirementsDTO
import circlet.pipelines.types.ResourceRequirementsDTO
import circlet.pipelines.types.StepMetaWorkersCompatibilityDTO
import circlet.pipelines.types.StepRequirementsDTO
import circlet.pipelines.types.WorkerTagsRequirementsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get

/**
 * Logger handed to mapCatchWarning when parsing the compatibility list.
 */
private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Both keys are required: if "stepMetaBaseDTO" or "workerCompatibilityDTO" is absent, the `!!`
 * throws instead of producing a partial DTO.
 */
private suspend fun JsonElement.parse_StepMetaWorkersCompatibilityDTO(context: CallContext): StepMetaWorkersCompatibilityDTO {
    return StepMetaWorkersCompatibilityDTO(
        parse_StepMetaBaseDTO(asObject()["stepMetaBaseDTO"]!!, context),
        asObject()["workerCompatibilityDTO"]!!.parse_List_WorkerCompatibilityDTO(context),
    )
}

suspend fun JsonElement.parse_List_StepMetaWorkersCompatibilityDTO(context: CallContext): List<StepMetaWorkersCompatibilityDTO> {
    // Each array element goes through the private single-record parser inside mapCatchWarning,
    // which is given this file's logger.
    return asArray().mapCatchWarning(log) { it.parse_StepMetaWorkersCompatibilityDTO(context) }
}

@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
private fun ResourceRequirementsDTO.jsonify_ResourceRequirementsDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // ResourceRequirementsDTO
    with(__builder) {
        // CPU and memory minimums are always written, even when zero.
        put("minCpuMillis", minCpuMillis)
        put("minMemoryBytes", minMemoryBytes)
        // The volume size key is left out entirely when null rather than written as a JSON null.
        minVolumeSizeBytes?.let {
            put("minVolumeSizeBytes", it)
        }
    }
}

/**
 * Both arrays are always written; an empty list produces an empty array, never a missing key.
 */
@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
private fun WorkerTagsRequirementsDTO.jsonify_WorkerTagsRequirementsDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // WorkerTagsRequirementsDTO
    with(__builder) {
        "allOf".putArray { allOf.forEach { push(it) } }
        "allOfRegexes".putArray { allOfRegexes.forEach { push(it) } }
    }
}

@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
fun StepRequirementsDTO.ContainerRequirements.jsonify_ContainerRequirements(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // ContainerRequirements
    with(__builder) {
        "resource".putValue {
            // The "resource" key is emitted even when resource is null; in that case the inner
            // block adds no fields.
            value {
                resource?.jsonify_ResourceRequirementsDTO(this, __registry)
            }
        }
        "workerTags".putValue {
            // Same pattern as "resource": the key is always present, and its fields come only from
            // a non-null workerTags.
            value {
                workerTags?.jsonify_WorkerTagsRequirementsDTO(this, __registry)
            }
        }
    }
}

// Enums are written as their constant name.
@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
fun StepType.jsonify_StepType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // StepType
    __builder.value(name)
}

/**
 * Writes the constant name, so the string in JSON follows the Kotlin enum name exactly.
 */
@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
private fun OsType.jsonify_OsType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // OsType
    __builder.value(name)
}

@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
private fun OSRequirementsDTO.jsonify_OSRequirementsDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // OSRequirementsDTO
    with(__builder) {
        // Each OS field is written only when non-null, so a DTO with every field null yields no
        // keys at all.
        arch?.let {
            put("arch", it)
        }
        name?.let {
            put("name", it)
        }
        type?.let {
            "type".putValue {
                // The type is nested as a value holding the OsType constant name, e.g. "type":
                // "<NAME>".
                it?.jsonify_OsType(this, __registry)
            }
        }
        version?.let {
            put("version", it)
        }
    }
}

/**
 * Host requirements follow the container layout, with an extra "os" object written before
 * "resource" and "workerTags".
 */
@Suppress("NAME_SHADOWING", "ReplaceSingleLineLet", "RemoveCurlyBracesFromTemplate", "RemoveExplicitTypeArguments")
fun StepRequirementsDTO.HostRequirements.jsonify_HostRequirements(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // HostRequirements
    with(__builder) {
        "os".putValue {
            value {
                // An absent os still produces the "os" key, with no fields written inside it.
                os?.jsonify_OSRequirementsDTO(this, __registry)
            }
        }
        "resource".putValue {
            value {
                resource?.jsonify_ResourceRequirementsDTO(this, __registry)
            }
        }
        "workerTags".putValue {
            value {
                workerTags?.jsonify_WorkerTagsRequirementsDTO(this, __registry)
            }
        }
    }
}
