/*
 * Declares platform flags as singleton objects, each passing its fixed metadata to the FeatureFlag
 * base. Providers can also be queried by the bare name string, so that string is what identifies a
 * flag.
 */
package runtime.featureFlags

class PlatformFeatureFlag {
    /**
     * INTERNAL status, so isInternal returns true for it.
     */
    object UnicornTheme : FeatureFlag(
        name = "UNICORN_THEME",
        description = "Unicorn theme \uD83E\uDD84",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Jordan Rivers",
        since = ffDate(2022, 9, 6),
        issueNumber = 13965,
    )

    /**
     * The only flag here in WIP status; the others are INTERNAL.
     */
    object SpnV2 : FeatureFlag(
        name = "SPN_V2",
        description = "New sidebar view for the single-project navigation",
        status = FeatureFlagStatus.WIP,
        owner = "Casey Morgan",
        since = ffDate(2023, 5, 2),
        issueNumber = 25017,
    )

    /**
     * One flag per browser, sharing every field but name and description, so each browser's
     * storage can be switched on its own.
     */
    object IndexedDBArenaStorageChrome: FeatureFlag(
        name = "INDEXEDDB_ARENA_STORAGE_CHROME",
        description = "Use IndexedDB to store arena data in Chrome",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Taylor Brooks",
        since = ffDate(2023, 6, 30),
        issueNumber = 7616,
    )

    object IndexedDBArenaStorageFirefox : FeatureFlag(
        name = "INDEXEDDB_ARENA_STORAGE_FIREFOX",
        description = "Use IndexedDB to store arena data in Firefox",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Taylor Brooks",
        since = ffDate(2023, 6, 30),
        issueNumber = 7616,
    )

    object IndexedDBArenaStorageSafari : FeatureFlag(
        name = "INDEXEDDB_ARENA_STORAGE_SAFARI",
        description = "Use IndexedDB to store arena data in Safari",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Taylor Brooks",
        since = ffDate(2023, 6, 30),
        issueNumber = 7616,
    )
}
