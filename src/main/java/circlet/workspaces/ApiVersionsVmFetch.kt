package circlet.workspaces

import circlet.client.api.AppSettings
import libraries.coroutines.extra.Lifetime
import runtime.reactive.property

/**
 * The API flags given in [settings], or, when they give none, those that an [ApiFlagsFetcher]
 * restores and fetches for [workspace].
 */
fun ApiVersionsVm.Companion.fromSettingsOrFetch(lifetime: Lifetime, settings: AppSettings?, workspace: Workspace): ApiVersionsVm {
    val versions = settings?.versions
    // Versions in the settings fix both properties for good. Only without them is a fetcher built,
    // and its properties fill in later.
    if (versions != null) return ApiVersionsVm(lifetime, property(versions.flags()), property(settings.serverVersion))
    val fetcher = ApiFlagsFetcher(lifetime, workspace)
    return ApiVersionsVm(lifetime, fetcher.flags, fetcher.serverVersion)
}
