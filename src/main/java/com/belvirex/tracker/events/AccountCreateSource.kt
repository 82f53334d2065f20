/*
 * Declares an empty tracker event class with no fields or methods.
 */
package com.belvirex.tracker.events

class AccountCreateSource
