/*
 * Serializable API view of an app's getting-started extension, which holds a URL and a title.
 * Because it is a plain class rather than a data class, equality is by reference.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * openInNewTab sits behind its own updates flag and is nullable, so it may be absent.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = Applications.Flags.GettingStartedUiExtension::class)
class GettingStartedUiExtensionApi(
    val gettingStartedUrl: String,
    val gettingStartedTitle: String,
    @property:ApiFlagAnnotation(cls = Applications.Flags.GettingStartedUiExtensionUpdates::class)
    val openInNewTab: Boolean?
) : AppUiExtensionApi {
    override val typeName: String = "Getting started"
    /**
     * Returns true without looking at any field.
     */
    override fun alwaysEnabled(): Boolean = true
}
