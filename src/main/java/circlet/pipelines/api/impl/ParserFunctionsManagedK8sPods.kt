/*
 * Builds a ManagedK8sPodDetailsDTO from a JSON tree through one public entry point, which descends
 * into the pod, its event list and its volume list, and each volume in turn yields its claim and
 * two event lists. Every field is required, because the !! on each lookup throws when a key is
 * absent, and this file catches nothing outside the mapCatchWarning list wrappers. The CallContext
 * is handed down unchanged to every nested parser.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedK8sEventDTO
import circlet.pipelines.api.ManagedK8sPodDTO
import circlet.pipelines.api.ManagedK8sPodDetailsDTO
import circlet.pipelines.api.ManagedK8sPvcDTO
import circlet.pipelines.api.ManagedK8sVolumeDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Suspending parsers that turn JSON into the managed Kubernetes pod, event, persistent volume claim,
// volume and pod details DTOs.
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * Conditions are delegated to parse_List_ManagedK8sConditionDTO, while name and phase must be JSON
 * string values.
 */
private suspend fun JsonElement.parse_ManagedK8sPodDTO(context: CallContext): ManagedK8sPodDTO = ManagedK8sPodDTO(
    name = asObject()["name"]!!.asValue().stringValue(),
    conditions = asObject()["conditions"]!!.parse_List_ManagedK8sConditionDTO(context),
    phase = asObject()["phase"]!!.asValue().stringValue()
)

/**
 * Both timestamps arrive as long numbers and are wrapped by aDateTime; count is read as an int, so
 * a JSON value of 3 yields count 3.
 */
private suspend fun JsonElement.parse_ManagedK8sEventDTO(context: CallContext): ManagedK8sEventDTO = ManagedK8sEventDTO(
    type = asObject()["type"]!!.asValue().stringValue(),
    reason = asObject()["reason"]!!.asValue().stringValue(),
    message = asObject()["message"]!!.asValue().stringValue(),
    firstTimestamp = aDateTime(asObject()["firstTimestamp"]!!.asValue().longValue()),
    lastTimestamp = aDateTime(asObject()["lastTimestamp"]!!.asValue().longValue()),
    count = asObject()["count"]!!.asValue().intValue()
)

/**
 * Each array element is parsed through mapCatchWarning with the file's log.
 */
private suspend fun JsonElement.parse_List_ManagedK8sEventDTO(context: CallContext): List<ManagedK8sEventDTO> =
    asArray().mapCatchWarning(log) { it.parse_ManagedK8sEventDTO(context) }

/**
 * capacityBytes is read as a long, so a capacity of 10737418240 bytes, which is above the int
 * range, still fits.
 */
private suspend fun JsonElement.parse_ManagedK8sPvcDTO(context: CallContext): ManagedK8sPvcDTO = ManagedK8sPvcDTO(
    name = asObject()["name"]!!.asValue().stringValue(),
    storageClassName = asObject()["storageClassName"]!!.asValue().stringValue(),
    capacityBytes = asObject()["capacityBytes"]!!.asValue().longValue(),
    phase = asObject()["phase"]!!.asValue().stringValue()
)

/**
 * pvcEvents and pvEvents come from separate keys, so each is parsed on its own by the same event
 * list parser, and both keys must be present even when empty.
 */
private suspend fun JsonElement.parse_ManagedK8sVolumeDTO(context: CallContext): ManagedK8sVolumeDTO = ManagedK8sVolumeDTO(
    pvc = asObject()["pvc"]!!.parse_ManagedK8sPvcDTO(context),
    pvcEvents = asObject()["pvcEvents"]!!.parse_List_ManagedK8sEventDTO(context),
    pvEvents = asObject()["pvEvents"]!!.parse_List_ManagedK8sEventDTO(context)
)

/**
 * Applies the same log and mapCatchWarning wrapping as the event list parser, once per volume
 * element.
 */
private suspend fun JsonElement.parse_List_ManagedK8sVolumeDTO(context: CallContext): List<ManagedK8sVolumeDTO> =
    asArray().mapCatchWarning(log) { it.parse_ManagedK8sVolumeDTO(context) }

/**
 * This is the only public parser here, and its input must be a JSON object holding pod, podEvents
 * and volumes, each of which is required.
 */
suspend fun JsonElement.parse_ManagedK8sPodDetailsDTO(context: CallContext): ManagedK8sPodDetailsDTO = ManagedK8sPodDetailsDTO(
    pod = asObject()["pod"]!!.parse_ManagedK8sPodDTO(context),
    podEvents = asObject()["podEvents"]!!.parse_List_ManagedK8sEventDTO(context),
    volumes = asObject()["volumes"]!!.parse_List_ManagedK8sVolumeDTO(context)
)
