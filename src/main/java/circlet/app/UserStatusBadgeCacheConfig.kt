/*
 * Tuning values for the badge cache: a followed-users limit, intervals in milliseconds, and an
 * optional suspend listener for tests.
 */
package circlet.app

internal data class UserStatusBadgeCacheConfig(
    val followedUsersLimit: Int = 100,
    val reloadAllIntervalMs: Long = 2_000,
    val newStatusesBatchIntervalMs: Long = 500,
    val modifySubscriptionIntervalMs: Long = 60_000,
    val recentUsedIntervalMs: Long = 60_000,
    val testOnlyListener: (suspend (text: String) -> Unit)? = null,
)
