package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecRightDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonElement
import runtime.json.asArray

/**
 * Shared by the parse functions in this file and passed to mapCatchWarning, which reports elements
 * that fail to parse through it.
 */
private val log: KLogger = logger<Any>()

// Parses a JSON array into a collection of job execution right DTOs, logging a warning for elements that fail to parse.
suspend fun JsonElement.parse_Collection_JobExecRightDTO(context: CallContext): Collection<JobExecRightDTO> =
    asArray().mapCatchWarning(log) { it.parse_JobExecRightDTO(context) }
