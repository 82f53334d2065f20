/*
 * Declares two empty classes with no fields or methods.
 */
package co.belvirex.commondomain.models

class Loyalty

class WayToEarnExtra
