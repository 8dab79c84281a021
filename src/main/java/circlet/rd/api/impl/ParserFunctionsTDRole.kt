/*
 * Converts between JSON and API types: it writes batches of instance types and profile
 * identifiers, and reads profile identifiers, roles, and references to roles and memberships.
 * Profile identifiers round-trip through a "className" field, which the writer sets and the parser
 * switches on. Reference parsing hands the element to the call context's registry along with a
 * closure object.
 */
package circlet.rd.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.client.api.TD_Membership
import circlet.client.api.TD_Role
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.spaceport.RdInstanceTypeDTO
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Writes a "data" array by serialising each element with jsonify_RdInstanceTypeDTO, then "next",
 * then "totalCount".
 */
fun Batch<RdInstanceTypeDTO>.jsonify_Batch_RdInstanceTypeDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "data".putArray {
            data.forEach { pushValue { value { it.jsonify_RdInstanceTypeDTO(this, __registry) } } }
        }
    }
    __builder.put("next", next)
    // A null totalCount leaves the key out instead of writing a null.
    totalCount?.let { __builder.put("totalCount", it) }
}

suspend fun JsonElement.parse_ProfileIdentifier(context: CallContext): ProfileIdentifier? {
    // A missing className throws, and so does an unrecognised one below, so each return holds a
    // variant.
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
    val value = when (className) {
        "Username" -> ProfileIdentifier.Username(asObject()["username"]!!.asValue().stringValue())
        "Id" -> ProfileIdentifier.Id(asObject()["id"]!!.asValue().stringValue())
        "Me" -> ProfileIdentifier.Me
        "ExternalId" -> ProfileIdentifier.ExternalId(asObject()["externalId"]!!.asValue().stringValue())
        else -> error("Class name is not recognized")
    }
    return value
}

fun ProfileIdentifier.jsonify_ProfileIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the parser which variant to build
    val className = this::class.simpleName!!
    // This is the unqualified class name, e.g. "Username", which matches one of the parser's
    // branches.
    __builder.put("className", className)
    // Me carries no data, so only its className is written.
    when (this) {
        is ProfileIdentifier.Username -> __builder.put("username", this.username)
        is ProfileIdentifier.Id -> __builder.put("id", this.id)
        is ProfileIdentifier.Me -> run { }
        is ProfileIdentifier.ExternalId -> __builder.put("externalId", this.externalId)
    }
}

private suspend fun JsonElement.parse_RefNullable_TD_Role(context: CallContext): Ref<TD_Role>? {
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableTDRoleClosure2)
}

/**
 * The id, name, archived and arenaId fields are required, and a missing one throws on "!!". An
 * absent "parent" gives null without calling the nullable reference parser.
 */
internal suspend fun JsonElement.parse_TD_Role(context: CallContext): TD_Role {
    return TD_Role(
        id = asObject()["id"]!!.asValue().stringValue(),
        name = asObject()["name"]!!.asValue().stringValue(),
        parent = asObject()["parent"]?.parse_RefNullable_TD_Role(context),
        archived = asObject()["archived"]!!.asValue().boolValue(),
        arenaId = asObject()["arenaId"]!!.asValue().stringValue()
    )
}

/**
 * Unlike the nullable variant, this calls deserializeRef rather than tryDeserializeRef.
 */
internal suspend fun JsonElement.parse_Ref_TD_Role(context: CallContext): Ref<TD_Role> {
    return context.registry.deserializeRef(this, context, ParserFunctionsParseRefTDRoleClosure2)
}

suspend fun JsonElement.parse_RefNullable_TD_Membership(context: CallContext): Ref<TD_Membership>? {
    return context.registry.tryDeserializeRef(this, context, ParserFunctionsParseRefNullableTDMembershipClosure2)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_TD_Role_plain") internal suspend fun parse_TD_Role(__value: JsonElement, context: CallContext) = __value.parse_TD_Role(context)
