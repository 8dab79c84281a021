/*
 * Derives deployment-mode booleans from AppSettings and exposes one shared empty instance; JvmName
 * fixes the Java class name as AppSettingsKt.
 */
@file:JvmName("AppSettingsKt")

package circlet.client.api

import circlet.common.extensions.FrontendExtensionDescriptor

/**
 * A null features list gives false, as does a list lacking the constant.
 */
public val AppSettings.hosted: Boolean
    get() = features?.contains(AppSettings.Features.HOSTED) ?: false


public val AppSettings.`internal`: Boolean
    get() = features?.contains(AppSettings.Features.INTERNAL) ?: false


public val AppSettings.onPrem: Boolean
    get() = features?.contains(AppSettings.Features.ON_PREM) ?: false


/**
 * With sub-domain routing and null features, singleOrgMode and every feature check on this
 * instance return false.
 */
private val EmptyAppSettings = AppSettings("", null, RoutingSettings(COrgMode.SUB_DOMAIN, emptyArray<String>(), ""), emptyArray<FrontendExtensionDescriptor>(), null, null)
public val emptyAppSettings: AppSettings
    get() = EmptyAppSettings


public val AppSettings.singleOrgMode: Boolean
    get() = routing.orgMode == COrgMode.SINGLE_ORG
