/*
 * Concatenates the tag lists of every inner property into one list and sorts it, reading the outer
 * property and each inner one through getLive on the same lifetimed object.
 */
package circlet.m2.message

import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

// Flattens the live tag lists of all tag properties into one sorted list.
internal class MessageTagsVMGetTagsPropertyClosure(private val tagsProperties: Property<List<Property<List<MessageTag>>>>) :
    (XTrackableLifetimed) -> List<MessageTag> {

    override fun invoke(lifetimed: XTrackableLifetimed): List<MessageTag> {
        val tagList = mutableListOf<MessageTag>()
        for (tagsProperty in lifetimed.getLive(tagsProperties)) {
            // Lists from separate properties are appended as they are, so a tag held by two
            // properties appears twice.
            tagList.addAll(lifetimed.getLive(tagsProperty))
        }
        return tagList.sortedWith(
            MessageTagsVMGetTagsPropertyInvokeInlinedSortedByClosure1x1<MessageTag>()
        )

    }
}
