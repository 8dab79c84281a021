/*
 * Separates an attachment saved on the server, holding its record, from a local one carrying a
 * loading status.
 */
package circlet.attachments

sealed interface AttachmentStatus<LoadingStatus : Any, ServerRecord : Any> {

    class Server<ServerRecord : Any>(val issueAttachmentRecord: ServerRecord) : AttachmentStatus<Nothing, ServerRecord>

    class Local<LoadingStatus : Any>(val status: LoadingStatus) : AttachmentStatus<LoadingStatus, Nothing>
}
