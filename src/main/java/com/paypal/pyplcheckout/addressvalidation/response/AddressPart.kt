/*
 * Describes one address field: name, label, required flag, regex, length bounds and permitted
 * values.
 */
package com.paypal.pyplcheckout.addressvalidation.response

data class AddressPart(
    val name: String,
    val label: String,
    val isRequired: Boolean,
    val regex: String,
    val minLength: Int,
    val maxLength: Int,
    val allowedValues: List<AllowedValue>,
)
