package circlet.common.settings

/**
 * Whether push notifications reach a mobile device.
 */
enum class PushNotificationStatus {
    /**
     * Only two states; no value means the status is not yet chosen.
     */
    Enabled,
    Disabled
}
