/*
 * Holds the data for one menu entry that a frontend extension contributes, as an immutable
 * implementation of IExtensionMenuItem; FrontendExtensionDescriptor carries these in its
 * menuExtensions array.
 */
package circlet.common.extensions

import circlet.platform.api.extensions.ExtensionMenuItemCreateAction
import circlet.platform.api.extensions.IExtensionMenuItem
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Only menu, name and icon have no defaults, and icon may still be passed as null. The three
 * permission arrays default to empty rather than null. existingPermissions is nullable but also
 * defaults to empty. pictureUrl, existingPermissions and targetProfileKinds carry obsolete API
 * flags. checkLocationAsPrefix is false unless it is set.
 */
class ExtensionMenuItem(
    override val menu: String,
    override val name: String,
    override val icon: String?,
    override val card: String? = null,
    override val action: String? = null,
    override val hintIds: List<String>? = null,
    override val shortcut: String? = null,
    override val location: String? = null,
    override val checkLocationAsPrefix: Boolean = false,
    override val relativeUrl: String? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_3::class)
    val pictureUrl: String? = null,
    val globalPermissions: Array<String> = emptyArray(),
    val profilePermissions: Array<String> = emptyArray(),
    val teamPermissions: Array<String> = emptyArray(),
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val existingPermissions: Array<String>? = emptyArray(),
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val targetProfileKinds: List<ProfileKind>? = null,
    override val createActions: List<ExtensionMenuItemCreateAction>? = null,
    override val featureFlags: List<String>? = null,
    override val noFeatureFlags: List<String>? = null,
    @ApiFlagAnnotation(CommonFlags.v2024_1::class)
    override val optionalFeatures: List<Int>? = null,
    override val preferredPosition: Int? = null,
) : IExtensionMenuItem
