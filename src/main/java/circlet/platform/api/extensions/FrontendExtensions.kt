package circlet.platform.api.extensions

/** A route that an extension adds to the web client. */
data class RoutingExtension(val path: String, val component: String)

/** A place of a menu where extensions may add items. */
data class MenuExtensionPoint(val menu: String, val name: String)

/** A hint that an extension shows, known by its [id]. */
data class ExtensionHintItem(val id: String, val text: String)

/** An item of the "create" actions that a menu item of an extension offers. */
data class ExtensionMenuItemCreateAction(val name: String, val action: String)

/** What an extension adds to the web client. */
interface IFrontendExtensionDescriptor {
    val module: String
    val routingExtensions: Array<RoutingExtension>
    /**
     * Array<out ...> accepts an array typed by any implementation of IExtensionMenuItem.
     */
    val menuExtensions: Array<out IExtensionMenuItem>
    /**
     * May be null, unlike the other arrays here.
     */
    val menuExtensionPoints: Array<MenuExtensionPoint>?
    val hintExtensions: Array<ExtensionHintItem>
    /**
     * Accepts an array of any element type.
     */
    val componentExtensions: Array<out Any>
    val apiClassesExtensions: Array<String>
    val extensionsIds: Array<String>
}

/** A menu item that an extension adds. */
interface IExtensionMenuItem {
    val menu: String
    val name: String
    val icon: String?
    val card: String?
    val action: String?
    val hintIds: List<String>?
    val shortcut: String?
    val location: String?
    val checkLocationAsPrefix: Boolean
    val relativeUrl: String?
    val createActions: List<ExtensionMenuItemCreateAction>?
    val featureFlags: List<String>?
    val noFeatureFlags: List<String>?
    val optionalFeatures: List<Int>?
    val preferredPosition: Int?
}
