package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Global to-do right; unlike most rights here, guests are included in its feature flags.
 */
object ViewTodoTask : RightImpl(
    RightType.Global,
    UniqueRightCode("Todo.Task.View"),
    "View to-dos",
    group = TodoRights,
    featureFlags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest),
    projectFeature = null,
), GlobalRight
