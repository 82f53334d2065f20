/*
 * Contract for loyalty data that keeps fixed configuration as plain properties, live state such as
 * balance and readiness as Flows, and fetching or redemption as suspend functions that callers run
 * from coroutines.
 */
package co.belvirex.app.utils.repositories.loyalty

import co.belvirex.app.models.loyalty.Reward
import co.belvirex.commondomain.models.Loyalty
import co.belvirex.commondomain.models.WayToEarnExtra
import kotlinx.coroutines.flow.Flow

interface LoyaltyRepositoryInterface {
    val isEnabled: Boolean
    val referralsEnabled: Boolean
    val rewardsInfoUrl: String
    val isTierPointsSliderVisible: Boolean
    val isTierPointsSliderTextVisible: Boolean
    val shareMessage: String
    val description: String
    val customerBannerUrl: String
    val pointsBalance: Flow<Int>
    val isAccountReady: Flow<Boolean>
    /**
     * A plain nullable value rather than a Flow, so callers see only its state at the moment they
     * read it.
     */
    val appliedReward: Reward?
    val hasRewardToApply: Flow<Boolean>
    val canRedeemRewards: Flow<Boolean>
    /**
     * May return null, so callers must handle a missing Loyalty.
     */
    suspend fun fetchLoyalty(): Loyalty?
    suspend fun fetchRedeemOptions(): Pair<Int, List<Reward>>
    suspend fun refreshBalance()
    suspend fun checkAccount()
    suspend fun checkRedemption()
    suspend fun fetchWaysToEarnExtra(): List<WayToEarnExtra>
    fun getUnappliedUnclaimedRewards(): List<Reward>
    suspend fun applyRedeemedReward(reward: Reward)
    suspend fun redeemAndApplyReward(reward: Reward)
}
