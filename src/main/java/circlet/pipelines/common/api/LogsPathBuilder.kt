/*
 * Appends "/logs" to a prefix and derives per-log paths such as "p/logs/abc".
 */
package circlet.pipelines.common.api

class LogsPathBuilder (prefix: String) {
    private val path = "$prefix/logs"

    fun logsPath(): String =
        path

    fun logPath(logId: String): String =
        "$path/$logId"
}
