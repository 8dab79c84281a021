/*
 * Identifies a commit status reported by an outside service and converts it to and from a JSON
 * object string with the keys serviceName, taskId and taskName. Because equals and hashCode ignore
 * taskName, a parsed id matches an existing one even after the task is renamed.
 */
package circlet.code.api

import runtime.json.JsonObjectWrapper
import runtime.json.getString
import runtime.json.jsonObject
import runtime.json.jsonObjectNode
import runtime.json.text

data class ExternalCommitStatusId(val serviceName: String, val taskId: String, val taskName: String) {
    companion object {
        fun parse(fullId: String): ExternalCommitStatusId {
            // Any of the three keys for which getString yields null makes the !! throw a
            // NullPointerException instead of returning a partial id.
            return jsonObject(fullId).run {
                ExternalCommitStatusId(getString("serviceName")!!, getString("taskId")!!, getString("taskName")!!)
            }
        }
    }

    fun serialize(): String {
        return JsonObjectWrapper(jsonObjectNode {
            put("serviceName", serviceName)
            put("taskId", taskId)
            put("taskName", taskName)
        }).text()
    }

    // Identity is defined by service and task id only; taskName is not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExternalCommitStatusId

        if (serviceName != other.serviceName) return false
        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        // Only serviceName and taskId are hashed, matching equals, so ids differing only in
        // taskName land in one hash bucket and count as duplicates in sets.
        var result = serviceName.hashCode()
        result = 31 * result + taskId.hashCode()
        return result
    }
}
