/*
 * Turns lists of ExecParameterDTO into JSON arrays and reads JSON arrays back into the provided,
 * declared and runtime job execution parameter types. Serialization builds an array node and hands
 * each element's fields to jsonify_ExecParameterDTO. Each public list parser calls asArray and
 * passes every element to a private parser through mapCatchWarning with the shared log. The
 * private parsers read "className" first, build the matching subtype from named fields, and throw
 * IllegalStateException when that field is absent or not recognized.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecParameterDTO
import circlet.pipelines.api.JobExecutionDeclaredParameter
import circlet.pipelines.api.JobExecutionProvidedParameter
import circlet.pipelines.api.JobExecutionRuntimeParameter
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

// Writes the list as a JSON array with one object per parameter.
fun List<ExecParameterDTO>.jsonify_List_ExecParameterDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The array node is created first but attached to the builder only at the end, after every
    // element is added; an empty list still yields an empty array.
    val __arrayNode = __builder.factory.arrayNode()
    val __arrayContext = JsonArrayBuilderContext(__arrayNode, __builder.factory, __builder.mapper)

    forEach {
        // pushContext opens a fresh slot in the array for this element, and its nodeSetter later
        // places the object node into that slot.
        val __valueContext = __arrayContext.pushContext()
        val __objectNode = __valueContext.factory.objectNode()
        val __objectContext = JsonBuilderContext(__objectNode, __valueContext.factory, __valueContext.mapper)
        it.jsonify_ExecParameterDTO(__objectContext, __registry)
        // The object is set into its slot only after jsonify_ExecParameterDTO has filled it.
        __valueContext.nodeSetter(__objectNode)
    }

    __builder.nodeSetter(__arrayNode)
}

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

// The "className" field selects the concrete subtype to build.
private suspend fun JsonElement.parse_Project(context: CallContext): JobExecutionProvidedParameter.Project {
    // A missing field, or one that is not a value, yields null here instead of throwing, so the
    // null branch below reports it.
    val classNameIdentifier = this.asObject().get("className")?.asValue()?.stringValue()
    return when (classNameIdentifier) {
        "Secret" -> JobExecutionProvidedParameter.Project.Secret(
            this.asObject().get("key")!!.asValue().stringValue()
        )
        "Text" -> JobExecutionProvidedParameter.Project.Text(
            this.asObject().get("key")!!.asValue().stringValue(),
            this.asObject().get("value")!!.asValue().stringValue()
        )
        // Required fields read with !! throw NullPointerException when absent, while a missing or
        // unknown className throws IllegalStateException.
        null -> throw IllegalStateException("Class name is not found".toString())
        else -> throw IllegalStateException("Class name is not recognized".toString())
    }
}

/**
 * Example: [{"className":"Text","key":"a","value":"b"}] parses to a list holding Project.Text("a",
 * "b"); an element with className "Secret" needs only "key".
 */
suspend fun JsonElement.parse_List_Project(context: CallContext): List<JobExecutionProvidedParameter.Project> {
    return asArray().mapCatchWarning(log) { it.parse_Project(context) }
}

/**
 * Run has only a "Text" subtype here, so an element with className "Secret" falls to the else
 * branch and fails.
 */
private suspend fun JsonElement.parse_Run(context: CallContext): JobExecutionProvidedParameter.Run {
    val classNameIdentifier = this.asObject().get("className")?.asValue()?.stringValue()
    return when (classNameIdentifier) {
        "Text" -> JobExecutionProvidedParameter.Run.Text(
            this.asObject().get("key")!!.asValue().stringValue(),
            this.asObject().get("value")!!.asValue().stringValue()
        )
        null -> throw IllegalStateException("Class name is not found".toString())
        else -> throw IllegalStateException("Class name is not recognized".toString())
    }
}

suspend fun JsonElement.parse_List_Run(context: CallContext): List<JobExecutionProvidedParameter.Run> {
    return asArray().mapCatchWarning(log) { it.parse_Run(context) }
}

/**
 * Both subtypes require "key" and "defaultValueOverridden", but a missing "referenceValue" or
 * "value" is accepted and passed as null.
 */
private suspend fun JsonElement.parse_JobExecutionDeclaredParameter(context: CallContext): JobExecutionDeclaredParameter {
    val classNameIdentifier = this.asObject().get("className")?.asValue()?.stringValue()
    return when (classNameIdentifier) {
        "Secret" -> JobExecutionDeclaredParameter.Secret(
            this.asObject().get("key")!!.asValue().stringValue(),
            this.asObject().get("referenceValue")?.asValue()?.stringValue(),
            this.asObject().get("defaultValueOverridden")!!.asValue().boolValue()
        )
        "Text" -> JobExecutionDeclaredParameter.Text(
            this.asObject().get("key")!!.asValue().stringValue(),
            this.asObject().get("value")?.asValue()?.stringValue(),
            this.asObject().get("defaultValueOverridden")!!.asValue().boolValue()
        )
        null -> throw IllegalStateException("Class name is not found".toString())
        else -> throw IllegalStateException("Class name is not recognized".toString())
    }
}

suspend fun JsonElement.parse_List_JobExecutionDeclaredParameter(context: CallContext): List<JobExecutionDeclaredParameter> {
    return asArray().mapCatchWarning(log) { it.parse_JobExecutionDeclaredParameter(context) }
}

/**
 * "initialValue" and "finalValue" may each be absent and become null; only "key" is required.
 */
private suspend fun JsonElement.parse_JobExecutionRuntimeParameter(context: CallContext): JobExecutionRuntimeParameter {
    val classNameIdentifier = this.asObject().get("className")?.asValue()?.stringValue()
    return when (classNameIdentifier) {
        "Text" -> JobExecutionRuntimeParameter.Text(
            this.asObject().get("key")!!.asValue().stringValue(),
            this.asObject().get("initialValue")?.asValue()?.stringValue(),
            this.asObject().get("finalValue")?.asValue()?.stringValue()
        )
        null -> throw IllegalStateException("Class name is not found".toString())
        else -> throw IllegalStateException("Class name is not recognized".toString())
    }
}

/**
 * Example: an element with className "Text" and key "k" but neither value field parses to
 * Text("k", null, null).
 */
suspend fun JsonElement.parse_List_JobExecutionRuntimeParameter(context: CallContext): List<JobExecutionRuntimeParameter> {
    return asArray().mapCatchWarning(log) { it.parse_JobExecutionRuntimeParameter(context) }
}
