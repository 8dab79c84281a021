/*
 * Lists the review detail tabs, each turning a project key and review number into its navigation
 * location.
 */
package circlet.code.review

import circlet.client.api.Navigator
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectKey
import circlet.platform.client.resolve
import runtime.routing.Location

enum class ReviewDetailsTab {
    TIMELINE {
        override fun location(projectKey: ProjectKey, reviewNumber: Int): Location {
            return Navigator.p.project(projectKey).reviewTimeline(reviewNumber)
        }
    },
    CHANGES {
        override fun location(projectKey: ProjectKey, reviewNumber: Int): Location {
            return Navigator.p.project(projectKey).reviewFiles(reviewNumber)
        }
    };

    abstract fun location(projectKey: ProjectKey, reviewNumber: Int): Location

    /**
     * Resolves the project reference to its key, then delegates to the tab's own location.
     */
    fun location(projectComplete: PR_ProjectComplete, reviewNumber: Int): Location {
        return location(projectComplete.project.resolve().key, reviewNumber)
    }
}
