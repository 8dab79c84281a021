/*
 * Converts pipeline API objects to and from JSON. Parse functions read named fields from a
 * JsonElement object and pass them to constructors. Jsonify functions write an object's properties
 * into a JsonBuilderContext. Each polymorphic type carries a "className" field holding the
 * subtype's simple name. Jsonify writes that name first and parse switches on it, so both sides
 * must use the same subtype names. Required fields use !! and throw when absent, while nullable
 * fields use safe calls and become null.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecParameterDTO
import circlet.pipelines.api.ExecParameterDTO.GraphExecParameterDTO
import circlet.pipelines.api.ExecParameterDTO.GraphExecProjectParameterDTO
import circlet.pipelines.api.ExecParameterDTO.GraphExecProjectSecretDTO
import circlet.pipelines.api.ExecParameterDTO.GraphExecProvidedParameterDTO
import circlet.pipelines.api.ExecParameterDTO.GraphExecSecretDTO
import circlet.pipelines.api.LogsDTO
import circlet.pipelines.api.NewLogsEvent
import circlet.pipelines.api.ServiceContainerQuery
import circlet.pipelines.api.ServiceContainerQuery.ActionComposeService
import circlet.pipelines.api.ServiceContainerQuery.ComposeService
import circlet.pipelines.api.ServiceContainerQuery.UserServiceContainer
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * "logMessages" is required: if the key is missing, !! throws a NullPointerException before the
 * list parser runs.
 */
suspend fun JsonElement.parse_NewLogsEvent(context: CallContext): NewLogsEvent {
    return NewLogsEvent(
        (parse_List_LogDTO(asObject()["logMessages"]!!, context))
    
    )
}

/**
 * Both "logs" and "allLogsReported" are required. The flag is read as a JSON boolean.
 */
suspend fun JsonElement.parse_LogsDTO(context: CallContext): LogsDTO {
    return LogsDTO(
        (parse_List_LogDTO(asObject()["logs"]!!, context)),
(asObject()["allLogsReported"]!!.asValue().boolValue())
    
    )
}

// The "className" field selects which subtype is built.
suspend fun JsonElement.parse_ServiceContainerQuery(context: CallContext): ServiceContainerQuery {
    // A missing "className" reaches the Elvis branch, whose error call throws
    // IllegalStateException. A name matching no subtype fails the same way in the else branch.
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
  return when (className) {
    "ActionComposeService" -> ActionComposeService(
    
    
    (asObject()["actionExecutionId"]!!.asValue().stringValue()),

(asObject()["serviceExecutionId"]!!.asValue().stringValue()),

(asObject()["serviceName"]!!.asValue().stringValue())
    
    )
  "ComposeService" -> ComposeService(
    
    
    (asObject()["serviceExecutionId"]!!.asValue().stringValue()),

(asObject()["serviceName"]!!.asValue().stringValue())
    
    )
  "UserServiceContainer" -> UserServiceContainer(
    
    
    (asObject()["serviceExecutionId"]!!.asValue().stringValue())
    
    )
    else -> error("Class name is not recognized")
  }
}
/**
 * The class name comes from simpleName, so renaming a subtype changes the name written here and
 * breaks parsing of that name. For example, a ComposeService writes "className" as
 * "ComposeService" plus its serviceExecutionId and serviceName.
 */
fun ServiceContainerQuery.jsonify_ServiceContainerQuery(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
__builder.put("className", this::class.simpleName!!)
when (this) {
  is ActionComposeService -> {
    __builder.put("actionExecutionId", actionExecutionId)
__builder.put("serviceExecutionId", serviceExecutionId)
__builder.put("serviceName", serviceName)
    
    }
  is ComposeService -> {
    __builder.put("serviceExecutionId", serviceExecutionId)
__builder.put("serviceName", serviceName)
    
    }
  is UserServiceContainer -> {
    __builder.put("serviceExecutionId", serviceExecutionId)
    
    }
}
}
/**
 * In this file it is called only per element by parse_List_ExecParameterDTO. Every subtype
 * requires "key". GraphExecParameterDTO also requires "defaultValueOverridden", but "initialValue"
 * and "newValue" may be absent and then parse as null.
 */
private suspend fun JsonElement.parse_ExecParameterDTO(context: CallContext): ExecParameterDTO {
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
  return when (className) {
    "GraphExecProvidedParameterDTO" -> GraphExecProvidedParameterDTO(
    
    
    (asObject()["key"]!!.asValue().stringValue()),

(asObject()["value"]!!.asValue().stringValue())
    
    )
  "GraphExecProjectParameterDTO" -> GraphExecProjectParameterDTO(
    
    
    (asObject()["key"]!!.asValue().stringValue()),

(asObject()["value"]!!.asValue().stringValue())
    
    )
  "GraphExecParameterDTO" -> GraphExecParameterDTO(
    
    
    (asObject()["key"]!!.asValue().stringValue()),

(asObject()["initialValue"]?.asValue()?.stringValue()),

(asObject()["newValue"]?.asValue()?.stringValue()),

(asObject()["defaultValueOverridden"]!!.asValue().boolValue())
    
    )
  "GraphExecProjectSecretDTO" -> GraphExecProjectSecretDTO(
    
    
    (asObject()["key"]!!.asValue().stringValue())
    
    )
  "GraphExecSecretDTO" -> GraphExecSecretDTO(
    
    
    (asObject()["key"]!!.asValue().stringValue()),

(asObject()["defaultValueOverridden"]!!.asValue().boolValue())
    
    )
    else -> error("Class name is not recognized")
  }
}
/**
 * An element that throws, such as one with an unrecognized className, is logged and left out. An
 * array of three where one is bad therefore yields a list of two.
 */
suspend fun JsonElement.parse_List_ExecParameterDTO(context: CallContext): List<ExecParameterDTO> = this.asArray().mapCatchWarning(log) {
    it.parse_ExecParameterDTO(context)
}
fun ExecParameterDTO.jsonify_ExecParameterDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
// This writes the same subtype name that parse_ExecParameterDTO switches on.
__builder.put("className", this::class.simpleName!!)
when (this) {
  is GraphExecParameterDTO -> {
    __builder.put("defaultValueOverridden", defaultValueOverridden)
 // A null value is omitted rather than written as JSON null. The parser's safe call reads the
 // missing key back as null, so the round trip keeps the value.
 initialValue?.let { initialValue -> __builder.put("initialValue", initialValue) } 
__builder.put("key", key)
 newValue?.let { newValue -> __builder.put("newValue", newValue) } 
    
    }
  is GraphExecProjectParameterDTO -> {
    __builder.put("key", key)
__builder.put("value", value)
    
    }
  is GraphExecProjectSecretDTO -> {
    __builder.put("key", key)
    
    }
  is GraphExecProvidedParameterDTO -> {
    __builder.put("key", key)
__builder.put("value", value)
    
    }
  is GraphExecSecretDTO -> {
    // Only the key and the flag are written for a secret. These are the same two fields the parser
    // reads for GraphExecSecretDTO.
    __builder.put("defaultValueOverridden", defaultValueOverridden)
__builder.put("key", key)
    
    }
}
}
