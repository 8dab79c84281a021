/*
 * Suspending API call that takes a dev environment id; the report endpoint it returns may be null.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.Api

interface RdTroubleshootService : Api {
    suspend fun initReport(devEnvId: String): RdReportEndpoint?
}
