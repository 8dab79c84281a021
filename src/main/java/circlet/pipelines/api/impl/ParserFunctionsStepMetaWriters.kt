/*
 * Serializes pipeline step metadata and the DTOs that report requirement mismatches into JSON
 * through the runtime builder contexts, one extension function per DTO. Each function writes its
 * fields straight into the JsonBuilderContext it is given. Nested values go to other jsonify_
 * functions inside putValue, value, putArray or pushValue blocks. The registry argument is handed
 * on unchanged to those nested calls.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.WorkerCapability
import circlet.pipelines.common.api.StepType
import circlet.pipelines.types.MatchOSRequirementsInfoDTO
import circlet.pipelines.types.MatchResourcesInfoDTO
import circlet.pipelines.types.NotMatchedCapabilitiesDTO
import circlet.pipelines.types.NotMatchedStepTagsDTO
import circlet.pipelines.types.StepMetaBaseDTO
import circlet.pipelines.types.StepRequirementsDTO
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

fun StepMetaBaseDTO.jsonify_StepMetaBaseDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // The runtime subclass name is written as className so a reader can tell the three step kinds
    // apart; the `!!` throws if the class has no simple name, as with anonymous classes.
    val simpleName = this::class.simpleName!!
    builder.put("className", simpleName)


    // The three branches write the same displayName, metaId, requirements and type keys, and only
    // Container adds image and entryPoint. The requirements and type keys are always opened, and a
    // null property only skips the nested call inside them.
    when (this) {
        is StepMetaBaseDTO.Container -> {
            builder.put("displayName", this.displayName)
            // A null entryPoint leaves the key out entirely, unlike the other fields.
            this.entryPoint?.let { builder.put("entryPoint", it) }
            builder.put("image", this.image)
            builder.put("metaId", this.metaId)
            with(builder) {
                "requirements".putValue {
                    value {
                        // `this@jsonify_StepMetaBaseDTO` is needed because inside these lambdas
                        // `this` is the builder context, not the DTO. Only Container uses the
                        // ContainerRequirements writer.
                        this@jsonify_StepMetaBaseDTO.requirements?.jsonify_ContainerRequirements(this, registry)
                    }
                }
                "type".putValue {
                    this@jsonify_StepMetaBaseDTO.type?.jsonify_StepType(this, registry)
                }
            }
        }
        is StepMetaBaseDTO.DockerCompose -> {
            builder.put("displayName", this.displayName)
            builder.put("metaId", this.metaId)
            with(builder) {
                "requirements".putValue {
                    value {
                        // DockerCompose and Host both use the HostRequirements writer, so their
                        // JSON has the same shape apart from className.
                        this@jsonify_StepMetaBaseDTO.requirements?.jsonify_HostRequirements(this, registry)
                    }
                }
                "type".putValue {
                    this@jsonify_StepMetaBaseDTO.type?.jsonify_StepType(this, registry)
                }
            }
        }
        is StepMetaBaseDTO.Host -> {
            builder.put("displayName", this.displayName)
            builder.put("metaId", this.metaId)
            with(builder) {
                "requirements".putValue {
                    value {
                        this@jsonify_StepMetaBaseDTO.requirements?.jsonify_HostRequirements(this, registry)
                    }
                }
                "type".putValue {
                    this@jsonify_StepMetaBaseDTO.type?.jsonify_StepType(this, registry)
                }
            }
        }
    }
}
fun MatchOSRequirementsInfoDTO.jsonify_MatchOSRequirementsInfoDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.put("matchArch", this.matchArch)
    builder.put("matchName", this.matchName)
    builder.put("matchType", this.matchType)
    builder.put("matchVersion", this.matchVersion)
}
fun MatchResourcesInfoDTO.jsonify_MatchResourcesInfoDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.put("matchCpu", this.matchCpu)
    builder.put("matchMemory", this.matchMemory)
    builder.put("matchVolumeSize", this.matchVolumeSize)
}
private fun WorkerCapability.jsonify_WorkerCapability(builder: JsonValueBuilderContext, registry: ExtendableSerializationRegistry) {
    // A capability is written as a bare string taken from its name property.
    builder.value(this.name)
}
fun NotMatchedCapabilitiesDTO.jsonify_NotMatchedCapabilitiesDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    with(builder) {
        "capabilities".putArray {
            // Each capability becomes one array element in iteration order, and an empty
            // collection yields an empty array.
            for (capability in capabilities) {
                pushValue {
                    capability.jsonify_WorkerCapability(this, registry)
                }
            }
        }
    }
}

fun NotMatchedStepTagsDTO.jsonify_NotMatchedStepTagsDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    with(builder) {
        "allOf".putArray {
            for (tag in allOf) {
                push(tag)
            }
        }
        "allOfRegexPatterns".putArray {
            for (pattern in allOfRegexPatterns) {
                push(pattern)
            }
        }
    }
}
