/*
 * Holds one application's stored top-level page extension, together with the permission contexts
 * where it is enabled and disabled. The uniqueCode identifies the extension. withJoinedContexts
 * merges another extension's contexts into a new copy.
 */
package circlet.client.api.apps

import circlet.client.api.PermissionContextApi
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
public data class TopLevelPageUiExtensionInternal(
    override val app: Ref<ES_App>,
    override val contexts: List<PermissionContextApi>,
    override val disabledContexts: List<PermissionContextApi>,
    public val displayName: String,
    public val description: String?,
    public val uniqueCode: String,
    public val iframeUrl: String?,
) : AppUiExtensionInternal {
    override fun extensionUniqueCode(): String {
        return uniqueCode
    }

    /**
     * Builds a new instance that keeps this extension's own fields and appends the other's context
     * lists after its own. The + operator does not remove duplicates, so [A] + [A, B] gives [A, A,
     * B].
     */
    override fun withJoinedContexts(other: AppUiExtensionInternal): TopLevelPageUiExtensionInternal {
        return TopLevelPageUiExtensionInternal(
            app,
            contexts + other.contexts,
            disabledContexts + other.disabledContexts,
            displayName,
            description,
            uniqueCode,
            iframeUrl
        )
    }
}
