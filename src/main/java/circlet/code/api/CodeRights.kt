/*
 * Collects the two rights that govern creating and moderating suggested edits.
 */
package circlet.code.api

import circlet.common.permissions.Right

val suggestedEditRights: Array<Right> = arrayOf(
    CreateSuggestedEdit,
    ModerateSuggestedEdit,
)
