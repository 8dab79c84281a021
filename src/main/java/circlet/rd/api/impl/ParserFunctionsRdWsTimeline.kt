/*
 * Converts the RD workspace timeline channel DTOs and the dev-configuration access and participant
 * DTOs to and from Jackson-backed JSON trees. The jsonify_ functions write a DTO's properties into
 * a JsonBuilderContext and hand object-valued properties to other jsonify_ functions through
 * nested builders, passing the same registry down. The parse_ functions read a JsonElement as an
 * object, demand required keys with !!, and build the DTO, passing the CallContext to nested list
 * parsers. A missing required key fails with a NullPointerException instead of producing a partial
 * DTO.
 */
package circlet.rd.api.impl

import circlet.client.api.ChannelSpecificDefaults
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.m2.M2ChannelRdWsTimelineInfo
import circlet.rd.api.m2.PostponeWorkspaceDeletionChannelAction
import circlet.rd.api.m2.RdWsTimelineChannelType
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Project
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Private
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_User
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Fills the builder it is given rather than creating a node, so the caller owns attaching it. For
 * email and filter, a child context is taken under the key before the null check, and a null value
 * leaves that context unwritten. The subscribed and threadsSubscribed keys are put only when their
 * values are non-null.
 */
private fun jsonify_ChannelSpecificDefaults(value : ChannelSpecificDefaults, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    run {
        val b = __builder.putContext("email")
        val _dto_email = value.email
        val _registry_email = registry
        if (_dto_email == null) {
        }
        else {
            val __email = _dto_email
            jsonify_M2EmailNotificationType(__email, b, _registry_email)
        }
    }
    run {
        val b = __builder.putContext("filter")
        val _dto_filter = value.filter
        val _registry_filter = registry
        if (_dto_filter == null) {
        }
        else {
            val __filter = _dto_filter
            jsonify_NotificationFilter(__filter, b, _registry_filter)
        }
    }
    run {
        val b = __builder
        val __push = value.push
        // Unlike the two booleans below it, push is put without a null check.
        b.put("push", __push)
    }
    run {
        val b = __builder
        val _subscribed_ = value.subscribed
        if (_subscribed_ == null) {
        }
        else {
            val _subscribed = _subscribed_
            b.put("subscribed", _subscribed)
        }
    }
    run {
        val b = __builder
        val _threadsSubscribed_ = value.threadsSubscribed
        if (_threadsSubscribed_ == null) {
        }
        else {
            val _threadsSubscribed = _threadsSubscribed_
            b.put("threadsSubscribed", _threadsSubscribed)
        }
    }
}

/**
 * Writes notificationDefaults as a nested object, then the four plain fields straight into the
 * builder.
 */
public fun jsonify_M2ChannelRdWsTimelineInfo(dto: M2ChannelRdWsTimelineInfo, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    run {
        val b = __builder.putContext("notificationDefaults")
        val _dto_notificationDefaults = dto.notificationDefaults
        val _registry_notificationDefaults = registry
        // A null notificationDefaults still produces an empty object node, so readers always find
        // an object under this key rather than a missing key.
        if (_dto_notificationDefaults == null) {
            val node = b.factory.objectNode()
            b.nodeSetter(node)
        }
        else {
            val node = b.factory.objectNode()
            // The nested builder writes into the fresh node, not into the outer builder, so the
            // defaults' fields land inside notificationDefaults.
            val nestedBuilder = JsonBuilderContext(node, b.factory, b.mapper)
            val __notificationDefaults = _dto_notificationDefaults
            jsonify_ChannelSpecificDefaults(__notificationDefaults, nestedBuilder, _registry_notificationDefaults)
            // The node is attached only after it is filled, so it is never set while half-written.
            b.nodeSetter(node)
        }
    }
    run {
        val b = __builder
        val __workspaceId = dto.workspaceId
        b.put("workspaceId", __workspaceId)
    }
    run {
        val b = __builder
        val __workspaceName = dto.workspaceName
        b.put("workspaceName", __workspaceName)
    }
    run {
        val b = __builder
        val __canHavePinnedMessages = dto.canHavePinnedMessages
        b.put("canHavePinnedMessages", __canHavePinnedMessages)
    }
    run {
        val b = __builder
        val __canHaveThreads = dto.canHaveThreads
        b.put("canHaveThreads", __canHaveThreads)
    }
}

/**
 * Only workspaceId is read and passed to the constructor; the actionId that the jsonify
 * counterpart writes is not read back.
 */
public suspend fun parse_PostponeWorkspaceDeletionChannelAction(__parsed: JsonElement, context: circlet.platform.api.CallContext): PostponeWorkspaceDeletionChannelAction {
    val obj = __parsed.asObject()
    val workspaceId = obj["workspaceId"]!!
    return PostponeWorkspaceDeletionChannelAction(workspaceId.asValue().stringValue)
}

public fun jsonify_PostponeWorkspaceDeletionChannelAction(dto: PostponeWorkspaceDeletionChannelAction, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    run {
        val b = __builder
        val __actionId = dto.actionId
        b.put("actionId", __actionId)
    }
    run {
        val b = __builder
        val __workspaceId = dto.workspaceId
        b.put("workspaceId", __workspaceId)
    }
}

/**
 * No fields are read, so any JSON object, even an empty one, yields a new instance.
 */
public suspend fun parse_RdWsTimelineChannelType(__parsed: JsonElement, context: circlet.platform.api.CallContext): RdWsTimelineChannelType {
    return RdWsTimelineChannelType()
}

/**
 * Writes nothing, so the output for this type is whatever the builder already holds.
 */
public fun jsonify_RdWsTimelineChannelType(dto: RdWsTimelineChannelType, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
}

/**
 * The participants key is required, and its value is decoded element by element by the list parser
 * with the same context.
 */
public suspend fun parse_DevConfigurationAccessTypeDTOIn_Private(__parsed: JsonElement, context: circlet.platform.api.CallContext): DevConfigurationAccessTypeDTOIn_Private {
    val obj = __parsed.asObject()
    val participants = obj["participants"]!!
    return DevConfigurationAccessTypeDTOIn_Private(parse_List_DevConfigurationParticipantDTOIn(participants, context))
}

public fun jsonify_DevConfigurationAccessTypeDTOIn_Private(dto: DevConfigurationAccessTypeDTOIn_Private, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    run {
        val r = dto.participants
        val a = __builder.__factory.arrayNode()
        // The array is attached under participants before it is filled; since Jackson stores the
        // node reference, items pushed afterwards appear in the tree, and an empty list yields an
        // empty array.
        __builder.__node.set<com.fasterxml.jackson.databind.node.ObjectNode>("participants", a)
        val a2 = JsonArrayBuilderContext(a, __builder.__factory, __builder.__mapper)
        for (__item in r) {
            // Each element gets its own array slot and its own object node, which is filled by the
            // participant writer and then stored through nodeSetter.
            val b = a2.pushContext()
            run {
                val node = b.factory.objectNode()
                val nestedBuilder = JsonBuilderContext(node, b.factory, b.mapper)
                jsonify_DevConfigurationParticipantDTOIn(__item, nestedBuilder, registry)
                b.nodeSetter(node)
            }
        }
    }
}

public suspend fun parse_DevConfigurationAccessTypeDTOIn_Project(__parsed: JsonElement, context: circlet.platform.api.CallContext): DevConfigurationAccessTypeDTOIn_Project {
    // Returns the singleton object and ignores the input entirely.
    return DevConfigurationAccessTypeDTOIn_Project
}

public fun jsonify_DevConfigurationAccessTypeDTOIn_Project(dto: DevConfigurationAccessTypeDTOIn_Project, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
}

/**
 * Uses the list parser for the non-In participant type; participants is required as in the In
 * variant.
 */
public suspend fun parse_DevConfigurationAccessTypeDTO_Private(__parsed: JsonElement, context: circlet.platform.api.CallContext): DevConfigurationAccessTypeDTO_Private {
    val obj = __parsed.asObject()
    val participants = obj["participants"]!!
    return DevConfigurationAccessTypeDTO_Private(parse_List_DevConfigurationParticipantDTO(participants, context))
}

/**
 * For a User participant, for example, className is written as DevConfigurationParticipantDTO_User
 * and then ref. Any subtype other than Team or User gets only className.
 */
internal fun jsonify_DevConfigurationParticipantDTO(dto: DevConfigurationParticipantDTO, __builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) {
    // The concrete subtype name is written first, then the subtype's own fields.
    val n = dto::class.simpleName!!
    // simpleName is null for anonymous classes, so the !! would throw for such a subtype.
    __builder.put("className", n)
    when (val __discriminated = dto) {
        is DevConfigurationParticipantDTO_Team -> {
            // The ref is written as the result of its selector() call, not as a nested object.
            __builder.put("ref", __discriminated.ref.selector())
        }
        is DevConfigurationParticipantDTO_User -> {
            __builder.put("ref", __discriminated.ref.selector())
        }
        else -> {
        }
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_DevConfigurationParticipantDTO_ext") internal fun DevConfigurationParticipantDTO.jsonify_DevConfigurationParticipantDTO(__builder: JsonBuilderContext, registry: circlet.platform.api.serialization.ExtendableSerializationRegistry) = jsonify_DevConfigurationParticipantDTO(this, __builder, registry)
