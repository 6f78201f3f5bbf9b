/*
 * Holds the layout as a list of AddressParts groups, each listing fields.
 */
package com.paypal.pyplcheckout.addressvalidation.response

data class Address(
    val portableLayout: List<AddressParts>
)
