/*
 * Converts trigger DTOs and a few notification types between JSON trees and Kotlin objects. Each
 * jsonify_ function writes one object's properties into a JsonBuilderContext, and each parse_
 * function reads a JsonElement object into a new instance. Optional strings are written only when
 * non-null and read with safe calls, so a missing key becomes null. Required fields are read with
 * !!, so a missing key throws. Commit details are nested by filling a separate ObjectNode through
 * its own JsonBuilderContext, and parsers pass their CallContext down to the nested parser.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.M2EmailNotificationType
import circlet.client.api.NotificationFilter
import circlet.pipelines.api.ManualTriggerDTO
import circlet.pipelines.api.SafeMergeTriggerDTO
import circlet.pipelines.api.ScheduleTriggerDTO
import circlet.pipelines.api.TriggerCommitDetailsDTO
import circlet.pipelines.api.m2.AutomationJobFeedChannelType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Keys are emitted in block order: serviceName and userId only when non-null, then commitDetails
 * as an object, then triggerTime.
 */
public fun ManualTriggerDTO.jsonify_ManualTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)  {
    // The set holds only the one builder, so the loop runs exactly once and __iv is __builder
    // throughout.
    for (__iv in setOf(__builder)) {
        servicename@ do {
            // A null value breaks out of this labeled do-while(false) block only, so just this key
            // is omitted and the later properties are still written.
            val __local_serviceName = serviceName ?: break@servicename
            __iv.apply {
                val __propValue = __local_serviceName
                put("serviceName", __propValue)
            }
        } while (false)
        userid@ do {
            val __local_userId = userId ?: break@userid
            __iv.apply {
                val __propValue = __local_userId
                put("userId", __propValue)
            }
        } while (false)
        commitdetails@ do {
            __iv.apply {
                val __propValue = commitDetails
                val __propName = "commitDetails"
                run {
                    // putContext opens a child context for the key, and the fresh ObjectNode is
                    // filled first and only then handed to that context's nodeSetter.
                    putContext(__propName).apply {
                        // the object is always written; it stays empty when there are no commit details
                        val __objNode: ObjectNode = factory.objectNode()
                        JsonBuilderContext(__objNode, factory, mapper).apply {
                            // The nested context shares factory and mapper, so the commit-details
                            // serializer writes its fields straight into __objNode.
                            __propValue?.jsonify_TriggerCommitDetailsDTO(this, __registry)
                        }
                        nodeSetter(__objNode)
                    }
                }
            }
        } while (false)
        triggertime@ do {
            __iv.apply {
                // triggerTime has no null check and is put unconditionally.
                val __propValue = triggerTime
                put("triggerTime", __propValue)
            }
        } while (false)
    }
}

/**
 * triggerTime and commitDetails are required, and a missing key fails at !! with a
 * NullPointerException. For example, {"triggerTime": 5, "commitDetails": {}} parses with userId,
 * serviceName and operation all null.
 */
public suspend fun JsonElement.parse_SafeMergeTriggerDTO(context: CallContext): SafeMergeTriggerDTO {
    return SafeMergeTriggerDTO(
        triggerTime = this@parse_SafeMergeTriggerDTO.asObject().get("triggerTime")!!.asValue().longValue(),
        commitDetails = this@parse_SafeMergeTriggerDTO.asObject().get("commitDetails")!!.parse_TriggerCommitDetailsDTO(context),
        userId = this@parse_SafeMergeTriggerDTO.asObject().get("userId")?.asValue()?.stringValue(),
        serviceName = this@parse_SafeMergeTriggerDTO.asObject().get("serviceName")?.asValue()?.stringValue(),
        operation = this@parse_SafeMergeTriggerDTO.asObject().get("operation")?.asValue()?.stringValue()
    )
}


/**
 * Same layout as the manual trigger, with operation written first when non-null. The full key
 * order is operation, serviceName, userId, commitDetails, triggerTime.
 */
public fun SafeMergeTriggerDTO.jsonify_SafeMergeTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)  {
    for (__iv in setOf(__builder)) {
        operation@ do {
            val __local_operation = operation ?: break@operation
            __iv.apply {
                val __propValue = __local_operation
                put("operation", __propValue)
            }
        } while (false)
        servicename@ do {
            val __local_serviceName = serviceName ?: break@servicename
            __iv.apply {
                val __propValue = __local_serviceName
                put("serviceName", __propValue)
            }
        } while (false)
        userid@ do {
            val __local_userId = userId ?: break@userid
            __iv.apply {
                val __propValue = __local_userId
                put("userId", __propValue)
            }
        } while (false)
        commitdetails@ do {
            __iv.apply {
                val __propValue = commitDetails
                val __propName = "commitDetails"
                run {
                    putContext(__propName).apply {
                        // the object is always written; it stays empty when there are no commit details
                        val __objNode: ObjectNode = factory.objectNode()
                        JsonBuilderContext(__objNode, factory, mapper).apply {
                            __propValue?.jsonify_TriggerCommitDetailsDTO(this, __registry)
                        }
                        nodeSetter(__objNode)
                    }
                }
            }
        } while (false)
        triggertime@ do {
            __iv.apply {
                val __propValue = triggerTime
                put("triggerTime", __propValue)
            }
        } while (false)
    }
}

/**
 * Both fields are required, so a JSON object lacking either key throws instead of yielding a
 * partial DTO.
 */
public suspend fun JsonElement.parse_ScheduleTriggerDTO(context: CallContext): ScheduleTriggerDTO {
    return ScheduleTriggerDTO(
        triggerTime = this@parse_ScheduleTriggerDTO.asObject().get("triggerTime")!!.asValue().longValue(),
        commitDetails = this@parse_ScheduleTriggerDTO.asObject().get("commitDetails")!!.parse_TriggerCommitDetailsDTO(context)
    )
}

/**
 * Writes only commitDetails and triggerTime, both without null checks, so the output always has
 * exactly these two keys.
 */
public fun ScheduleTriggerDTO.jsonify_ScheduleTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)  {
    for (__iv in setOf(__builder)) {
        commitdetails@ do {
            __iv.apply {
                val __propValue = commitDetails
                val __propName = "commitDetails"
                run {
                    putContext(__propName).apply {
                        // the object is always written; it stays empty when there are no commit details
                        val __objNode: ObjectNode = factory.objectNode()
                        JsonBuilderContext(__objNode, factory, mapper).apply {
                            __propValue?.jsonify_TriggerCommitDetailsDTO(this, __registry)
                        }
                        nodeSetter(__objNode)
                    }
                }
            }
        } while (false)
        triggertime@ do {
            __iv.apply {
                val __propValue = triggerTime
                put("triggerTime", __propValue)
            }
        } while (false)
    }
}

/**
 * The element's content is not read; every call returns a new instance built with no arguments.
 */
public suspend fun JsonElement.parse_AutomationJobFeedChannelType(context: CallContext): AutomationJobFeedChannelType {
    return AutomationJobFeedChannelType()
}

/**
 * Adds no properties, so the builder is left as the caller passed it.
 */
public fun AutomationJobFeedChannelType.jsonify_AutomationJobFeedChannelType(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry)  {
    
}

private fun JsonElement.parse_NotificationFilter(context: CallContext): NotificationFilter {
    // The string must equal a constant's name exactly, including case, or valueOf throws
    // IllegalArgumentException.
    return NotificationFilter.valueOf(asValue().stringValue())
}

private fun JsonElement.parse_M2EmailNotificationType(context: CallContext): M2EmailNotificationType {
    return M2EmailNotificationType.valueOf(asValue().stringValue())
}

/**
 * filter, push and email are required and throw when absent, while subscribed and
 * threadsSubscribed become null when their keys are missing. For example, an object with only
 * filter, push and email yields both subscription flags as null.
 */
suspend fun JsonElement.parse_ChannelSpecificDefaults(context: CallContext): ChannelSpecificDefaults {
    return ChannelSpecificDefaults(
        subscribed = this@parse_ChannelSpecificDefaults.asObject().get("subscribed")?.asValue()?.boolValue(),
        filter = this@parse_ChannelSpecificDefaults.asObject().get("filter")!!.parse_NotificationFilter(context),
        push = this@parse_ChannelSpecificDefaults.asObject().get("push")!!.asValue().boolValue(),
        email = this@parse_ChannelSpecificDefaults.asObject().get("email")!!.parse_M2EmailNotificationType(context),
        threadsSubscribed = this@parse_ChannelSpecificDefaults.asObject().get("threadsSubscribed")?.asValue()?.boolValue()
    )
}
