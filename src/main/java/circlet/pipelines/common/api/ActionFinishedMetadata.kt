/*
 * Persisted metadata of a finished action: an exit code with an optional reason.
 */
package circlet.pipelines.common.api

import platform.db.annotations.DbSerializable

@DbSerializable
sealed class ActionFinishedMetadata {
    @DbSerializable
    data class Exited(val exitCode: Int, val reason: String?): ActionFinishedMetadata()
}
