package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A blog post.
 */
@ApiSerializable
data class ArticleRecord(
    override val id: String,
    val title: String,
    val author: CPrincipal,
    val created: KotlinXDateTime,
    val aliases: List<ArticleAlias>,
    override val archived: Boolean,
    override val arenaId: String = ArticleArena.prefix
) : ARecord

/**
 * A name a blog post can be reached under, and when it was given.
 */
@ApiSerializable
data class ArticleAlias(val alias: String, val created: KotlinXDateTime)

/**
 * The channel where a blog post is discussed, beside the post.
 */
@ApiSerializable
data class ArticleChannelRecord(
    override val id: String,
    val channel: Ref<M2ChannelRecord>,
    override val archived: Boolean,
    override val arenaId: String
) : ExtRecord<ArticleRecord>

/**
 * Who a blog post is for and who may comment it, beside the post.
 */
@ApiSerializable
data class ArticleDetailsRecord(
    override val id: String,
    val teams: List<Ref<TD_Team>>,
    val locations: List<Ref<TD_Location>>,
    val event: Boolean,
    override val archived: Boolean,
    override val arenaId: String
) : ExtRecord<ArticleRecord>

/**
 * Who may edit a blog post, beside the post.
 */
@ApiSerializable
data class ArticleEditAccessRecord(
    override val id: String,
    val editors: List<Ref<TD_MemberProfile>>,
    override val archived: Boolean,
    override val arenaId: String
) : ExtRecord<ArticleRecord>

/**
 * The beginning of a blog post's text, shown in lists, beside the post.
 */
@ApiSerializable
data class ArticlePreviewRecord(
    override val id: String,
    val preview: String,
    override val archived: Boolean,
    override val arenaId: String
) : ExtRecord<ArticleRecord>
