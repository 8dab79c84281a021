/*
 * Converts dev-environment configurations and warmup devfile lists between Kotlin objects and JSON
 * trees. Writers follow one pattern: create a fresh object node, fill it through a new builder
 * context, then attach it with the element builder's nodeSetter. Readers look fields up by key, so
 * the key order the writers use does not matter. Refs to warmup executions are read through the
 * call context's registry and written as their selector.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.devconfig.DevEnvironmentConfiguration
import circlet.rd.api.warmup.DevfileForWarmup
import circlet.rd.api.warmup.Rd_WarmupExec
import com.fasterxml.jackson.databind.JsonNode
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Shared by the list parser below and named after the private ParserFunctions object.
 */
private val log: KLogger = logger<ParserFunctions>()

fun DevEnvironmentConfiguration.jsonify_DevEnvironmentConfiguration(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("branch", branch)

    run {
        // The array is attached to the parent before it is filled; elements pushed afterwards
        // still appear because the parent holds the same node.
        val array = __builder.__factory.arrayNode()!!
        __builder.__node.set<JsonNode>("parsedFiles", array)
        val __arrBuilder = JsonArrayBuilderContext(array, __builder.__factory, __builder.__mapper)
        parsedFiles.forEach {
            val __elemBuilder = __arrBuilder.pushContext()
            val __objectNode = __elemBuilder.factory.objectNode()!!
            val __objBuilder = JsonBuilderContext(__objectNode, __elemBuilder.factory, __elemBuilder.mapper)
            it.jsonify_ParsedDevfile(__objBuilder, __registry)
            __elemBuilder.nodeSetter.invoke(__objectNode)
        }
    }
    __builder.put("repoName", repoName)

    run {
        // A null variablesMapping still writes "variablesMapping" as an empty object, not as null
        // or a missing key.
        val __elemBuilder = __builder.putContext("variablesMapping")
        val __objectNode = __elemBuilder.factory.objectNode()!!
        val __objBuilder = JsonBuilderContext(__objectNode, __elemBuilder.factory, __elemBuilder.mapper)
        variablesMapping?.jsonify_EnvironmentVariablesMapping(__objBuilder, __registry)
        __elemBuilder.nodeSetter.invoke(__objectNode)
    }
}

suspend fun JsonElement.parse_Ref_Rd_WarmupExec(context: CallContext): Ref<Rd_WarmupExec> = context.registry.deserializeRef(this, context, ParserFunctionsParseRefRdWarmupExecClosure2)

fun Ref<Rd_WarmupExec>.jsonify_Ref_Rd_WarmupExec(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // Only the selector is written, so the JSON holds no other data from the referenced execution.
    __builder.value(this.selector())
}

/**
 * Both keys are required: a missing "ideType" or "version" fails at !!.
 */
private suspend fun JsonElement.parse_Editor(context: CallContext): DevfileForWarmup.Editor {
    return DevfileForWarmup.Editor(
        ideType = asObject()["ideType"]!!.parse_IdeType(context),
        version = asObject()["version"]!!.asValue().stringValue()
    )
}

/**
 * "path" and "editor" are required, while a missing "name" gives null; this matches the writer,
 * which omits a null name.
 */
private suspend fun JsonElement.parse_DevfileForWarmup(context: CallContext): DevfileForWarmup {
    return DevfileForWarmup(
        path = asObject()["path"]!!.asValue().stringValue(),
        name = asObject()["name"]?.asValue()?.stringValue(),
        editor = asObject()["editor"]!!.parse_Editor(context)
    )
}

suspend fun JsonElement.parse_List_DevfileForWarmup(context: CallContext): List<DevfileForWarmup> {
    // Each array element is parsed separately, with the file's logger passed to mapCatchWarning.
    return asArray().mapCatchWarning(log) { it.parse_DevfileForWarmup(context) }
}

private fun DevfileForWarmup.Editor.jsonify_Editor(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        val __elemBuilder = __builder.putContext("ideType")
        val __objectNode = __elemBuilder.factory.objectNode()!!
        val __objBuilder = JsonBuilderContext(__objectNode, __elemBuilder.factory, __elemBuilder.mapper)
        // A null ideType still leaves "ideType" as an empty object, which the required-field
        // parser above would then receive.
        ideType?.jsonify_IdeType(__objBuilder, __registry)
        __elemBuilder.nodeSetter.invoke(__objectNode)
    }
    __builder.put("version", version)
}

private fun DevfileForWarmup.jsonify_DevfileForWarmup(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        val __elemBuilder = __builder.putContext("editor")
        val __objectNode = __elemBuilder.factory.objectNode()!!
        val __objBuilder = JsonBuilderContext(__objectNode, __elemBuilder.factory, __elemBuilder.mapper)
        // A null editor is written as "editor": {}; parsing that back fails, because "ideType" and
        // "version" are required.
        editor?.jsonify_Editor(__objBuilder, __registry)
        __elemBuilder.nodeSetter.invoke(__objectNode)
    }
    // The name is written only when it is non-null, so a null name leaves no key rather than a
    // JSON null.
    this@jsonify_DevfileForWarmup.name?.let { __builder.put("name", it) }
    __builder.put("path", path)
}

fun List<DevfileForWarmup>.jsonify_List_DevfileForWarmup(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Unlike the configuration writer, this array is set on the target only after every element
    // has been added.
    val __array = __builder.factory.arrayNode()!!
    val __arrBuilder = JsonArrayBuilderContext(__array, __builder.factory, __builder.mapper)
    forEach {
        val __elemBuilder = __arrBuilder.pushContext()
        val __objectNode = __elemBuilder.factory.objectNode()!!
        val __objBuilder = JsonBuilderContext(__objectNode, __elemBuilder.factory, __elemBuilder.mapper)
        it.jsonify_DevfileForWarmup(__objBuilder, __registry)
        __elemBuilder.nodeSetter.invoke(__objectNode)
    }
    __builder.nodeSetter.invoke(__array)
}

// Logger owner for this file.
private object ParserFunctions

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_Ref_Rd_WarmupExec_plain") internal suspend fun parse_Ref_Rd_WarmupExec(__value: JsonElement, context: CallContext) = __value.parse_Ref_Rd_WarmupExec(context)
