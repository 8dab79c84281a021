/*
 * Declares the billing-admin HTTP resource: billing reports by period or by date, overdraft
 * limits, trial activation and tier feature limits. Each endpoint is a suspend method whose
 * annotations give the route, display name and required right, so access rules sit beside the
 * signature. featuresUpdated has no HTTP annotation and returns a channel tied to a
 * caller-supplied lifetime rather than a single value.
 */
package circlet.client.api

import circlet.common.permissions.Superadmin
import circlet.common.permissions.UpdateOverdrafts
import circlet.common.permissions.ViewOrganizationInfo
import circlet.common.permissions.ViewUsageData
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDate
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights

import kotlinx.coroutines.channels.ReceiveChannel

import libraries.coroutines.extra.LifetimeSource

import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

@HttpApi(resource = "billing-admin")
interface BillingAdmin : Api {
    @Rest.Get(path = "reports/{billingPeriod}", displayName = "Get billing report")
    @HttpApiDoc("Returns a billing report for the given billing period")
    @Rights(ViewUsageData::class)
    suspend fun billingReport(billingPeriod: String): BillingReport

    /**
     * The path is fixed to reports/today, yet the date arrives as a parameter rather than from the
     * path.
     */
    @Rest.Get(path = "reports/today", displayName = "Get billing report for today")
    @HttpApiDoc("Returns a billing report for today")
    @Rights(ViewUsageData::class)
    suspend fun billingReportByDate(date: KotlinXDate): TodayBillingReport

    /**
     * Takes all three overdraft limits together; reading them needs only ViewUsageData, while
     * writing needs UpdateOverdrafts.
     */
    @Http.Put(path = "overdrafts", displayName = "Set overdrafts")
    @Rights(UpdateOverdrafts::class)
    suspend fun updateOverdrafts(storage: Int, bandwidth: Int, ciCredits: Int)

    @Http.Get(path = "overdrafts", displayName = "Get overdrafts")
    @Rights(ViewUsageData::class)
    suspend fun getOverdrafts(): Overdrafts

    /**
     * Guarded both by the Superadmin right and by the ActivateTrial flag declared below.
     */
    @Http.Put(path = "trial", displayName = "Activate trial. Not available for On-Premises installations.")
    @Rights(Superadmin::class)
    @ApiFlagAnnotation(Flags.ActivateTrial::class)
    suspend fun activateTrial(trialTier: Tier)

    @Http.Get(path = "features", displayName = "Get features")
    @Rights(ViewOrganizationInfo::class)
    suspend fun features(): TierFeatureLimits

    /**
     * Each element is Unit and carries no data, so the current limits must be read through
     * features().
     */
    suspend fun featuresUpdated(lifetime: LifetimeSource): ReceiveChannel<Unit>

    object Flags : ApiFlags("billadm") {
        // Flag 1 of the billadm group; its third argument links it to an on-premise version
        // constant.
        object ActivateTrial : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }
}
