/*
 * Declares an empty loyalty reward class with no fields or methods.
 */
package co.belvirex.app.models.loyalty

class Reward
