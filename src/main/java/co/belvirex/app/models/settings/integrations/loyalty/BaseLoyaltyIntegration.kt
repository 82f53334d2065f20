/*
 * Shared loyalty settings that Gson fills from hyphenated JSON keys, with each subclass supplying
 * its own rewards info URL.
 */
package co.belvirex.app.models.settings.integrations.loyalty

import co.belvirex.commondomain.integrations.Integration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseLoyaltyIntegration : Integration() {

    @SerializedName("customer-banner-url")
    @Expose
    var customerBannerUrl: String? = null

    /**
     * Nullable Booleans let an absent key stay null instead of defaulting to false.
     */
    @SerializedName("tiered-points-slider")
    @Expose
    var isTierPointsSliderVisible: Boolean? = null

    @SerializedName("tiered-points-slider-copy")
    @Expose
    var isTierPointsSliderTextVisible: Boolean? = null

    @SerializedName("referrals")
    @Expose
    var referrals: Boolean? = null
        /**
         * Other code can only read this value, since Gson sets the backing field through
         * reflection.
         */
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("share-message")
    @Expose
    var shareMessage: String? = null

    abstract fun getRewardsInfoUrl(): String?
}
