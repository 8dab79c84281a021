/*
 * Converts a VulnerabilityOverview into a CommonDependencyDescription; an unrecognised
 * dependencyType string throws IllegalArgumentException instead of giving null, and JvmName fixes
 * the Java class name.
 */
@file:JvmName("PackageDependencyKt")

package circlet.packages.api

import circlet.client.api.packages.VulnerabilityOverview

fun VulnerabilityOverview.dependency(): CommonDependencyDescription = CommonDependencyDescription(
    type = CommonDependencyType.parse(dependencyType)
        ?: throw IllegalArgumentException("Unknown dependency type: $dependencyType"),
    namespace = dependencyNamespace,
    name = dependencyName,
    version = dependencyVersion
)
