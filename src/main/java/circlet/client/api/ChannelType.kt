package circlet.client.api

/**
 * The kind of a chat channel; its prefix starts the names of the channels of this kind.
 */
interface ChannelType {
    /**
     * A constant per implementation. Changing it changes the names of that kind's channels.
     */
    fun prefix(): String
}
