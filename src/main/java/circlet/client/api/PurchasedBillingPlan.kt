package circlet.client.api

import circlet.platform.api.KotlinXDate
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Purchased billing plan with its prices, limits and remaining balance
 */
@Suppress("FunctionName", "unused")
data class PurchasedBillingPlan (
  val id : String,
  val jetSalesId : String?,
  @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_2::class)
  val licenseIssuer : String? = null,
  @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
  val installationPublicKey : String?,
  val plan : String,
  val billingPeriod : String,
  val since : KotlinXDate,
  val till : KotlinXDate,
  @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
  val mayUseTill : KotlinXDate?,
  val currency : Currency,

  // User - Storage - Bandwidth - CiCredits
  val addUserPrice : Double,
  val addStoragePrice : Double,
  val addBandwidthPrice : Double,
  val addCiCreditPrice : Double,

  val minActiveUsers : Int,
  val prepaidUsers : Int,
  val storagePerUser : Int,
  val storageOverall : Int,

  val bandwidthPerUser : Int,
  val bandwidthOverall : Int,

  val ciCredits : Int,
  val ciCreditsReserve : Int,
  val ciCreditsRateForExternalWorker : Double?,
  val integrations : Int,
  val searchHistory : Int,

  val balance : Double,
  val hardLimitAmount : Double,
  val hasCardVerifiedAdmin : Boolean?,
  val isTrial : Boolean?,
  // Kinds of trials already used
  val spentTrials : List<String>?,
  @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
  val trialBasePlan : String?
)
