/*
 * Names a quick filter either as a saved one by string id or as a predefined IssueListQuickFilter,
 * usable as a URL parameter.
 */
package circlet.planning.search

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed interface QuickFilterIdentifier {
    @HttpApiUrlParam.Var
    data class Saved(val id: String) : QuickFilterIdentifier

    @HttpApiUrlParam.Var
    data class Predefined(val quickFilter: IssueListQuickFilter) : QuickFilterIdentifier
}
