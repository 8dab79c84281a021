package circlet.applications.extensions

import circlet.client.api.ToggleState
import circlet.client.api.apps.TopLevelPageUiExtensionInternal
import circlet.workspaces.Workspace

/**
 * Toggleable state type under which the top-level page extension toggle states are stored.
 */
private const val TOGGLEABLE_STATE_TYPE = "top-level-page-extension"

fun topLevelPageExtensionsStateVm(
    workspace: Workspace
): TopLevelPageExtensionsStateVm = TopLevelPageExtensionsStateVmImpl(workspace)

/**
 * Extract application ID and top level UI extension unique code from [ToggleState.key].
 */
internal fun ToggleState.extensionEnabledState(): ExtensionEnabledState =
    ExtensionEnabledState(
        key = key,
        appId = key.substringBefore(delimiter = "-"),
        uniqueCode = key.substringAfter(delimiter = "-"),
        isEnabled = isEnabled
    )

/**
 * Build toggle state key from [TopLevelPageUiExtensionInternal].
 * Format of key is: "$(AppId)-$(TopLevelPageUiExtensionUniqueCode)"
 */
internal fun TopLevelPageUiExtensionInternal.toggleStateKey(): String = app.id + "-" + uniqueCode
