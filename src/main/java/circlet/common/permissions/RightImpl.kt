package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode
import runtime.featureFlags.FeatureFlag

/**
 * A right of the catalogue. The leading arguments may be given in order: type, code, title,
 * description, group, flags, hasOutboundData, dependencies and project feature. The catalogue
 * names the same arguments in several ways; the parameters after [optionalFeature] are those other
 * names and count as the argument they stand for (the first one given wins).
 */
open class RightImpl(
    val type: RightType,
    code: UniqueRightCode,
    title: String? = null,
    description: String? = null,
    group: RightGroup? = null,
    flags: Set<RightFlags>? = null,
    val hasOutboundData: Boolean = false,
    dependencies: List<Right>? = null,
    projectFeature: ProjectFeature? = null,
    optionalFeature: OptionalFeature? = null,
    featureFlag: FeatureFlag? = null,
    // title
    name: String? = null,
    displayString: String? = null,
    // group
    scope: RightGroup? = null,
    context: RightGroup? = null,
    rightGroup: RightGroup? = null,
    // flags
    availableTo: Set<RightFlags>? = null,
    enabledFor: Set<RightFlags>? = null,
    requiredFor: Set<RightFlags>? = null,
    defaults: Set<RightFlags>? = null,
    profiles: Set<RightFlags>? = null,
    featureFlags: Set<RightFlags>? = null,
    rightFlags: Set<RightFlags>? = null,
    on: Set<RightFlags>? = null,
    // dependencies: rights that holding this right also grants
    dependsOn: List<Right>? = null,
    implicationSet: List<Right>? = null,
    requirements: List<Right>? = null,
    implying: List<Right>? = null,
    parentRightCodes: List<Right>? = null,
    dependentRights: List<Right>? = null,
    includes: List<Right>? = null,
    impliedRights: List<Right>? = null,
    // project feature
    feature: ProjectFeature? = null,
    requiredProjectFeature: ProjectFeature? = null,
    profileFeature: ProjectFeature? = null,
    // optional feature
    requiredFeature: OptionalFeature? = null,
    // the other settings of a right
    val hidden: Boolean = false,
    val requiresPro: Boolean = false,
    val restriction: Boolean = false,
    val defaultValue: Boolean = false,
    val allowedInherently: Boolean = false,
    isDefaultsPropagable: Boolean = true,
) : Right {
    // The code is unwrapped once; [code] reads this same string, so the two always agree.
    override val uniqueCode: String = code.code

    override val code: String get() = uniqueCode

    /** Meeting rights give only a description, which then serves as the title too. */
    val title: String = title ?: name ?: displayString ?: description ?: uniqueCode

    // The description has no other name; it may also have become the title.
    val description: String? = description

    // Argument order sets precedence: group, then scope, context, rightGroup. When all are null
    // the right has no group.
    val group: RightGroup? = group ?: scope ?: context ?: rightGroup

    // The first name given wins: with availableTo = {Member} and on = {Guest}, flags is {Member}.
    // With none given, the set is empty, never null.
    override val flags: Set<RightFlags> =
        flags ?: availableTo ?: enabledFor ?: requiredFor ?: defaults ?: profiles ?: featureFlags ?: rightFlags ?: on
        ?: emptySet()

    // With no name given, the right grants nothing beyond itself.
    val dependencies: List<Right> =
        dependencies ?: dependsOn ?: implicationSet ?: requirements ?: implying ?: parentRightCodes ?: dependentRights
        ?: includes ?: impliedRights ?: emptyList()

    // Null when no project feature name is given.
    val projectFeature: ProjectFeature? = projectFeature ?: feature ?: requiredProjectFeature ?: profileFeature

    val optionalFeature: OptionalFeature? = optionalFeature ?: requiredFeature

    override val featureFlag: FeatureFlag? = featureFlag

    /** Defaults apply from version "1"; rights that bump it override this, unpropagable ones ignore them. */
    override val defaultsPropagation: RightPropagation =
        if (isDefaultsPropagable) RightPropagation.Versioned("1") else RightPropagation.Ignore

    // A right prints as its unique code in logs and string templates.
    override fun toString(): String = uniqueCode
}
