/*
 * Lists the message menu actions; a name-mapping closure turns each constant into its name string.
 */
package circlet.platform.metrics.product.events

enum class MobileAppEventsMessageMenuType {

    Reaction, Reply, OpenThread, AddTodo, RemoveTodo, Pin, Unpin, Delete, CopyLink, CopyText, Edit, CreateIssue, MarkAsUnread, Resend, RetractVote, Remind, OpenAppPage
}
