package circlet.advancedSearch

/**
 * The search context of the advanced search page; AdvancedSearchSources builds one source per
 * entity from it.
 */
interface AdvancedSearchContext : SearchContext
