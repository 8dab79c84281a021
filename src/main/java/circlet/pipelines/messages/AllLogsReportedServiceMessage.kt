/*
 * Service message with only a timestamp, defaulting to now; withTimestamp copies it.
 */
package circlet.pipelines.messages

data class AllLogsReportedServiceMessage(override val timestamp: Timestamp = Timestamp.now()) : ServiceMessage() {
    override fun withTimestamp(newTimestamp: Timestamp): AllLogsReportedServiceMessage = copy(timestamp = newTimestamp)
}
