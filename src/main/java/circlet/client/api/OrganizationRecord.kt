/*
 * Models one organization as a serializable ARecord whose identity, name and optional settings
 * come from the constructor, while temporaryId and archived are fixed values; a companion constant
 * holds a prebuilt instance.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.ATimeZone
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags
import runtime.stringUtils.ellipsize

@ApiSerializable
data class OrganizationRecord(
    override val id : String,
    val orgId : String,
    val name : String,
    val slogan : String?,
    val logoId : String?,
    val onboardingRequired : Boolean?,
    val allowDomainsEdit : Boolean?,
    override val arenaId : String = OrgArena.prefix,
    val createdAt: Long? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val createdWithNavigationV2: Boolean? = null,
    val timezone: ATimeZone? = null,
    val orgSize: OrgSizeDTO? = null,
    val orgIndustry: OrgIndustryDTO? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val sendAnonymousDataAgreementAccepted: Boolean? = null,
    @ApiFlagAnnotation(OrganizationService.Flags.MarketplaceEnabledProperty::class)
    val marketplaceEnabled: Boolean? = null) :
    ARecord {
    /**
     * Always null, so no organization record carries a temporary id.
     */
    override val temporaryId: String?
        get() = null

    /**
     * Fixed at false, so no instance reports itself as archived.
     */
    override val archived: Boolean
        get() = false

    companion object {
        /**
         * Positional arguments fill id through allowDomainsEdit, using empty ids and ellipsized
         * "Loading" text; the rest keep their defaults, so arenaId is OrgArena.prefix and the
         * other fields are null.
         */
        val NOT_LOADED_ORG_RECORD = OrganizationRecord(
            "",
            "",
            "Loading".ellipsize(),
            "Loading".ellipsize(),
            null,
            false,
            false
        )
    }
}
