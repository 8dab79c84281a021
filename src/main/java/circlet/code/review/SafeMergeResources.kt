/*
 * Picks the panel-section icon and title prefix for a safe merge from its state and dry-run flag.
 * Both functions use exhaustive `when` expressions over SafeMergeState, so adding a state stops
 * compilation until each branch is updated.
 */
package circlet.code.review

import circlet.code.api.SafeMergeState
import circlet.ui.CircletFontIconTypeface
import platform.client.ui.FontIcon

object SafeMergeResources {
    /**
     * Only SUCCEEDED, FAILED and CANCELLED get an icon; STARTING, RUNNING and FAILING return null.
     */
    fun safeMergePanelSectionIcon(safeMerge: SafeMergeInfo): FontIcon? = when (safeMerge.state) {
        SafeMergeState.STARTING -> null
        SafeMergeState.RUNNING -> null
        SafeMergeState.SUCCEEDED -> CircletFontIconTypeface.CHECKMARK_SMALL
        SafeMergeState.FAILING -> null
        SafeMergeState.FAILED -> CircletFontIconTypeface.STOP_SMALL
        SafeMergeState.CANCELLED -> CircletFontIconTypeface.WARNING_STOP_SMALL
    }

    /**
     * Every title ends with "for", so it reads as a prefix to whatever text follows it.
     */
    fun safeMergePanelSectionTitle(safeMerge: SafeMergeInfo): String {
        return if (safeMerge.isDryRun) {
            when (safeMerge.state) {
                SafeMergeState.STARTING -> "Dry run is running for"
                SafeMergeState.RUNNING -> "Dry run is running for"
                SafeMergeState.SUCCEEDED -> "Dry run succeeded for"
                // FAILING is still worded as running, matching its null icon.
                SafeMergeState.FAILING -> "Dry run is running for"
                SafeMergeState.FAILED -> "Dry run failed for"
                SafeMergeState.CANCELLED -> "Dry run cancelled for"
            }
        } else {
            when (safeMerge.state) {
                SafeMergeState.STARTING -> "Safe merge is running for"
                SafeMergeState.RUNNING -> "Safe merge is running for"
                // A successful real merge reads only "Safe merge for", unlike the dry-run branch's
                // "succeeded".
                SafeMergeState.SUCCEEDED -> "Safe merge for"
                SafeMergeState.FAILING -> "Safe merge is running for"
                SafeMergeState.FAILED -> "Safe merge failed for"
                SafeMergeState.CANCELLED -> "Safe merge cancelled for"
            }
        }
    }
}
