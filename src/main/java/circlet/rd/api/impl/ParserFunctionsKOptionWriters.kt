/*
 * Writes optional values to JSON in the shape {hasValue, value}, with object payloads nested as
 * child objects through their own serializers and strings written inline.
 */
package circlet.rd.api.impl

import circlet.platform.api.KOption
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.ide.versions.PreferredIdeVersion
import circlet.rd.api.spaceport.CreateDevConfigurationHotPool
import runtime.json.JsonBuilderContext

internal fun KOption<PreferredIdeVersion>.jsonify_KOption_PreferredIdeVersionNullable(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // hasValue is always written, so an option that was set to null stays distinct from an unset
    // one; the value key is left out whenever value is null.
    builder.put("hasValue", hasValue)
    val v = value
    if (v != null) {
        val x = v
        val context = builder.putContext("value")
        // A fresh object node is filled through its own builder and is joined to the parent under
        // value only once its fields are written.
        val objNode = context.factory.objectNode()!!
        val builder = JsonBuilderContext(objNode, context.factory, context.mapper)
        if (x != null) {
            x.jsonify_PreferredIdeVersion(builder, registry)
        }
        // Without this call the filled node would never be attached to the parent document.
        context.nodeSetter.invoke(objNode)
    }
}

internal fun KOption<CreateDevConfigurationHotPool>.jsonify_KOption_CreateDevConfigurationHotPoolNullable(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.put("hasValue", hasValue)
    val v = value
    if (v != null) {
        val x = v
        val context = builder.putContext("value")
        val objNode = context.factory.objectNode()!!
        val builder = JsonBuilderContext(objNode, context.factory, context.mapper)
        if (x != null) {
            x.jsonify_CreateDevConfigurationHotPool(builder, registry)
        }
        context.nodeSetter.invoke(objNode)
    }
}

internal fun KOption<String>.jsonify_KOption_StringNullable(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.put("hasValue", hasValue)
    val v = value
    if (v != null) {
        val x = v
        // Strings go in as a plain field, so no nested node or registry lookup is needed.
        builder.put("value", x)
    }
}
