package circlet.platform.api.settings

import circlet.platform.api.extensions.IFrontendExtensionDescriptor

/** The API flags a server grants, by flag set. */
data class ApiFlags(val flagContainers: List<ApiFlagContainer>)

/** The numbers of the granted flags of the flag set [name]. */
data class ApiFlagContainer(val name: String, val flags: List<Int>)

/** The version of a server build. */
data class VersionInfo(val version: String, val revision: String?)

/** The settings a server gives its clients at start. */
interface IAppSettings {
    val serverVersion: String
    /**
     * serverVersion is always present, while versionInfo may be null.
     */
    val versionInfo: VersionInfo?
    val frontendExtensions: Array<out IFrontendExtensionDescriptor>
    /**
     * These flags are nullable, so callers must handle null.
     */
    val devLogin: Boolean?
    val enableWebdriverTestIds: Boolean?
    val versions: ApiFlags?
}
