/*
 * Converts pipeline DTOs to and from a JSON tree. Writers put fields into a JsonBuilderContext and
 * pass nested values to other jsonify_ functions along with the same registry. Suspend readers
 * take fields from a JsonElement object and pass nested elements to other parse_ functions.
 * RevisionIdentifier is polymorphic: the writer stores a "className" tag and the reader switches
 * on it, so the two must agree on the tag names.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.GraphExecutionStatsDto
import circlet.pipelines.api.JobExecutionParametersDTO
import circlet.pipelines.api.NewUpdate
import circlet.pipelines.api.RevisionIdentifier
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Each of the four lists becomes an array under its own key, keeping list order. Every element is
 * written by its type's own jsonify_ function, and an empty list gives an empty array.
 */
fun JobExecutionParametersDTO.jsonify_JobExecutionParametersDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    with(__builder) {
        "declaredParameters".putArray {
            declaredParameters.forEach {
                pushValue {
                    value {
                        it.jsonify_JobExecutionDeclaredParameter(this, __registry)
                    }
                }
            }
        }
        "projectProvidedParameters".putArray {
            projectProvidedParameters.forEach {
                pushValue {
                    value {
                        it.jsonify_Project(this, __registry)
                    }
                }
            }
        }
        "runProvidedParameters".putArray {
            runProvidedParameters.forEach {
                pushValue {
                    value {
                        it.jsonify_Run(this, __registry)
                    }
                }
            }
        }
        "runtimeParameters".putArray {
            runtimeParameters.forEach {
                pushValue {
                    value {
                        it.jsonify_JobExecutionRuntimeParameter(this, __registry)
                    }
                }
            }
        }
    }
}

@Suppress("UNREACHABLE_CODE")
suspend fun JsonElement.parse_RevisionIdentifier(context: CallContext): RevisionIdentifier {
    val json = this

    fun processByVCS(): RevisionIdentifier.ByVCS {
        return RevisionIdentifier.ByVCS(
            repositoryName = json.asObject()["repositoryName"]!!.asValue().stringValue(),
            commit = json.asObject()["commit"]!!.asValue().stringValue()
        )
    }

    fun processById(): RevisionIdentifier.ById {
        return RevisionIdentifier.ById(
            id = json.asObject()["id"]!!.asValue().stringValue()
        )
    }

    // Switches on the tag written by jsonify_RevisionIdentifier, with different errors for a
    // missing tag and an unknown one. For example, {"className":"ById","id":"x"} yields ById(id =
    // "x"), and {"id":"x"} fails with "Class name is not found".
    return when (json.asObject()["className"]?.asValue()?.stringValue()) {
        "ById" -> processById()
        "ByVCS" -> processByVCS()
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

fun RevisionIdentifier.jsonify_RevisionIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    val revisionIdentifier = this
    val builder = __builder
    // The tag is the runtime class's simple name, for example "ByVCS", which must match a branch
    // of parse_RevisionIdentifier, so renaming a subclass changes the JSON.
    builder.put("className", revisionIdentifier::class.simpleName!!)

    when (revisionIdentifier) {
        is RevisionIdentifier.ById -> {
            builder.put("id", revisionIdentifier.id)
        }
        is RevisionIdentifier.ByVCS -> {
            // The writer emits fields in a different order from the parser, but the parser looks
            // fields up by key, so the order does not matter.
            builder.put("commit", revisionIdentifier.commit)
            builder.put("repositoryName", revisionIdentifier.repositoryName)
        }
    }
}

@Suppress("UNREACHABLE_CODE")
suspend fun JsonElement.parse_NewUpdate(context: CallContext): NewUpdate {
    return NewUpdate(
        jobExecution = asObject()["jobExecution"]!!.asValue().stringValue()
    )
}

/**
 * KDateTime is read as an object with one string "value" field, not as a bare string.
 */
suspend fun JsonElement.parse_KDateTime(context: CallContext): KDateTime {
    return KDateTime(
        value = asObject()["value"]!!.asValue().stringValue()
    )
}

suspend fun JsonElement.parse_GraphExecutionStatsDto(context: CallContext): GraphExecutionStatsDto {
    // Arguments are positional, so their order must match the constructor. The first four are
    // required and throw if missing, while the last three become null when their key is absent.
    return GraphExecutionStatsDto(
        asObject()["graphExecutionId"]!!.asValue().stringValue(),
        asObject()["status"]!!.parse_ExecutionStatus(context),
        asObject()["startTime"]!!.parse_KDateTime(context),
        asObject()["backend"]!!.asValue().stringValue(),
        asObject()["computeResourceId"]?.asValue()?.stringValue(),
        asObject()["projectKey"]?.asValue()?.stringValue(),
        asObject()["computeContextTypeId"]?.asValue()?.stringValue()
    )
}
