/*
 * Exposes display properties of package types, packages and versions by looking up the
 * PackageTypeExtension registered for a package type. Each accessor queries the trait again on
 * every call. When no extension is found, or its member is null, it falls back to the type id, a
 * generic word, a default icon, a grey color, or the raw name or version.
 */
@file:JvmName("PackageTypeExtensionKt")

package circlet.packages.extensions

import circlet.client.api.packages.Package
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersion
import circlet.client.api.packages.PackagesLink
import circlet.platform.extensions.ExtensionsContainer
import circlet.platform.extensions.Trait
import circlet.ui.CircletFontIconTypeface
import platform.client.ui.FontIcon

/**
 * Trait keyed by PackageType that holds the registered PackageTypeExtension; every accessor below
 * resolves through it.
 */
val PackageTypePresentationEP: Trait<PackageTypeExtension, PackageType> by ExtensionsContainer.createTrait("space.pkg.type")

val PackageType.name get() = PackageTypePresentationEP.getExtension(this)?.name ?: id

val PackageType.fullName get() = PackageTypePresentationEP.getExtension(this)?.fullName ?: id

val PackageType.repositoryName get() = PackageTypePresentationEP.getExtension(this)?.repositoryName ?: "repository"

val PackageType.description get() = PackageTypePresentationEP.getExtension(this)?.description ?: id

val PackageType.packageName get() = PackageTypePresentationEP.getExtension(this)?.packageName ?: "package"

val PackageType.versionName get() = PackageTypePresentationEP.getExtension(this)?.versionName ?: "version"

/**
 * The typeface turns the extension's icon value into a FontIcon; without one, the generic packages
 * icon is used.
 */
val PackageType.icon: FontIcon get() = PackageTypePresentationEP.getExtension(this)?.icon?.let { CircletFontIconTypeface.icon(it) } ?: CircletFontIconTypeface.PACKAGES

val PackageType.iconSmall: FontIcon get() = PackageTypePresentationEP.getExtension(this)?.iconSmall?.let { CircletFontIconTypeface.icon(it) } ?: CircletFontIconTypeface.PACKAGES_SMALL

val PackageType.foregroundColor get() = PackageTypePresentationEP.getExtension(this)?.color ?: "#808080"

fun PackageType.getDisplayName(name: String) = PackageTypePresentationEP.getExtension(this)?.getDisplayName(name) ?: name

fun PackageType.getDisplayVersion(version: String) = PackageTypePresentationEP.getExtension(this)?.getDisplayVersion(version) ?: version

/**
 * Package, PackageData and PackageVersion look up the extension by their own type, so one
 * extension formats all three.
 */
val Package.displayName get() = PackageTypePresentationEP.getExtension(type)?.getDisplayName(name) ?: name

val PackageData.lastDisplayVersion get() = PackageTypePresentationEP.getExtension(type)?.getDisplayVersion(lastVersion) ?: lastVersion

val PackageVersion.displayName get() = PackageTypePresentationEP.getExtension(type)?.getDisplayName(name) ?: name

val PackageVersion.displayVersion get() = PackageTypePresentationEP.getExtension(type)?.getDisplayVersion(version) ?: version

/**
 * Unlike the accessors above, this has no fallback: null means either no extension or no default
 * repository.
 */
val PackageType.defaultRepositoryLink: PackagesLink? get() = PackageTypePresentationEP.getExtension(this)?.defaultRepository

val PackageType.defaultRepositoryUploadLink: PackagesLink? get() = PackageTypePresentationEP.getExtension(this)?.defaultRepositoryUpload
