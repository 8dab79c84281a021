/*
 * Converts the remote-development settings types (cleanup and hibernation configs, IDE types,
 * instance types) to and from JSON. Each writer is an extension that puts the object's properties
 * under fixed keys into a JsonBuilderContext, nesting child objects through putContext and a value
 * block and passing the registry down. Each reader is a suspend extension on JsonElement that
 * takes a CallContext and builds the value from the object's keys. The list readers send every
 * array element through mapCatchWarning with the file's logger. The trailing plain functions take
 * the value first and forward to the extension forms.
 */
package circlet.rd.api.impl

import circlet.platform.api.ADuration
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.IdeNames
import circlet.rd.api.IdeType
import circlet.rd.api.RdCleanupConfig
import circlet.rd.api.RdHibernationConfig
import circlet.rd.api.RdInstanceType
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Only the two list readers use this logger, passing it to mapCatchWarning for elements that fail
 * to parse.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * When devenv or warmup is null, the safe call skips its writer, so the value block for that key
 * gets no content. The editable flag is always written.
 */
fun RdCleanupConfig.jsonify_RdCleanupConfig(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.run {
        this.putContext("devenv").run { value { devenv?.jsonify_DevenvCleanupConfig(this, __registry) } }
    }
    __builder.run {
        this.put("editable", editable)
    }
    __builder.run {
        this.putContext("warmup").run { value { warmup?.jsonify_WarmupCleanupConfig(this, __registry) } }
    }
}

/**
 * Both keys are required: a missing key throws at the !! and a non-string value fails in
 * stringValue. Each text is handed to ADuration.parse, whose failures are not caught here.
 */
suspend fun JsonElement.parse_RdHibernationConfig(context: CallContext): RdHibernationConfig {
    val _res = RdHibernationConfig(
        defaultHibernationTimeout = ADuration.parse(
            this.asObject()["defaultHibernationTimeout"]!!.asValue().stringValue()
        ),
        maxHibernationTimeout = ADuration.parse(
            this.asObject()["maxHibernationTimeout"]!!.asValue().stringValue()
        ),
    )
    return _res
}

/**
 * Durations are written with toString under the same two keys that parse_RdHibernationConfig reads
 * back through ADuration.parse.
 */
fun RdHibernationConfig.jsonify_RdHibernationConfig(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.run {
        this.put("defaultHibernationTimeout", defaultHibernationTimeout.toString())
    }
    __builder.run {
        this.put("maxHibernationTimeout", maxHibernationTimeout.toString())
    }
}

/**
 * Elements are mapped through mapCatchWarning with the file-level log.
 */
suspend fun JsonElement.parse_List_IdeType(context: CallContext): List<IdeType> =
    this.asArray().mapCatchWarning(log) { it.parse_IdeType(context) }

/**
 * Writes all six name fields unconditionally. Only jsonify_IdeType calls it, and only when the
 * IdeType's names are not null.
 */
private fun IdeNames.jsonify_IdeNames(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.run {
        this.put("backendFullName", backendFullName)
    }
    __builder.run {
        this.put("backendShortName", backendShortName)
    }
    __builder.run {
        this.put("clientFullName", clientFullName)
    }
    __builder.run {
        this.put("clientShortName", clientShortName)
    }
    __builder.run {
        this.put("fullName", fullName)
    }
    __builder.run {
        this.put("usesSeparateClientProduct", usesSeparateClientProduct)
    }
}

/**
 * Keys are written in alphabetical order, and names is nested as its own object.
 */
internal fun IdeType.jsonify_IdeType(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.run {
        this.put("defaultWarmupProfile", defaultWarmupProfile)
    }
    __builder.run {
        this.put("description", description)
    }
    __builder.run {
        this.put("id", id)
    }
    __builder.run {
        // When names is null, the safe call writes nothing inside the value block.
        this.putContext("names").run { value { names?.jsonify_IdeNames(this, __registry) } }
    }
    __builder.run {
        this.put("toolboxId", toolboxId)
    }
}

/**
 * Unlike the object writers, this takes a JsonValueBuilderContext because it emits a whole array
 * value. It pushes one object per element in list order, so an empty list yields an empty array.
 */
fun List<IdeType>.jsonify_List_IdeType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        for (element in this@jsonify_List_IdeType) {
            pushValue { value { element.jsonify_IdeType(this, __registry) } }
        }
    }
}

/**
 * Six keys are required and throw at the !! when absent. The key active is optional: for example,
 * an object lacking "active" parses with active = null instead of failing.
 */
suspend fun JsonElement.parse_RdInstanceType(context: CallContext): RdInstanceType {
    val _res = RdInstanceType(
        id = this.asObject()["id"]!!.asValue().stringValue(),
        name = this.asObject()["name"]!!.asValue().stringValue(),
        vcpus = this.asObject()["vcpus"]!!.asValue().intValue(),
        memMb = this.asObject()["memMb"]!!.asValue().intValue(),
        volumeGb = this.asObject()["volumeGb"]!!.asValue().intValue(),
        enabled = this.asObject()["enabled"]!!.asValue().boolValue(),
        active = this.asObject()["active"]?.asValue()?.boolValue(),
    )
    return _res
}

/**
 * Same as the IdeType list: each element is parsed through mapCatchWarning.
 */
suspend fun JsonElement.parse_List_RdInstanceType(context: CallContext): List<RdInstanceType> =
    this.asArray().mapCatchWarning(log) { it.parse_RdInstanceType(context) }

fun RdInstanceType.jsonify_RdInstanceType(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.run {
        // A null active omits the key entirely, and the parser turns that missing key back into
        // null.
        active?.let { this.put("active", it) }
    }
    __builder.run {
        this.put("enabled", enabled)
    }
    __builder.run {
        this.put("id", id)
    }
    __builder.run {
        this.put("memMb", memMb)
    }
    __builder.run {
        this.put("name", name)
    }
    __builder.run {
        this.put("vcpus", vcpus)
    }
    __builder.run {
        this.put("volumeGb", volumeGb)
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_IdeType_plain") internal fun jsonify_IdeType(__value: IdeType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_IdeType(__builder, __registry)
@JvmName("jsonify_RdCleanupConfig_plain") internal fun jsonify_RdCleanupConfig(__value: RdCleanupConfig, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdCleanupConfig(__builder, __registry)
@JvmName("jsonify_RdHibernationConfig_plain") internal fun jsonify_RdHibernationConfig(__value: RdHibernationConfig, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdHibernationConfig(__builder, __registry)
@JvmName("jsonify_RdInstanceType_plain") internal fun jsonify_RdInstanceType(__value: RdInstanceType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdInstanceType(__builder, __registry)
/**
 * The parse forwarders stay suspend because the extension readers they call are suspend.
 */
@JvmName("parse_RdHibernationConfig_plain") internal suspend fun parse_RdHibernationConfig(__value: JsonElement, context: CallContext) = __value.parse_RdHibernationConfig(context)
@JvmName("parse_RdInstanceType_plain") internal suspend fun parse_RdInstanceType(__value: JsonElement, context: CallContext) = __value.parse_RdInstanceType(context)
