/*
 * Each function only forwards to the ApiService extension of the same name, so it returns whatever
 * that extension builds.
 */
package circlet.client.api.impl

import circlet.client.api.FindEverything
import circlet.client.api.FullTextSearch
import circlet.client.api.M2
import circlet.client.api.PermissionEditor
import circlet.client.api.Profiles
import circlet.client.api.ProjectTeam
import circlet.client.api.Settings
import circlet.client.api.Teams
import circlet.client.api.UserPresenceService
import circlet.client.api.apps.ApplicationsMC
import circlet.platform.client.ApiService

// The service factories in the forms some callers use them: with the ApiService as an argument, or as a property.

fun projectTeam(api: ApiService): ProjectTeam = api.projectTeam()

fun permissionEditor(api: ApiService): PermissionEditor = api.permissionEditor()

fun settings(api: ApiService): Settings = api.settings()

fun profiles(api: ApiService): Profiles = api.profiles()

fun fullTextSearch(api: ApiService): FullTextSearch = api.fullTextSearch()

fun findEverything(api: ApiService): FindEverything = api.findEverything()

fun applicationsMC(api: ApiService): ApplicationsMC = api.applicationsMC()

fun userPresenceService(api: ApiService): UserPresenceService = api.userPresenceService()

fun teams(api: ApiService): Teams = api.teams()

/**
 * A computed property with no caching: each read calls m2() again.
 */
val ApiService.m2: M2
    get() = m2()
