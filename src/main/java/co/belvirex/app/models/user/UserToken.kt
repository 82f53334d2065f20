/*
 * A sign-in token and its expiry in epoch milliseconds, checked against now.
 */
package co.belvirex.app.models.user

data class UserToken(val token: String, val expiresAt: Long)

/**
 * A missing token counts as expired.
 */
fun UserToken?.isExpired(): Boolean = this == null || expiresAt <= System.currentTimeMillis()
