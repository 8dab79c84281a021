/*
 * Carries the same fields as ChannelHitDetails plus the Long subscore required by
 * EntityHitWithSubscore; it is deprecated and annotated with the full-text search tech-debt API
 * flag.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@Deprecated("Use ChannelSearchDetails")
@ApiSerializable
@ApiFlagAnnotation(FullTextSearch.Flags.FTSTechDebt::class)
class ChannelHitDetailsSubscore(
    val ref: Ref<ChatContactRecord>,
    val bridgeRef: Ref<ChatContactBridgeRecord>,
    val matchInParticipants: Boolean,
    val participants: List<Ref<TD_MemberProfile>>,
    override val subscore: Long
) : EntityHitWithSubscore
