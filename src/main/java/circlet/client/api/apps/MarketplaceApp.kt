/*
 * Holds one marketplace application listing as an immutable data class: its vendor, description,
 * install count, rating, tags and screenshots, plus references to apps and app metadata already
 * installed from it. Some properties carry an ApiFlagAnnotation naming a flag class.
 */
package circlet.client.api.apps

import circlet.client.api.CommonIssueFlags
import circlet.platform.api.Ref
import platform.common.ApiFlagAnnotation

/**
 * Being a data class, equality, hashing and copy cover every constructor property, including both
 * reference lists. The nullable properties, such as rating, icon or capabilities, may be absent.
 */
data class MarketplaceApp(
    val id: String,
    val name: String,
    @ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues2::class) val endpointUrl: String,
    val fullDescription: String,
    val vendorName: String,
    val vendorUrl: String?,
    val developers: List<MarketplaceAppDeveloper>,
    val installationCount: Long,
    val icon: String?,
    val rating: Double?,
    val tags: List<String>,
    val screenshots: List<String>,
    val multipleInstallationsAllowed : Boolean,
    @ApiFlagAnnotation(cls = MarketplaceApps.Flags.AppCompatibilityStatus::class) val appCompatibilityStatus: AppCompatibilityStatus?,
    val installedApps: List<Ref<ES_App>>,
    val installedAppsMetadata: List<Ref<ES_AppMetadata>>,
    @ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues2::class) val capabilities: List<MpAppCapabilityApi>?,
    @ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues2::class) val specialInstallInfo: MpAppSpecialInstallInfo?
)
