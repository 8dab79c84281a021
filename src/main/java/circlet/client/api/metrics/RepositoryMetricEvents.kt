/*
 * Defines the counter metrics group for Git repository actions, with one event object for each
 * tracked user action: opening the attach-repository, add-SSH-key and add-application-password
 * dialogs, copying a clone URL, and showing the create-repository dialog. Each event passes the
 * enclosing group object to its constructor, so all five belong to this group. The nested enums
 * fix the values that the typed enum columns can carry.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object RepositoryMetricEvents : MetricsEventGroup("repositories", "Git repositories", MetricsEventGroup.Type.COUNTER, 4) {
    object ActivateAttachRepositoryDialog : MetricsEvent(RepositoryMetricEvents, "activate-attach-repository-dialog", "Activate attach repository dialog") {
        /**
         * Lets one event count split into locked and unlocked activations of the attach dialog.
         */
        val isLocked: Column<Boolean, Boolean> = boolean("is-locked", "Whether this feature is locked")
    }

    object ActivateAddSshKeyDialog : MetricsEvent(RepositoryMetricEvents, "activate-add-ssh-key-dialog", "Activate add SSH key dialog")

    object ActivateAddApplicationPasswordDialog : MetricsEvent(RepositoryMetricEvents, "activate-add-application-password-dialog", "Activate add application password dialog")

    /**
     * Limits the values of CopyRepositoryCloneUrl's type column to these two.
     */
    enum class CloneUrlType {
        HTTPS,
        SSH
    }

    object CopyRepositoryCloneUrl : MetricsEvent(RepositoryMetricEvents, "copy-repository-clone-url", "Copy repository clone URL") {
        val type: Column<CloneUrlType, String> = enum<CloneUrlType>("type", "URL type")
    }
    
    /**
     * Limits the values of ShowCreateRepoDialog's type column to NEW and IMPORT.
     */
    enum class RepositoryCreateDialogType {
        NEW, IMPORT
    }

    enum class RepositoryCreateDialogSource {
        OTHER, WIDGET, DIALOG, SIDEBAR_PLUS, SIDEBAR_CARD, ALL_REPOS_CARD, ALL_REPOS_BUTTON
    }

    /**
     * Each showing of the dialog records two enum columns, so counts can be split by dialog kind
     * and by the place it was opened from.
     */
    object ShowCreateRepoDialog : MetricsEvent(RepositoryMetricEvents, "show-create-repo-dialog", "Show create repository dialog") {
        val type: Column<RepositoryCreateDialogType, String> =
                enum<RepositoryCreateDialogType>("type", "The dialog type (new repo / import repo)")

        val source: Column<RepositoryCreateDialogSource, String> =
                enum<RepositoryCreateDialogSource>("source", "How the dialog was opened")
    }
}
