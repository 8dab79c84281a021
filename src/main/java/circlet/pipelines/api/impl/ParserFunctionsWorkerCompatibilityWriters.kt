/*
 * Serializes a step's worker-compatibility metadata into a Jackson JSON tree using the
 * runtime.json builder contexts. The step-level function writes a nested step-meta object, then an
 * array with one object per worker. Each worker object holds its compatibility info, id, worker
 * info and name, and the worker info writes its OS type through the enum writer. Every nested
 * object is built the same way: reserve a field context, create a fresh ObjectNode with its own
 * JsonBuilderContext, fill it, then attach it with nodeSetter. The registry argument is only
 * passed down to nested writers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerInfoDTO
import circlet.pipelines.common.api.WorkerOSType
import circlet.pipelines.types.CompatibilityInfoDTO
import circlet.pipelines.types.MatchOSRequirementsInfoDTO
import circlet.pipelines.types.MatchResourcesInfoDTO
import circlet.pipelines.types.NotMatchedCapabilitiesDTO
import circlet.pipelines.types.NotMatchedStepTagsDTO
import circlet.pipelines.types.StepMetaBaseDTO
import circlet.pipelines.types.StepMetaWorkersCompatibilityDTO
import circlet.pipelines.types.WorkerCompatibilityDTO
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

@Suppress("DuplicatedCode")
private fun CompatibilityInfoDTO.jsonify_CompatibilityInfoDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // The runtime subclass's simple name, such as "Compatible" or "Incompatible", is stored as a
    // discriminator so a reader can tell the variants apart; the !! throws if the subclass is
    // anonymous and has no simple name.
    val __className = this@jsonify_CompatibilityInfoDTO::class.simpleName!!
    __builder.put("className", __className)
    when (this@jsonify_CompatibilityInfoDTO) {
        is CompatibilityInfoDTO.Compatible -> Unit
        is CompatibilityInfoDTO.Incompatible -> run {
            // Each of the four fields is written even when its property is null: the context is
            // reserved and an empty object node is attached, so a null field appears as {} rather
            // than being left out.
            val __f_matchOSRequirementsInfo_builder = __builder.putContext("matchOSRequirementsInfo")
            val tmpObjNode = __f_matchOSRequirementsInfo_builder.factory.objectNode()
            val tmpBuilder = JsonBuilderContext(tmpObjNode, __f_matchOSRequirementsInfo_builder.factory, __f_matchOSRequirementsInfo_builder.mapper)
            matchOSRequirementsInfo?.jsonify_MatchOSRequirementsInfoDTO(tmpBuilder, __registry)
            __f_matchOSRequirementsInfo_builder.nodeSetter(tmpObjNode)
            val __f_matchResourcesInfo_builder = __builder.putContext("matchResourcesInfo")
            val tmpObjNode_IvhyHS = __f_matchResourcesInfo_builder.factory.objectNode()
            val tmpBuilder_IvhyHS = JsonBuilderContext(tmpObjNode_IvhyHS, __f_matchResourcesInfo_builder.factory, __f_matchResourcesInfo_builder.mapper)
            matchResourcesInfo?.jsonify_MatchResourcesInfoDTO(tmpBuilder_IvhyHS, __registry)
            __f_matchResourcesInfo_builder.nodeSetter(tmpObjNode_IvhyHS)
            val __f_notMatchedCapabilities_builder = __builder.putContext("notMatchedCapabilities")
            val tmpObjNode_dMLEwI = __f_notMatchedCapabilities_builder.factory.objectNode()
            val tmpBuilder_dMLEwI = JsonBuilderContext(tmpObjNode_dMLEwI, __f_notMatchedCapabilities_builder.factory, __f_notMatchedCapabilities_builder.mapper)
            notMatchedCapabilities?.jsonify_NotMatchedCapabilitiesDTO(tmpBuilder_dMLEwI, __registry)
            __f_notMatchedCapabilities_builder.nodeSetter(tmpObjNode_dMLEwI)
            val __f_notMatchedStepTags_builder = __builder.putContext("notMatchedStepTags")
            val tmpObjNode_wzR7Zf = __f_notMatchedStepTags_builder.factory.objectNode()
            val tmpBuilder_wzR7Zf = JsonBuilderContext(tmpObjNode_wzR7Zf, __f_notMatchedStepTags_builder.factory, __f_notMatchedStepTags_builder.mapper)
            notMatchedStepTags?.jsonify_NotMatchedStepTagsDTO(tmpBuilder_wzR7Zf, __registry)
            __f_notMatchedStepTags_builder.nodeSetter(tmpObjNode_wzR7Zf)
            Unit
        }
    }
}

@Suppress("DuplicatedCode")
fun WorkerOSType.jsonify_WorkerOSType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // The enum is written as a plain string holding the constant's declared name, not its ordinal.
    __builder.value(this@jsonify_WorkerOSType.name)
}

@Suppress("DuplicatedCode")
fun WorkerInfoDTO.jsonify_WorkerInfoDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // Unlike the nested DTO fields elsewhere in this file, these nullable fields are left out of
    // the JSON entirely when null.
    this@jsonify_WorkerInfoDTO.hostname?.let {
        __builder.put("hostname", /* STRING */ it)
    }
    this@jsonify_WorkerInfoDTO.osArch?.let {
        __builder.put("osArch", /* STRING */ it)
    }
    this@jsonify_WorkerInfoDTO.osName?.let {
        __builder.put("osName", /* STRING */ it)
    }
    this@jsonify_WorkerInfoDTO.osType?.let {
        run {
            // The enum writer takes a value context rather than an object builder, so a field
            // context is reserved here and handed to it directly.
            val __f_osType_builder = __builder.putContext("osType")
            it.jsonify_WorkerOSType(__f_osType_builder, __registry)
        }
    }
    this@jsonify_WorkerInfoDTO.osVersion?.let {
        __builder.put("osVersion", /* STRING */ it)
    }
}

@Suppress("DuplicatedCode")
fun WorkerCompatibilityDTO.jsonify_WorkerCompatibilityDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    run {
        // A null compatibilityInfoDTO still produces "compatibilityInfoDTO": {}, because the empty
        // node is attached either way.
        val __f_compatibilityInfoDTO_builder = __builder.putContext("compatibilityInfoDTO")
        val tmpObjNode = __f_compatibilityInfoDTO_builder.factory.objectNode()
        val tmpBuilder = JsonBuilderContext(tmpObjNode, __f_compatibilityInfoDTO_builder.factory, __f_compatibilityInfoDTO_builder.mapper)
        compatibilityInfoDTO?.jsonify_CompatibilityInfoDTO(tmpBuilder, __registry)
        __f_compatibilityInfoDTO_builder.nodeSetter(tmpObjNode)
    }
    // id and name are written without a null check, so they appear in every worker object.
    __builder.put("id", /* STRING */ this@jsonify_WorkerCompatibilityDTO.id)
    run {
        val __f_info_builder = __builder.putContext("info")
        val tmpObjNode_QmoIOA = __f_info_builder.factory.objectNode()
        val tmpBuilder_QmoIOA = JsonBuilderContext(tmpObjNode_QmoIOA, __f_info_builder.factory, __f_info_builder.mapper)
        // As with compatibility info, a null info yields an empty object under "info" rather than
        // an absent field.
        info?.jsonify_WorkerInfoDTO(tmpBuilder_QmoIOA, __registry)
        __f_info_builder.nodeSetter(tmpObjNode_QmoIOA)
    }
    __builder.put("name", /* STRING */ this@jsonify_WorkerCompatibilityDTO.name)
}

@Suppress("DuplicatedCode")
fun StepMetaWorkersCompatibilityDTO.jsonify_StepMetaWorkersCompatibilityDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    run {
        val __f_stepMetaBaseDTO_builder = __builder.putContext("stepMetaBaseDTO")
        val tmpObjNode = __f_stepMetaBaseDTO_builder.factory.objectNode()
        val tmpBuilder = JsonBuilderContext(tmpObjNode, __f_stepMetaBaseDTO_builder.factory, __f_stepMetaBaseDTO_builder.mapper)
        stepMetaBaseDTO?.jsonify_StepMetaBaseDTO(tmpBuilder, __registry)
        __f_stepMetaBaseDTO_builder.nodeSetter(tmpObjNode)
    }
    run {
        // The array is created and attached to the parent node before it is filled, using the
        // builder's own factory and node instead of putContext; an empty workerCompatibilityDTO
        // list therefore still produces [].
        val tmpArrayNode: ArrayNode = __builder.__factory.arrayNode()
        __builder.__node.set<JsonNode>("workerCompatibilityDTO", tmpArrayNode)
        val tmpArrayBuilder = JsonArrayBuilderContext(tmpArrayNode, __builder.__factory, __builder.__mapper)
        for (item in workerCompatibilityDTO) {
            // pushContext reserves the next array slot, so the items keep the iteration order of
            // workerCompatibilityDTO.
            val tmpItemBuilder = tmpArrayBuilder.pushContext()
            val tmpItemObjNode: ObjectNode = tmpItemBuilder.factory.objectNode()
            val tmpObjBuilder_vbMP1M = JsonBuilderContext(tmpItemObjNode, tmpItemBuilder.factory, tmpItemBuilder.mapper)
            item.jsonify_WorkerCompatibilityDTO(tmpObjBuilder_vbMP1M, __registry)
            // The item node is attached only after the worker writer has filled it, following the
            // same fill-then-attach order as the other nested objects.
            tmpItemBuilder.nodeSetter(tmpItemObjNode)
        }
    }
}
