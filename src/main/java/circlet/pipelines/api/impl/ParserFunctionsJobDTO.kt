/*
 * Converts pipeline job models to and from JSON through the runtime.json builder and element APIs.
 * The jsonify functions write fields into a builder that the caller supplies. Nested objects and
 * list elements go through putValue or pushValue, whose value block hands an inner builder to the
 * element's own jsonify function, and the registry is passed down unchanged. The parse functions
 * read a JsonElement, and a required field that is absent makes `!!` throw. The list parsers share
 * `log` with mapCatchWarning, and failure conditions are decoded to singletons by their
 * "className".
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DeclaredParameterDTO
import circlet.pipelines.api.FailureConditionDTO
import circlet.pipelines.api.JobDTO
import circlet.pipelines.api.JobName
import circlet.pipelines.api.NonZeroExitCodeDTO
import circlet.pipelines.api.OutOfMemoryDTO
import circlet.pipelines.api.ScriptConfigSerializedModel
import circlet.pipelines.api.TestFailedDTO
import circlet.pipelines.api.TimeOutDTO
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.types.RepositoryInProject
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
@Suppress("UNCHECKED_CAST", "DuplicatedCode", "unused", "ConvertSecondaryConstructorToPrimary", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Writes flat fields into an object the caller has already opened, so it can share that object
 * with other fields.
 */
fun RepositoryInProject.jsonify_RepositoryInProject(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("isDeleted", isDeleted)
    __builder.put("name", name)
}

fun ScriptConfigSerializedModel.jsonify_ScriptConfigSerializedModel(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("json", json)
    __builder.put("yaml", yaml)
}

fun JobDTO.jsonify_JobDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archive", archive)
    __builder.put("id", id)
    __builder.put("name", name)
    __builder.put("repoName", repoName)

    // "repository" always holds an object; it stays empty when the job has no repository
    __builder.putValue("repository") {
        value {
            // The labelled receiver is needed because inside the value block `this` is the inner
            // builder, not the job.
            this@jsonify_JobDTO.repository?.jsonify_RepositoryInProject(this, __registry)
        }
    }
}

/**
 * Each element becomes a nested object in list order, and an empty list gives an empty array.
 */
fun List<DeclaredParameterDTO>.jsonify_List_DeclaredParameterDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_DeclaredParameterDTO.forEach {
            pushValue {
                value {
                    it.jsonify_DeclaredParameterDTO(this, __registry)
                }
            }
        }
    }
}

/**
 * Both keys are required and read as strings, so an absent "yaml" or "json" throws a
 * NullPointerException from `!!`.
 */
suspend fun JsonElement.parse_ScriptConfigSerializedModel(context: CallContext): ScriptConfigSerializedModel = ScriptConfigSerializedModel(
    yaml = asObject().get("yaml")!!.let { value ->
        value.asValue().stringValue()
    },
    json = asObject().get("json")!!.let { value ->
        value.asValue().stringValue()
    }
)

/**
 * Strings are pushed as plain array values rather than wrapped objects.
 */
fun List<String>.jsonify_List_String(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_String.forEach {
            push(it)
        }
    }
}

private fun JobName.jsonify_JobName(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("id", id)
    __builder.put("name", name)
}

/**
 * The constructor takes positional arguments, "id" first and then "name", and an absent key
 * throws.
 */
private suspend fun JsonElement.parse_JobName(context: CallContext): JobName = JobName(
    asObject().get("id")!!.let { value ->
        value.asValue().stringValue()
    },
    asObject().get("name")!!.let { value ->
        value.asValue().stringValue()
    }
)

/**
 * For example, a three-element array whose second element lacks "name" yields a two-element list.
 */
suspend fun JsonElement.parse_List_JobName(context: CallContext): List<JobName> = asArray().mapCatchWarning(log) {
    it.parse_JobName(context)
}

fun List<JobName>.jsonify_List_JobName(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_JobName.forEach {
            pushValue {
                value {
                    it.jsonify_JobName(this, __registry)
                }
            }
        }
    }
}

/**
 * enumValueOf matches the exact, case-sensitive constant name and throws IllegalArgumentException
 * for any other string.
 */
fun JsonElement.parse_ExecutionStatus(context: CallContext): ExecutionStatus = enumValueOf(asValue().stringValue())

// "className" selects which singleton failure condition is meant
private suspend fun JsonElement.parse_FailureConditionDTO(context: CallContext): FailureConditionDTO {
    // A missing key turns the safe-call chain into null, so `error` throws IllegalStateException.
    val className = asObject().get("className")?.asValue()?.stringValue()
        ?: error("Class name is not found")
    // Matching uses simple class names, so any other name, including a fully qualified one, fails.
    return when (className) {
        "TimeOutDTO" -> TimeOutDTO
        "NonZeroExitCodeDTO" -> NonZeroExitCodeDTO
        "TestFailedDTO" -> TestFailedDTO
        "OutOfMemoryDTO" -> OutOfMemoryDTO
        else -> error("Class name is not recognized")
    }
}

/**
 * An element that fails inside this collection is dropped with a warning, so the collection itself
 * does not fail.
 */
suspend fun JsonElement.parse_Collection_FailureConditionDTO(context: CallContext): Collection<FailureConditionDTO> = asArray().mapCatchWarning(log) {
    it.parse_FailureConditionDTO(context)
}
