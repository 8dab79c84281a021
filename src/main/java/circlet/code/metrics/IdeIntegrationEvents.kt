/*
 * Groups the IDE integration metrics under one counter-type event group and declares each event
 * with its fields. Four events (opening a repository or review, and starting coding or checking
 * out a branch from an issue) share a base class that adds an IDE type and an online flag. The two
 * dialog-submit events extend MetricsEvent directly and carry only their own boolean choices.
 */
package circlet.code.metrics

import circlet.ide.JetBrainsIdeType
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object IdeIntegrationEvents : MetricsEventGroup(
    "ide-integration",
    "IDE Integration",
    MetricsEventGroup.Type.COUNTER,
    1
) {
    /**
     * Subclasses pass only a name and description, since the group is fixed to
     * IdeIntegrationEvents, so every subclass gets both the ide and isOnline fields.
     */
    abstract class IdeCommandBaseEvent(name: String, description: String) :
        MetricsEvent(IdeIntegrationEvents, name, description) {

        val ide = enum<JetBrainsIdeType>(
            "ide",
            "IDE"
        )

        val isOnline = boolean(
            "isOnline",
            "Whether the IDE is online"
        )
    }

    object OpenRepositoryInIde : IdeCommandBaseEvent(
        name = "open-repository-in-ide",
        description = "Open repository in IDE"
    )

    object OpenReviewInIde : IdeCommandBaseEvent(
        name = "open-review-in-ide",
        description = "Open review in IDE"
    )

    object IssueStartCoding : IdeCommandBaseEvent(
        name = "issue-start-coding",
        description = "Start coding from issue"
    )

    object IssueCheckoutBranch : IdeCommandBaseEvent(
        name = "issue-checkout-branch",
        description = "Checkout branch from issue"
    )

    /**
     * Unlike the four events above, this one has no ide or isOnline field because it does not
     * extend IdeCommandBaseEvent.
     */
    object IssueStartCodingSubmitIdeDialog : MetricsEvent(
        IdeIntegrationEvents,
        "issue-start-coding-submit-ide-dialog",
        "Start coding from issue, submit IDE dialog"
    ) {
        val newBranch = boolean(
            "newBranch",
            "Whether a new branch was created"
        )

        val shelvedChanges = boolean(
            "shelvedChanges",
            "Whether there were shelved changes"
        )

        val closeTabs = boolean(
            "closeTabs",
            "Whether there were tabs to close"
        )

        val changeIssueStatus = boolean(
            "changeIssueStatus",
            "Whether the issue status was changed"
        )
    }

    object IdePushDialogSubmit : MetricsEvent(
        IdeIntegrationEvents,
        "ide-push-dialog-submit",
        "IDE push dialog submit"
    ) {
        val createMergeRequest = boolean(
            "createMergeRequest",
            "Whether a merge request was created"
        )

        /**
         * Declared separately from the same-named field in IssueStartCodingSubmitIdeDialog,
         * because each event object owns its own fields.
         */
        val changeIssueStatus = boolean(
            "changeIssueStatus",
            "Whether the issue status was changed"
        )
    }
}
