/*
 * Sort key for review items: the timestamp, else the creation time.
 */
package circlet.code.mobile

fun ReviewListItem.timestamp() = review.timestamp ?: review.createdAt
