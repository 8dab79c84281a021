/*
 * Summarizes one marketplace app for listing, with its text fields, install count, rating and
 * tags, plus refs to installed apps and their metadata.
 */
package circlet.client.api.apps

import circlet.client.api.CommonIssueFlags
import circlet.platform.api.Ref
import platform.common.ApiFlagAnnotation

/**
 * Icon, rating, compatibility status and special install info are nullable, and nothing here ties
 * the lengths of the two ref lists together.
 */
data class MarketplaceAppSummary(
    val id: String,
    val name: String,
    val shortDescription: String,
    val installationCount: Long,
    val icon: String?,
    val rating: Double?,
    val tags: List<String>,
    val multipleInstallationsAllowed: Boolean,
    @ApiFlagAnnotation(MarketplaceApps.Flags.AppCompatibilityStatus::class)
    val appCompatibilityStatus: AppCompatibilityStatus?,
    val installedApps: List<Ref<ES_App>>,
    val installedAppsMetadata: List<Ref<ES_AppMetadata>>,
    @ApiFlagAnnotation(CommonIssueFlags.ExternalIssues2::class)
    val specialInstallInfo: MpAppSpecialInstallInfo?
)
