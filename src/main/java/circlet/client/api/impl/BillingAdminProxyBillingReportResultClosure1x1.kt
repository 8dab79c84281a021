/*
 * Turns the JSON reply of the billingReport call into a BillingReport, passing the element and the
 * call context straight to parse_BillingReport.
 */
package circlet.client.api.impl

import circlet.client.api.BillingReport
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class BillingAdminProxyBillingReportResultClosure1x1 : suspend (JsonElement, CallContext) -> BillingReport {
    override suspend fun invoke(json : JsonElement, context : CallContext) : circlet.client.api.BillingReport {
        return parse_BillingReport(json, context)
    }
}
