/*
 * Parses the JSON reply of billingReportByDate into a TodayBillingReport by passing the element
 * and the call context to parse_TodayBillingReport.
 */
package circlet.client.api.impl

import circlet.client.api.TodayBillingReport
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class BillingAdminProxyBillingReportByDateResultClosure1x1 : suspend (JsonElement, CallContext) -> TodayBillingReport {
    override suspend fun invoke(json : JsonElement, context : CallContext) : TodayBillingReport {
        return parse_TodayBillingReport(json, context)
    }
}
