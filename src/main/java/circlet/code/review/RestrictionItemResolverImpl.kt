package circlet.code.review

import circlet.client.api.PR_Project
import circlet.code.api.MergeRequestQualityGateSettings
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/**
 * The restrictions of the quality gate [settings] of [repository] in [project]: the users,
 * applications and roles its rules name.
 */
class RestrictionItemResolverImpl(
    override val lifetime: Lifetime,
    val project: PR_Project,
    val repository: String,
    val settings: MergeRequestQualityGateSettings,
) : Lifetimed
