/*
 * Channel list filters, each with a readable title; for example, Subscribed is titled
 * Participating.
 */
package circlet.client.api

enum class AllChannelsFilter(val title: String) {
    CreatedByMe("Created by me"),
    Subscribed("Participating"),
    PublicChannels("Public Channels"),
    PrivateChannels("Private Channels"),
}
