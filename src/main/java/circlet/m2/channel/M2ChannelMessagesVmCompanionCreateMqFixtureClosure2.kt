/*
 * Predicate that accepts only NewMessage and PublishMessage modifications and rejects every other
 * kind.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.client.api.NewMessage
import circlet.client.api.PublishMessage

object M2ChannelMessagesVmCompanionCreateMqFixtureClosure2 : (ChatModification) -> Boolean {

    override fun invoke(upd: ChatModification): Boolean = upd is NewMessage || upd is PublishMessage
}
