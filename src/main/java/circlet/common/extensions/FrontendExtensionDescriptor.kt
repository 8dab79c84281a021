/*
 * Bundles everything one frontend module contributes (routes, menu items, hints, components, API
 * class names and extension ids) into one immutable IFrontendExtensionDescriptor.
 */
package circlet.common.extensions

import circlet.platform.api.extensions.ExtensionHintItem
import circlet.platform.api.extensions.IFrontendExtensionDescriptor
import circlet.platform.api.extensions.MenuExtensionPoint
import circlet.platform.api.extensions.RoutingExtension
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Every argument has to be passed. Only menuExtensionPoints may be null, and it carries an
 * obsolete API flag. menuExtensions is typed with the concrete ExtensionMenuItem class.
 */
class FrontendExtensionDescriptor(
    override val module: String,
    override val routingExtensions: Array<RoutingExtension>,
    override val menuExtensions: Array<ExtensionMenuItem>,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_3::class)
    override val menuExtensionPoints: Array<MenuExtensionPoint>?,
    override val hintExtensions: Array<ExtensionHintItem>,
    override val componentExtensions: Array<ComponentExtension>,
    override val apiClassesExtensions: Array<String>,
    override val extensionsIds: Array<String>
) : IFrontendExtensionDescriptor
