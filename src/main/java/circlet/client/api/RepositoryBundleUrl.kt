/*
 * Bundle url with its size and nullable date, gated by the RepositoryGc flag.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(RepositoryService.Flags.RepositoryGc::class)
class RepositoryBundleUrl(val url: String, val size: Long, val date: Long?)
