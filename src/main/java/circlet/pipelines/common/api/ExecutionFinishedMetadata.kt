/*
 * Holds an execution's exit code and optional reason as DB-serializable finish metadata.
 */
package circlet.pipelines.common.api

import platform.db.annotations.DbSerializable

@DbSerializable
class ExecutionFinishedMetadata(
    val exitCode: Int,
    val reason: String?
) : FinishConditionsMetadata()
