/*
 * Declares the suspend API for the "organization" resource: reading and updating the organization
 * and its domains, checking domain availability, and fetching sales and licensing URLs, consent
 * info and preload steps. Route paths are relative to that resource, and several methods are tied
 * to version flags declared in the nested Flags object.
 */
package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.OldHttpApi
import circlet.platform.api.annotations.Rest
import circlet.platform.api.legal.UserConsent
import circlet.platform.api.legal.UserConsentInfo
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.CommonFlags
import platform.common.SpaceOnPremiseVersions

@OldHttpApi
@HttpApi(resource = "organization")
interface OrganizationService : Api {

    /**
     * An empty path targets the resource root, and updateOrganization writes to the same path.
     */
    @Rest.Get("")
    @DefaultParameterValues
    suspend fun getOrganization() : Ref<OrganizationRecord>

    /**
     * Shares the "domains" subpath with updateOrganizationDomain.
     */
    @Rest.Query("domains")
    @DefaultParameterValues
    suspend fun getOrganizationDomains(): List<OrgDomainDTO>

    /**
     * Has no Rest or Http route annotation, unlike the domain and organization methods.
     */
    @ApiFlagAnnotation(Flags.GetLastRealPlanLicenseId::class)
    suspend fun getLastRealPlanLicenseId(): String

    @Rest.Update("")
    @ApiFlagAnnotation(Flags.KOptionCompatImplemented::class)
    @DefaultParameterValues
    suspend fun updateOrganization(orgData: OrganizationForUpdateDTO)

    @Rest.Update("domains", "Update organization domain")
    @DefaultParameterValues
    suspend fun updateOrganizationDomain(domain: String)

    suspend fun getPerformedPreloadSteps(): List<String>

    /**
     * A GET under the domains path that is kept separate from the update route.
     */
    @Http.Get("domains/check", "Check domain availability")
    @DefaultParameterValues
    suspend fun checkDomain(domain: String): CDomainStatus

    /**
     * Returns the URL as a plain String from the "jet-sales/url" route.
     */
    @Http.Get("jet-sales/url", "Get JetSales URL")
    @DefaultParameterValues
    suspend fun getJetSalesURL(): String

    @Http.Get("jet-sales/license-activation-url", "Get license activation url")
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    @DefaultParameterValues
    suspend fun getLicenseActivationURL(): String

    /**
     * When called without arguments, it asks about UserConsent.PERSONALIZED_MARKETING.
     */
    @ApiFlagAnnotation(Flags.ConsentInfo::class)
    suspend fun getConsentInfo(
        consent: UserConsent = UserConsent.PERSONALIZED_MARKETING,
    ): UserConsentInfo

    /**
     * Marked deprecated but not for removal.
     */
    @ApiFlagAnnotation(Flags.BootstrapInstallAppParams::class)
    @HttpApiDeprecated(
        message = "Not supported anymore, implementation returns null",
        since = "2023-09-01",
        forRemoval = false,
    )
    suspend fun getBootstrapInstallAppParams(): String

    /**
     * A flag group named "org"; each flag passes its number, this group and the on-premise version
     * marker it belongs to.
     */
    object Flags : ApiFlags("org") {
        object ConsentInfo : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object AnonymousDataAgreement : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)

        object MarketplaceEnabledProperty : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)

        object GetLastRealPlanLicenseId : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)

        object KOptionCompatImplemented : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)

        object BootstrapInstallAppParams : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
    }
}
