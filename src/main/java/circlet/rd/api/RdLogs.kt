/*
 * Wraps a list of log lines, where appending returns a new copy capped in size.
 */
package circlet.rd.api

data class RdLogs(val logs: List<RdLogLine>) {

    /**
     * Puts the new lines after the old ones and keeps the last limit entries, so 80 old plus 40
     * new with limit 100 drops the oldest 20.
     */
    fun append(newLogs: RdLogs, limit: Int): RdLogs {
        return RdLogs((logs + newLogs.logs).takeLast(limit))
    }

    companion object {
        val Empty = RdLogs(emptyList())
    }

}
