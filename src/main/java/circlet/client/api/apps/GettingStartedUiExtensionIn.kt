/*
 * Serializable input for an app's getting-started extension, with the same fields as
 * GettingStartedUiExtensionApi.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * openInNewTab defaults to null, so callers can leave it out, and it has its own updates flag.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = Applications.Flags.GettingStartedUiExtension::class)
class GettingStartedUiExtensionIn(
    val gettingStartedUrl: String,
    val gettingStartedTitle: String,
    @property:ApiFlagAnnotation(cls = Applications.Flags.GettingStartedUiExtensionUpdates::class)
    val openInNewTab: Boolean? = null
) : AppUiExtensionIn
