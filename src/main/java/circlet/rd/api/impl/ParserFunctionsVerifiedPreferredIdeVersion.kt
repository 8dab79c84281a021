/*
 * Converts RD API values to and from JSON trees: lists of RdInstanceType become arrays,
 * VerifiedPreferredIdeVersion round-trips through a "className" discriminator, and IdeFeed is read
 * field by field. Writers fill a fresh node through a child builder context, then attach it to the
 * parent with nodeSetter. Readers look up keys on the object: required keys use `!!` and throw
 * when absent, while optional keys yield null.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.IdeFeed
import circlet.rd.api.RdInstanceType
import circlet.rd.api.ide.versions.VerifiedPreferredIdeVersion
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Each element is written as its own object inside the array, so an empty list produces an empty
 * array.
 */
public fun List<RdInstanceType>.jsonify_List_RdInstanceType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    val obj = __builder.factory.arrayNode()
    val context = JsonArrayBuilderContext(obj, __builder.factory, __builder.mapper)
    for (it in this) {
        // Each element gets its own array slot, and the filled object is only attached at
        // nodeSetter below.
        val sub = context.pushContext()
        val objImpl = sub.factory.objectNode()
        val innerContext = JsonBuilderContext(objImpl, sub.factory, sub.mapper)
        it.jsonify_RdInstanceType(innerContext, __registry)
        sub.nodeSetter(objImpl)
    }
    // The array is attached to the parent only after all elements are written into it.
    __builder.nodeSetter(obj)
}

// The concrete subtype is chosen by the "className" discriminator written by the serializer.
public suspend fun JsonElement.parse_VerifiedPreferredIdeVersion(context: CallContext): VerifiedPreferredIdeVersion {
    // A missing "className" key gives null here, and the check then throws IllegalStateException.
    val className = asObject()["className"]?.asValue()?.stringValue()
    check(className != null) { "Class name is not found" }
    when (className) {
        "MissingDefault" -> {
            return VerifiedPreferredIdeVersion.MissingDefault
        }
        "Missing" -> {
            // "Missing" requires a "preferred" key; if it is absent, `!!` throws
            // NullPointerException.
            return VerifiedPreferredIdeVersion.Missing(asObject()["preferred"]!!.parse_PreferredIdeVersion(context))
        }
        "Valid" -> {
            // "Valid" requires both "preferred" and "resolved".
            return VerifiedPreferredIdeVersion.Valid(asObject()["preferred"]!!.parse_PreferredIdeVersion(context), asObject()["resolved"]!!.parse_IdeVersionDetails(context))
        }
        else -> { error("Class name is not recognized") }
    }
}

public fun VerifiedPreferredIdeVersion.jsonify_VerifiedPreferredIdeVersion(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The simple class name is the discriminator the parser matches, so a Valid instance writes
    // "Valid"; renaming a subtype breaks reading it back.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is VerifiedPreferredIdeVersion.MissingDefault -> {
            // nothing besides the class name is written
        }
        is VerifiedPreferredIdeVersion.Missing -> {
            val preferredContext = __builder.putContext("preferred")
            val objImpl = preferredContext.factory.objectNode()
            // When preferred is null, an empty object is still written under "preferred".
            preferred?.let { it.jsonify_PreferredIdeVersion(JsonBuilderContext(objImpl, preferredContext.factory, preferredContext.mapper), __registry) }
            preferredContext.nodeSetter(objImpl)
        }
        is VerifiedPreferredIdeVersion.Valid -> {
            val preferredContext = __builder.putContext("preferred")
            val objImpl = preferredContext.factory.objectNode()
            preferred?.let { it.jsonify_PreferredIdeVersion(JsonBuilderContext(objImpl, preferredContext.factory, preferredContext.mapper), __registry) }
            preferredContext.nodeSetter(objImpl)
            // resolved follows the same pattern, so a null resolved also leaves an empty object.
            val resolvedContext = __builder.putContext("resolved")
            val resolvedImpl = resolvedContext.factory.objectNode()
            resolved?.let { it.jsonify_IdeVersionDetails(JsonBuilderContext(resolvedImpl, resolvedContext.factory, resolvedContext.mapper), __registry) }
            resolvedContext.nodeSetter(resolvedImpl)
        }
    }

}

/**
 * Arguments are positional and must follow IdeFeed's constructor order; an absent id, type or auth
 * becomes null, and any other absent key throws.
 */
public suspend fun JsonElement.parse_IdeFeed(context: CallContext): IdeFeed =
    IdeFeed(
        asObject()["id"]?.asValue()?.stringValue(),
        asObject()["name"]!!.asValue().stringValue(),
        asObject()["displayName"]!!.asValue().stringValue(),
        asObject()["editable"]!!.asValue().boolValue(),
        asObject()["enabled"]!!.asValue().boolValue(),
        asObject()["type"]?.run { (this).parse_IdeFeedTypeNullable(context) },
        asObject()["url"]!!.asValue().stringValue(),
        asObject()["auth"]?.run { (this).parse_FeedAuthNullable(context) }
    )

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_IdeFeed_plain") internal suspend fun parse_IdeFeed(__value: JsonElement, context: CallContext) = __value.parse_IdeFeed(context)
