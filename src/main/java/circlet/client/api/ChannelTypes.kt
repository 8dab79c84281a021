package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/** Channels open to every member. */
@ApiSerializable
class ChannelTypeShared : ChannelType {
    override fun prefix(): String = "shared"
}

/** Group conversations between a few people. */
@ApiSerializable
class ChannelTypeConversation : ChannelType {
    override fun prefix(): String = "conversation"
}

/** Direct messages between two people. */
@ApiSerializable
class ChannelTypeP2P : ChannelType {
    override fun prefix(): String = "p2p"
}

/** Direct messages between an application and a person. */
@ApiSerializable
class ChannelTypeA2P : ChannelType {
    override fun prefix(): String = "a2p"
}

/** The channel of a code review. */
@ApiSerializable
class ChannelTypeCodeReview : ChannelType {
    /**
     * The prefix is "review", not the class name. Code that matches prefixes must use this exact
     * string.
     */
    override fun prefix(): String = "review"
}

/** A discussion of code. */
@ApiSerializable
class ChannelTypeCodeDiscussion : ChannelType {
    /**
     * Camel case is part of the string, so "codediscussion" would be a different prefix.
     */
    override fun prefix(): String = "codeDiscussion"
}

/** A discussion within a code review. */
@ApiSerializable
class ChannelTypeReviewDiscussion : ChannelType {
    /**
     * This prefix also starts with "review". A name test by startsWith("review") matches these
     * discussions as well as code reviews.
     */
    override fun prefix(): String = "reviewDiscussion"
}

/** The thread of a message. */
@ApiSerializable
class ChannelTypeThread : ChannelType {
    override fun prefix(): String = "thread"
}

/** A channel that no longer exists in its old form. */
@ApiSerializable
class ChannelTypeObsolete : ChannelType {
    override fun prefix(): String = "obsolete"
}

/** The channel of a location. */
@ApiSerializable
class ChannelTypeLocation : ChannelType {
    override fun prefix(): String = "location"
}

/** The channel of a team. */
@ApiSerializable
class ChannelTypeTeam : ChannelType {
    override fun prefix(): String = "team"
}

/** The messages that mention the current user. */
@ApiSerializable
class ChannelTypeMention : ChannelType {
    override fun prefix(): String = "mention"
}

/** A public feed. */
@ApiSerializable
class ChannelTypePublicFeed : ChannelType {
    /**
     * The public feed's prefix is just "feed". The product news and billing feeds have their own
     * prefixes.
     */
    override fun prefix(): String = "feed"
}

/** A private channel with a name. */
@ApiSerializable
class ChannelTypeNamedPrivate : ChannelType {
    override fun prefix(): String = "namedPrivate"
}

/** The product news feed. */
@ApiSerializable
class SpaceNewsFeed : ChannelType {
    override fun prefix(): String = "spaceNews"
}

/** The discussion of a blog post. */
@ApiSerializable
class ArticleChannelType : ChannelType {
    override fun prefix(): String = "article"
}

/** The billing news of the organization. */
@ApiSerializable
class BillingFeed : ChannelType {
    override fun prefix(): String = "billing"
}
