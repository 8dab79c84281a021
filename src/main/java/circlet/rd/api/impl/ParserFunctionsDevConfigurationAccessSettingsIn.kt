/*
 * Builds the input DTOs for dev-configuration access settings from JSON. The settings object's
 * "view" field becomes an access type, chosen by the string in its "className" key. The private
 * type also reads a "participants" array, and each element becomes a team or user participant
 * holding an "id" string, again chosen by "className". Parsing runs from settings to access type
 * to participant list to single participant, passing the same context down. A missing or unknown
 * class name raises an error, and a missing required field throws through the !! operator.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.spaceport.DevConfigurationAccessSettingsDTOIn
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Project
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_User
import libraries.klogging.KLogger
import libraries.klogging.LoggerFactory
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Both participant kinds read only the "id" key as a string; any other keys in the object are
 * ignored.
 */
private suspend fun JsonElement.parse_DevConfigurationParticipantDTOIn(context: CallContext): DevConfigurationParticipantDTOIn {
    return when (asObject()["className"]?.asValue()?.stringValue()) {
        "DevConfigurationParticipantDTOIn_Team" -> DevConfigurationParticipantDTOIn_Team(asObject()["id"]!!.asValue().stringValue())
        "DevConfigurationParticipantDTOIn_User" -> DevConfigurationParticipantDTOIn_User(asObject()["id"]!!.asValue().stringValue())
        // Reached when the object has no "className" key, which is kept apart from an unrecognized
        // name by its own error message.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_List_DevConfigurationParticipantDTOIn(context: CallContext): List<DevConfigurationParticipantDTOIn> {
    // Each array element goes through the single-participant parser, and the file's logger is
    // passed to mapCatchWarning.
    return asArray().mapCatchWarning(log) { it.parse_DevConfigurationParticipantDTOIn(context) }
}

private suspend fun JsonElement.parse_DevConfigurationAccessTypeDTOIn(context: CallContext): DevConfigurationAccessTypeDTOIn {
    // The project variant is a singleton and reads nothing more, while the private variant needs a
    // "participants" array, so a private type without it throws.
    return when (asObject()["className"]?.asValue()?.stringValue()) {
        "DevConfigurationAccessTypeDTOIn_Private" -> DevConfigurationAccessTypeDTOIn_Private(asObject()["participants"]!!.parse_List_DevConfigurationParticipantDTOIn(context))
        "DevConfigurationAccessTypeDTOIn_Project" -> DevConfigurationAccessTypeDTOIn_Project
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

internal suspend fun JsonElement.parse_DevConfigurationAccessSettingsDTOIn(context: CallContext): DevConfigurationAccessSettingsDTOIn {
    // The "view" key is required; if it is absent, the !! operator throws before any access type
    // is parsed.
    return DevConfigurationAccessSettingsDTOIn(asObject()["view"]!!.parse_DevConfigurationAccessTypeDTOIn(context))
}

/**
 * Used only by the participant-list parser.
 */
private val log = KLogger(LoggerFactory.getLogger("DevConfigurationControllerProxy"))

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_List_DevConfigurationParticipantDTOIn_plain") internal suspend fun parse_List_DevConfigurationParticipantDTOIn(__value: JsonElement, context: CallContext) = __value.parse_List_DevConfigurationParticipantDTOIn(context)
