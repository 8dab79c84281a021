/*
 * Turns JSON elements into RD API values: a configuration source, a memory amount, warmup size
 * data and a reference to a dev configuration. Nested values go through the matching parser on the
 * child element, so warmup size data calls the memory amount parser and the dev-configuration
 * variant calls the ref parser. Required fields are read with non-null assertions, so a missing
 * field throws instead of yielding a default.
 */
package circlet.rd.api.impl

import circlet.client.api.compute.MemoryAmount
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.rd.api.RdConfigurationSource
import circlet.rd.api.RdFromDevConfiguration
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.warmup.RdWarmupSizeData
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

suspend fun JsonElement.parse_Ref_RdDevConfiguration(context: CallContext): Ref<RdDevConfiguration> {
    val resolver = context.registry
    // The reference is built by the context's registry, given this element, the context and a
    // closure object.
    return resolver.deserializeRef(this, context, ParserFunctionsParseRefRdDevConfigurationClosure2)
}

// The "className" field selects which configuration source subtype to build.
internal suspend fun JsonElement.parse_RdConfigurationSource(context: CallContext): RdConfigurationSource {
    val __classNameField__ = asObject.get("className")
    // The elvis error fires only when className is absent or yields no string; a present but
    // unknown name fails inside the when instead.
    __classNameField__?.asValue?.stringValue?.let { className ->
        when (className) {
            "RdFromDevConfiguration" -> return RdFromDevConfiguration(
                devConfiguration = this.asObject.get("devConfiguration")!!.parse_Ref_RdDevConfiguration(context)
            )

            "RdFromDevfile" -> return RdFromDevfile(
                path = this.asObject.get("path")!!.asValue.stringValue,
                configurationRevision = this.asObject.get("configurationRevision")!!.asValue.stringValue
            )

            else -> error("Class name is not recognized")
        }
    } ?: error("Class name is not found")
}

/**
 * For example, {"bytes": 1024} gives a MemoryAmount of 1024 bytes.
 */
suspend fun JsonElement.parse_MemoryAmount(context: CallContext): MemoryAmount =
    MemoryAmount(
        bytes = this.asObject.get("bytes")!!.asValue.longValue
    )

/**
 * The size must be a nested object, e.g. {"sourceVolumeSize": {"bytes": 1024}}.
 */
suspend fun JsonElement.parse_RdWarmupSizeData(context: CallContext): RdWarmupSizeData =
    RdWarmupSizeData(
        sourceVolumeSize = this.asObject.get("sourceVolumeSize")!!
            .parse_MemoryAmount(context)
    )

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_RdWarmupSizeData_plain") internal suspend fun parse_RdWarmupSizeData(__value: JsonElement, context: CallContext) = __value.parse_RdWarmupSizeData(context)
/**
 * Plain-argument form of the ref parser, delegating to the extension above.
 */
@JvmName("parse_Ref_RdDevConfiguration_plain") internal suspend fun parse_Ref_RdDevConfiguration(__value: JsonElement, context: CallContext) = __value.parse_Ref_RdDevConfiguration(context)
