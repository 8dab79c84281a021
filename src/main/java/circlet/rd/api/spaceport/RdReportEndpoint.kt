package circlet.rd.api.spaceport

/**
 * Upload endpoint for a report.
 */
data class RdReportEndpoint(
    val uploadUrl : String,
    val headers : List<Pair<String, String>>,
    val reportId: String
)
