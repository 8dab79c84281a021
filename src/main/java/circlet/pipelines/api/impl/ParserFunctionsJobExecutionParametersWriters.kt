/*
 * Converts job execution parameter objects to and from JSON. One suspend function reads a
 * parameters DTO from a JSON object, and the other functions write each parameter subtype into a
 * JSON builder. Each writer first puts a "className" entry holding the runtime subtype's simple
 * name, then the fields of the subtype matched by its when branch.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDeclaredParameter
import circlet.pipelines.api.JobExecutionParametersDTO
import circlet.pipelines.api.JobExecutionProvidedParameter
import circlet.pipelines.api.JobExecutionRuntimeParameter
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.get

/**
 * All four keys must be present: a missing key makes !! throw a NullPointerException. The four
 * lists are passed to the constructor by position, so their order must match its parameters.
 */
public suspend fun JsonElement.parse_JobExecutionParametersDTO(context: CallContext): JobExecutionParametersDTO =
    JobExecutionParametersDTO(
        this.asObject()["declaredParameters"]!!.parse_List_JobExecutionDeclaredParameter(context),
        this.asObject()["runtimeParameters"]!!.parse_List_JobExecutionRuntimeParameter(context),
        this.asObject()["projectProvidedParameters"]!!.parse_List_Project(context),
        this.asObject()["runProvidedParameters"]!!.parse_List_Run(context)
    )

fun JobExecutionDeclaredParameter.jsonify_JobExecutionDeclaredParameter(
    builder: JsonBuilderContext, registry: ExtendableSerializationRegistry
) {
    // simpleName is null for anonymous classes, and then !! throws. The name records which
    // subtype's fields follow.
    builder.put("className", this::class.simpleName!!)
    when (this) {
        is JobExecutionDeclaredParameter.Secret -> {
            builder.put("defaultValueOverridden", this.defaultValueOverridden)
            builder.put("key", this.key)
            // A null referenceValue leaves the key out entirely rather than writing a JSON null.
            this.referenceValue?.let {
                builder.put("referenceValue", it)
            }
        }
        is JobExecutionDeclaredParameter.Text -> {
            builder.put("defaultValueOverridden", this.defaultValueOverridden)
            builder.put("key", this.key)
            this.value?.let {
                builder.put("value", it)
            }
        }
    }
}

fun JobExecutionProvidedParameter.Project.jsonify_Project(
    builder: JsonBuilderContext, registry: ExtendableSerializationRegistry
) {
    builder.put("className", this::class.simpleName!!)
    when (this) {
        is JobExecutionProvidedParameter.Project.Secret -> {
            builder.put("key", this.key)
        }
        is JobExecutionProvidedParameter.Project.Text -> {
            builder.put("key", this.key)
            builder.put("value", this.value)
        }
    }
}

fun JobExecutionProvidedParameter.Run.jsonify_Run(
    builder: JsonBuilderContext, registry: ExtendableSerializationRegistry
) {
    builder.put("className", this::class.simpleName!!)
    when (this) {
        is JobExecutionProvidedParameter.Run.Text -> {
            builder.put("key", this.key)
            builder.put("value", this.value)
        }
    }
}

fun JobExecutionRuntimeParameter.jsonify_JobExecutionRuntimeParameter(
    builder: JsonBuilderContext, registry: ExtendableSerializationRegistry
) {
    builder.put("className", this::class.simpleName!!)
    when (this) {
        is JobExecutionRuntimeParameter.Text -> {
            // A null finalValue or initialValue is left out, but key is always written.
            this.finalValue?.let {
                builder.put("finalValue", it)
            }
            this.initialValue?.let {
                builder.put("initialValue", it)
            }
            builder.put("key", this.key)
        }
    }
}
