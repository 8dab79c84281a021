/*
 * Declares the event subject for issue import transactions, placed under the project subject.
 */
package circlet.planning

import circlet.client.api.subscriptions.ProjectSubject
import circlet.platform.api.annotations.EventSubjectAnnotation
import circlet.platform.api.subscriptions.EventSubject

@EventSubjectAnnotation(
    code = "IssueImportTransaction",
    name = "Issue Import Transaction",
    description = "Issue import transaction"

)
/**
 * The code passed here matches the annotation's code string.
 */
object IssueImportTransactionSubject : EventSubject("IssueImportTransaction", ProjectSubject)
