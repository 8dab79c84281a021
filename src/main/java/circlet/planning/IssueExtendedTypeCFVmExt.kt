/*
 * Value-equal custom-field view-model extension for issues that supplies a project reference
 * through ProjectRefAware.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.customFields.vm.ExtendedTypeCFVmExt
import circlet.customFields.vm.ProjectRefAware
import circlet.platform.api.Ref

data class IssueExtendedTypeCFVmExt(override val projectRef: Ref<PR_Project>) : ExtendedTypeCFVmExt,
    ProjectRefAware
