package circlet.app.presence.impl

/**
 * Timing and limits for presence tracking; every interval is in milliseconds.
 */
data class UserPresenceConfig(
    val dropUnusedIntervalMs: Int,

    // threshold to consider, that a user was recently used
    val recentUsedIntervalMs: Long,

    val subscriptionUpdateBatchIntervalMs: Long,

    val serverSubscriptionsLimit: Long,

    // how much buffered users is allowed to queue for server subscription
    val maxBufferedSubscriptions: Int = 3000
)
