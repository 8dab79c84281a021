/*
 * Carries a partial update of an organization, with every field wrapped in KOption and defaulting
 * to KOption.none. The nullable type inside each option lets null be carried as a value. Two
 * fields carry flag annotations naming OrganizationService.Flags classes.
 */
package circlet.client.api

import circlet.platform.api.ATimeZone
import circlet.platform.api.KOption
import platform.common.ApiFlagAnnotation

/**
 * Because every parameter has a default, a caller can name only the fields to change, so
 * OrganizationForUpdateDTO(slogan = x) leaves the other twelve fields as KOption.none.
 */
data class OrganizationForUpdateDTO(
    val name: KOption<String?> = KOption.none,
    val slogan: KOption<String?> = KOption.none,
    val logoId: KOption<String?> = KOption.none,
    val logoSmall: KOption<String?> = KOption.none,
    val logo: KOption<String?> = KOption.none,
    val onboardingRequired: KOption<Boolean?> = KOption.none,
    val userAgreementAccepted: KOption<Boolean?> = KOption.none,
    val timezone: KOption<ATimeZone?> = KOption.none,
    val license: KOption<String?> = KOption.none,
    val orgSize: KOption<OrgSizeDTO?> = KOption.none,
    val orgIndustry: KOption<OrgIndustryDTO?> = KOption.none,
    @ApiFlagAnnotation(cls = OrganizationService.Flags.AnonymousDataAgreement::class)
    val sendAnonymousDataAgreementAccepted: KOption<Boolean?> = KOption.none,
    @ApiFlagAnnotation(cls = OrganizationService.Flags.MarketplaceEnabledProperty::class)
    val marketplaceEnabled: KOption<Boolean?> = KOption.none
)
