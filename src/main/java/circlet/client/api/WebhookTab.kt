/*
 * Names the four sections a webhook's settings are shown under.
 */
package circlet.client.api

enum class WebhookTab {
    Subscriptions,
    Endpoint,
    RecentDeliveries,
    RequestCustomization
}
