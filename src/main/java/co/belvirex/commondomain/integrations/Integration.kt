/*
 * Declares an empty abstract base class with no members.
 */
package co.belvirex.commondomain.integrations

abstract class Integration
