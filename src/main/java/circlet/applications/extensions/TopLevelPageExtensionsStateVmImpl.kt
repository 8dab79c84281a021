/*
 * Tracks which top-level page UI extensions the current user has enabled and saves changes to that
 * choice. A per-user toggle record, stored under "top-level-page-extension", is loaded once and
 * combined reactively with the workspace's available extensions to pair each extension with an
 * enabled flag. Updates rebuild the full toggle list from that record and send it back under the
 * same type string.
 */
package circlet.applications.extensions

import circlet.client.api.ToggleState
import circlet.client.api.ToggleableOrderableStateRecord
import circlet.client.api.apps.TopLevelPageUiExtensionInternal
import circlet.client.api.impl.settings
import circlet.profile.toolbarToggleableStateProperty
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.load

internal class TopLevelPageExtensionsStateVmImpl(
    private val workspace: Workspace
) : Lifetimed, TopLevelPageExtensionsStateVm {

    override val lifetime: Lifetime = workspace.lifetime

    /**
     * Holds null until loading finishes; the loaded value is itself a property whose value is the
     * stored record.
     */
    private val toggleableOrderableStateRecordLoading =
        lastLoadedValueOrNull(
            load { toolbarToggleableStateProperty("top-level-page-extension", workspace.meID, workspace.client) }
        )

    override val uiExtensionToEnabledProp: Property<List<Pair<TopLevelPageUiExtensionInternal, Boolean>>> =
        derived {
            val trackable = this
            val itemsSettingProperty = trackable.getLive(toggleableOrderableStateRecordLoading)
            // Before the record loads, or when it has no items, the list is empty, so every
            // extension reports false.
            val items = itemsSettingProperty?.let { trackable.getLive(it) }?.toggledOrderedItems ?: emptyList()
            val extensionsEnabledStates = items.map { it.extensionEnabledState() }

            trackable.getLive(workspace.appUiExtensionsVm.appTopLevelPageExtensionsProp)
                .map { uiExtension ->
                    val isEnabled = extensionsEnabledStates.any { state ->
                        state.appId == uiExtension.app.id && state.uniqueCode == uiExtension.uniqueCode && state.isEnabled
                    }

                    uiExtension to isEnabled
                }
        }

    override suspend fun enableOrDisableMenuItem(
        topLevelPageExtension: TopLevelPageUiExtensionInternal,
        isEnabled: Boolean
    ) {
        // Reads the current snapshot without tracking; if nothing has loaded yet, the list starts
        // empty.
        val oldToggleStates = toggleableOrderableStateRecordLoading.value?.value?.toggledOrderedItems ?: emptyList()
        val newToggleStates = oldToggleStates
            .map { toggleState -> toggleState.extensionEnabledState() }
            .map { extensionState ->
                if (extensionState.appId == topLevelPageExtension.app.id
                    && extensionState.uniqueCode == topLevelPageExtension.uniqueCode
                ) {
                    ToggleState(
                        key = extensionState.key,
                        isEnabled = isEnabled
                    )
                } else {
                    ToggleState(
                        key = extensionState.key,
                        isEnabled = extensionState.isEnabled
                    )
                }
            }
            .toMutableList()
        val extensionKey = topLevelPageExtension.toggleStateKey()
        // Only an extension with no stored key is appended, at the end, so existing entries keep
        // their order; for example, app "a" with code "x" adds key "a-x".
        if (oldToggleStates.none { it.key == extensionKey }) {
            newToggleStates += ToggleState(key = extensionKey, isEnabled = isEnabled)
        }
        // Sends the whole list, keeping the type string used when loading.
        workspace.client.api.settings().setToggledOrder("top-level-page-extension", newToggleStates)
    }
}
