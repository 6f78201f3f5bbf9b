/*
 * Wraps the Address layout as the only field of locale metadata.
 */
package com.paypal.pyplcheckout.addressvalidation.response

data class LocaleMetadata(
    val address: Address,
)
