/*
 * Converts the pipeline DSL evaluation types to and from JSON trees built with the runtime.json
 * helpers. The jsonify functions write one value into the node a builder context points at. For a
 * nested object they create a fresh object node, wrap it in a new JsonBuilderContext, let the
 * child writer fill it, and hand the node to nodeSetter. The parse functions read an object,
 * require each key with !!, and call the type's constructor, recursing into nested types. Abstract
 * DTOs are parsed by dispatching on a className key.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.pipelines.api.DslEvaluationConfig
import circlet.pipelines.api.DslEvaluationStatus
import circlet.pipelines.api.DslRuntimeInfo
import circlet.pipelines.api.MavenCoordinates
import circlet.pipelines.api.TracingLine
import com.fasterxml.jackson.databind.JsonNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Writes one TracingLine into the current object as the keys level, message, source and
 * timestampMs. It is private, and in this file only jsonify_List_TracingLine calls it.
 */
@Suppress("UNCHECKED_CAST", "NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "ReplaceNotNullAssertionWithElvisReturn", "LocalVariableName")
private fun TracingLine.jsonify_TracingLine(__builder: runtime.json.JsonBuilderContext, __registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    run {
        val __builder = __builder.putContext("level")
        // When level is null the nested writer is not called, so nothing is written into the
        // context that putContext opened for "level".
        this.level?.jsonify_TraceLevel(__builder, __registry)
    }

    this.let {
        __builder.put("message", it.message)
    }

    run {
        val __builder = __builder.putContext("source")
        // The object node is created and set before source is checked, so a null source is written
        // as an empty object {} rather than left out.
        __builder.nodeSetter(run {
            val objNode = __builder.factory.objectNode()
            val __builder = JsonBuilderContext(objNode, __builder.factory, __builder.mapper)
            this.source?.jsonify_TracingSource(__builder, __registry)
            objNode
        })
    }

    this.let {
        __builder.put("timestampMs", it.timestampMs)
    }

}

/**
 * Serializes the list as a JSON array with one object per TracingLine, in list order; an empty
 * list gives [].
 */
@Suppress("UNCHECKED_CAST", "NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "ReplaceNotNullAssertionWithElvisReturn", "LocalVariableName")
fun List<TracingLine>.jsonify_List_TracingLine(__builder: runtime.json.JsonValueBuilderContext, __registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    __builder.nodeSetter(run {
        val arrayNode = __builder.factory.arrayNode()
        val __builder = JsonArrayBuilderContext(arrayNode, __builder.factory, __builder.mapper)
        for (i in this) {
            // Each element gets its own pushContext slot, which is filled with a fresh object node
            // that jsonify_TracingLine writes into.
            i.let { i ->
                val __builder = __builder.pushContext()
                __builder.nodeSetter(run {
                    val objNode = __builder.factory.objectNode()
                    val __builder = JsonBuilderContext(objNode, __builder.factory, __builder.mapper)
                    i.jsonify_TracingLine(__builder, __registry)
                    objNode
                })
            }
        }
        arrayNode
    })
}

/**
 * Reads the three string fields by key, so their order in the input does not matter, and a missing
 * key throws NullPointerException at !!. For example,
 * {"groupId":"g","artifactId":"a","version":"1"} becomes MavenCoordinates("g", "a", "1").
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn", "UNUSED_VARIABLE", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
private suspend fun runtime.json.JsonElement.parse_MavenCoordinates(context: circlet.platform.api.CallContext): MavenCoordinates {
    val json = (this).asObject()
    val element0 = json.get("groupId")!!;
    val result0 = element0.asValue().stringValue()
    val result1 = result0
    val element2 = json.get("artifactId")!!;
    val result2 = element2.asValue().stringValue()
    val result3 = result2
    val element4 = json.get("version")!!;
    val result4 = element4.asValue().stringValue()
    val result5 = result4
    return MavenCoordinates(result1, result3, result5)

}

/**
 * Parses mavenCoordinates with parse_MavenCoordinates, so a missing coordinate key there also
 * aborts this parse.
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn", "UNUSED_VARIABLE", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
private suspend fun runtime.json.JsonElement.parse_DslRuntimeInfo(context: circlet.platform.api.CallContext): DslRuntimeInfo {
    val json = (this).asObject()
    val element0 = json.get("mavenRepoUrl")!!;
    val result0 = element0.asValue().stringValue()
    val result1 = result0
    val element2 = json.get("mavenCoordinates")!!;
    val result2 = element2.parse_MavenCoordinates(context)
    val result3 = result2
    return DslRuntimeInfo(result1, result3)

}

/**
 * Both keys are required. experimentalOptIns is passed to parse_List_String and runtimeInfo to
 * parse_DslRuntimeInfo, and each nested parse receives the same context.
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn", "UNUSED_VARIABLE", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
suspend fun runtime.json.JsonElement.parse_DslEvaluationConfig(context: circlet.platform.api.CallContext): DslEvaluationConfig {
    val json = (this).asObject()
    val element0 = json.get("experimentalOptIns")!!;
    val result0 = element0.parse_List_String(context)
    val result1 = result0
    val element2 = json.get("runtimeInfo")!!;
    val result2 = element2.parse_DslRuntimeInfo(context)
    val result3 = result2
    return DslEvaluationConfig(result1, result3)

}

/**
 * Writes the keys in the order artifactId, groupId, version. The parser reads them by name, so
 * this order differing from the constructor order does not affect a round trip.
 */
@Suppress("UNCHECKED_CAST", "NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "ReplaceNotNullAssertionWithElvisReturn", "LocalVariableName")
private fun MavenCoordinates.jsonify_MavenCoordinates(__builder: runtime.json.JsonBuilderContext, __registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    this.let {
        __builder.put("artifactId", it.artifactId)
    }

    this.let {
        __builder.put("groupId", it.groupId)
    }

    this.let {
        __builder.put("version", it.version)
    }

}

@Suppress("UNCHECKED_CAST", "NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "ReplaceNotNullAssertionWithElvisReturn", "LocalVariableName")
private fun DslRuntimeInfo.jsonify_DslRuntimeInfo(__builder: runtime.json.JsonBuilderContext, __registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    run {
        val __builder = __builder.putContext("mavenCoordinates")
        // A null mavenCoordinates still produces an empty object under that key, because the node
        // is built before the null check.
        __builder.nodeSetter(run {
            val objNode = __builder.factory.objectNode()
            val __builder = JsonBuilderContext(objNode, __builder.factory, __builder.mapper)
            this.mavenCoordinates?.jsonify_MavenCoordinates(__builder, __registry)
            objNode
        })
    }

    this.let {
        __builder.put("mavenRepoUrl", it.mavenRepoUrl)
    }

}

/**
 * Writes the object that parse_DslEvaluationConfig reads back, with the keys experimentalOptIns
 * and runtimeInfo.
 */
@Suppress("UNCHECKED_CAST", "NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "ReplaceNotNullAssertionWithElvisReturn", "LocalVariableName")
fun DslEvaluationConfig.jsonify_DslEvaluationConfig(__builder: runtime.json.JsonBuilderContext, __registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    // Builds the experimentalOptIns array directly on the underlying node with set, then pushes
    // each string in list order. An empty list still writes [].
    this.let { xs0 ->
        val node = __builder.__node
        val factory = __builder.__factory
        val mapper = __builder.__mapper
        val arrayNode = factory.arrayNode()
        node.set<JsonNode>("experimentalOptIns", arrayNode)
        val __builder = JsonArrayBuilderContext(arrayNode, factory, mapper)
        run {
            for (i in xs0.experimentalOptIns) {
                i.let { i ->
                    __builder.push(i)
                }
            }
        }
    }

    run {
        val __builder = __builder.putContext("runtimeInfo")
        __builder.nodeSetter(run {
            val objNode = __builder.factory.objectNode()
            val __builder = JsonBuilderContext(objNode, __builder.factory, __builder.mapper)
            // As with the other nested writers, a null runtimeInfo is written as {} and not
            // omitted.
            this.runtimeInfo?.jsonify_DslRuntimeInfo(__builder, __registry)
            objNode
        })
    }

}

/**
 * valueOf matches the enum constant name exactly, case included, and throws
 * IllegalArgumentException for any other string. Unlike the other parsers, this one is not
 * suspend.
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn", "UNUSED_VARIABLE", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
private fun runtime.json.JsonElement.parse_DslEvaluationStatus(context: circlet.platform.api.CallContext): circlet.pipelines.api.DslEvaluationStatus {
    return DslEvaluationStatus.valueOf((this).asValue().stringValue())

}

/**
 * Returns one of two subclasses. The discriminator is read first, and the other fields are read
 * only in the branch that needs them, so a missing className fails before any field is touched.
 */
@Suppress("ReplaceNotNullAssertionWithElvisReturn", "UNUSED_VARIABLE", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
suspend fun runtime.json.JsonElement.parse_AbstractDslEvaluationDTO(context: circlet.platform.api.CallContext): circlet.pipelines.api.AbstractDslEvaluationDTO {
    // the concrete subclass is chosen by the "className" discriminator
    return when ((((this).asObject()).get("className"))?.let { ((it).asValue()).stringValue() }) {
        "DslEvaluationDTO" -> {
            // All six keys are required. status goes through parse_DslEvaluationStatus, so an
            // unknown status name fails the whole parse.
            val json = (this).asObject()
            val element0 = json.get("repoName")!!;
            val result0 = element0.asValue().stringValue()
            val result1 = result0
            val element2 = json.get("branch")!!;
            val result2 = element2.asValue().stringValue()
            val result3 = result2
            val element4 = json.get("commit")!!;
            val result4 = element4.asValue().stringValue()
            val result5 = result4
            val element6 = json.get("blob")!!;
            val result6 = element6.asValue().stringValue()
            val result7 = result6
            val element8 = json.get("status")!!;
            val result8 = element8.parse_DslEvaluationStatus(context)
            val result9 = result8
            val element10 = json.get("evaluationId")!!;
            val result10 = element10.asValue().stringValue()
            val result11 = result10
            // The arguments follow the key order read above: repoName, branch, commit, blob,
            // status, evaluationId.
            AbstractDslEvaluationDTO.DslEvaluationDTO(result1, result3, result5, result7, result9, result11)

        }   "NoEvaluationDTO" -> {
        // NoEvaluationDTO is referenced as an object, so for {"className":"NoEvaluationDTO"} no
        // other key is read and the same instance is returned each time.
        AbstractDslEvaluationDTO.NoEvaluationDTO
    }   null -> throw IllegalStateException("Class name is not found")
        else -> throw IllegalStateException("Class name is not recognized")
    }

}
