package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

/**
 * A condition under which a menu item of an application shows, as the server returns it.
 */
@ApiSerializable
interface MenuItemVisibilityFilterApi

/**
 * A condition under which a menu item of an application shows, as an application sends it.
 */
@ApiSerializable
interface MenuItemVisibilityFilterIn

/**
 * A menu item that an application adds, as the server returns it.
 */
@ApiSerializable
abstract class MenuItemUiExtensionApi : AppUiExtensionApi {
    abstract val displayName: String
    abstract val description: String?
    abstract val menuItemUniqueCode: String

    /**
     * Subclasses get false unless they override this again, because override members stay open in
     * Kotlin.
     */
    override fun alwaysEnabled(): Boolean = false
}

/**
 * A menu item that an application adds, as it sends it.
 */
@ApiSerializable
abstract class MenuItemUiExtensionIn : AppUiExtensionIn {
    /**
     * AppUiExtensionIn declares no members, so the input form has no alwaysEnabled to answer.
     */
    abstract val displayName: String
    abstract val description: String?
    abstract val menuItemUniqueCode: String
}

/**
 * A menu item in the context menu of an entity (an issue, a review ...), shown where its filters allow.
 */
@ApiSerializable
abstract class ContextMenuItemUiExtensionApi : MenuItemUiExtensionApi() {
    /**
     * Uses the server form of filters, while the input form below lists
     * MenuItemVisibilityFilterIn.
     */
    abstract val visibilityFilters: List<MenuItemVisibilityFilterApi>
}

/**
 * This is the input form of ContextMenuItemUiExtensionApi, with filters as an application sends
 * them.
 */
@ApiSerializable
abstract class ContextMenuItemUiExtensionIn : MenuItemUiExtensionIn() {
    abstract val visibilityFilters: List<MenuItemVisibilityFilterIn>
}

/**
 * Where a menu item of an application was chosen (an issue, a review ...), as the server sends it to the
 * application.
 */
@ApiSerializable
interface MenuActionContext

/**
 * Where a menu item of an application was chosen, as a client names it.
 */
@ApiSerializable
interface MenuActionContextIn
