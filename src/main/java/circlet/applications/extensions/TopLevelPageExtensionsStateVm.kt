package circlet.applications.extensions

import circlet.client.api.apps.TopLevelPageUiExtensionInternal
import runtime.reactive.Property

/**
 * The applications' top-level page extensions and whether the member has each one turned on.
 */
interface TopLevelPageExtensionsStateVm {
    val uiExtensionToEnabledProp: Property<List<Pair<TopLevelPageUiExtensionInternal, Boolean>>>

    /**
     * Turns [topLevelPageExtension] on or off for the member and stores the choice.
     */
    suspend fun enableOrDisableMenuItem(topLevelPageExtension: TopLevelPageUiExtensionInternal, isEnabled: Boolean)
}

/**
 * One stored toggle state, with the application id and the extension's unique code its key is
 * made of.
 */
data class ExtensionEnabledState(val key: String, val appId: String, val uniqueCode: String, val isEnabled: Boolean)
