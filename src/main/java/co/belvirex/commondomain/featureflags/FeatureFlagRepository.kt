/*
 * Declares an empty singleton for feature flags, with no members.
 */
package co.belvirex.commondomain.featureflags

object FeatureFlagRepository
