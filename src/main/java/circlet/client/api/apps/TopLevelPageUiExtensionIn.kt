/*
 * Carries what an application submits to register a top-level page UI extension: a display name,
 * an optional description, a unique code and an optional iframe URL override.
 */
package circlet.client.api.apps

import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * Per its doc, uniqueCode allows only letters and digits. A null iframeUrl means the page loads
 * from the application endpoint under /iframe/top-level-page/ plus that code.
 */
@ApiSerializable
@ApiFlagAnnotation(ApplicationUiExtensions.Flags.TopLevelPageUiExtensionIn::class)
public class TopLevelPageUiExtensionIn(
    public val displayName: String,
    @HttpApiDoc("Optional description that explains the purpose of the web page")
    public val description: String?,
    @HttpApiDoc("Value identifying the top level page extension within your application. Only letters (a-z, A-Z) and digits (0-9) are allowed.")
    public val uniqueCode: String,
    @HttpApiDoc("If specified, overrides the default URL for the iframe. The default URL is <application endpoint>/iframe/top-level-page/<unique code>")
    public val iframeUrl: String?,
) : AppUiExtensionIn
