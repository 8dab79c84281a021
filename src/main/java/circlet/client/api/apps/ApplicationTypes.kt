package circlet.client.api.apps

import circlet.client.api.PermissionContextApi
import circlet.client.api.metrics.UnfurlLocation
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * A payload that the server sends to an application's endpoint.
 */
interface ApplicationPayload

/**
 * How an application got into the organization, with the state of its connection and uninstallation.
 */
interface ApplicationMetadata {
    val connectionStatus: AppConnectionStatus?
    val uninstallationStatus: AppUninstallationStatus?
    val uninstallationStartedAt: KotlinXDateTime?
}

enum class ApplicationType {
    Application,
    Bot
}

/**
 * Where a link to unfurl was posted.
 */
interface ApplicationUnfurlContext {
    fun unfurlLocation(): UnfurlLocation
}

/**
 * No constant means "not uninstalling", so uninstallationStatus in ApplicationMetadata is
 * nullable.
 */
enum class AppUninstallationStatus {
    InProgress,
    Failed
}

/**
 * How a marketplace application has to be installed when the ordinary flow does not apply.
 */
enum class MpAppSpecialInstallInfo {
    ExternalIssueTracker
}

interface ApplicationUiExtensions : Api {

    object Flags : ApiFlags("appUiExtensions") {
        /**
         * This is the group's only flag, number 1 under "appUiExtensions".
         */
        object TopLevelPageUiExtensionIn : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}

/**
 * A UI extension as clients see it.
 */
interface AppUiExtensionApi {
    val typeName: String

    /**
     * Menu item extensions answer false through MenuItemUiExtensionApi unless a subclass overrides
     * it.
     */
    fun alwaysEnabled(): Boolean
}

/**
 * A UI extension as an application registers it.
 */
interface AppUiExtensionIn

/**
 * A UI extension of an application, stored with the permission contexts it is enabled and disabled in.
 */
interface AppUiExtensionInternal {
    val app: Ref<ES_App>
    val contexts: List<PermissionContextApi>
    val disabledContexts: List<PermissionContextApi>

    fun extensionUniqueCode(): String

    /**
     * Gives one record that carries the contexts of both this and other.
     */
    fun withJoinedContexts(other: AppUiExtensionInternal): AppUiExtensionInternal
}
