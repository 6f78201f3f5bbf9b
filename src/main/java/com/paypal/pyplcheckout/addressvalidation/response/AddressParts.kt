/*
 * Groups several AddressPart fields together as one entry of the layout.
 */
package com.paypal.pyplcheckout.addressvalidation.response

data class AddressParts(
    val parts: List<AddressPart>
)
