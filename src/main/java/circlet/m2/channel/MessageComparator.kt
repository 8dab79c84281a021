package circlet.m2.channel

/**
 * The order of a channel's message list: by the messages' sorting keys, so pending messages come after
 * the delivered ones.
 */
val messageComparator: Comparator<ChannelItemModel> = Comparator { a, b -> a.sortingKey.compareTo(b.sortingKey) }
