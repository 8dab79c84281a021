package circlet.customFields.vm

import circlet.client.api.PR_Project
import circlet.platform.api.Ref

/**
 * Knows the project that its custom fields belong to.
 */
interface ProjectRefAware {
    /**
     * Only a reference; resolving it is up to the caller.
     */
    val projectRef: Ref<PR_Project>
}
