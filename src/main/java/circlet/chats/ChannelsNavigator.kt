package circlet.chats

/**
 * What moves the chat view from one channel to another; a jump that leaves the shown channel goes
 * through it.
 */
interface ChannelsNavigator
