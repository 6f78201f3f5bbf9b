/*
 * Holds the single country string that a locale metadata request carries.
 */
package com.paypal.pyplcheckout.addressvalidation.request

data class LocaleMetadataRequest(
    val country: String
)
