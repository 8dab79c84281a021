/*
 * Extension factory that gives any ApiService an IssueAttachmentPreviews client, backed by a new
 * proxy and the shared IssueAttachmentPreviewsApiDecorators collection.
 */
package circlet.planning.api.impl

import circlet.planning.attachments.IssueAttachmentPreviews
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

fun ApiService.issueAttachmentPreviews(): IssueAttachmentPreviews {
    val decorator: ApiDecorator = IssueAttachmentPreviewsApiDecorators
    return IssueAttachmentPreviewsProxy(this, decorator)
}

private val log: KLogger = KLoggers.logger()
