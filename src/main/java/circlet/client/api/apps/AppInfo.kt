/*
 * Joins an app reference with an optional, flag-annotated metadata reference and optional
 * marketplace summary.
 */
package circlet.client.api.apps

import circlet.platform.api.Ref

import platform.common.ApiFlagAnnotation

data class AppInfo(
    val appRef: Ref<ES_App>,

    @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationDescription::class)
    val appMetadataRef: Ref<ES_AppMetadata>?,

    val marketplaceApp: MarketplaceAppSummary?
)
