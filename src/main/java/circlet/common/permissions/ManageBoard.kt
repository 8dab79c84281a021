/*
 * Declares a restricted project right for updating and deleting issue boards, grouped under
 * ProjectBoards, listing ViewBoard as implied and bound to the BOARDS project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ManageBoard : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.Planning.Boards.Manage"),
    title = "Manage boards",
    description = "Update issue board settings and delete issue boards",
    group = ProjectBoards,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    restriction = true,
    implying = listOf(ViewBoard),
    feature = ProjectFeature.BOARDS,
), ProjectRight
