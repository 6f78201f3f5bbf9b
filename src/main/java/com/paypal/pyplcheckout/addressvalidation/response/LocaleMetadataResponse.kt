/*
 * Top of the nesting: data.localeMetadata.address.portableLayout reaches the field groups.
 */
package com.paypal.pyplcheckout.addressvalidation.response

data class LocaleMetadataResponse(
    val data: LocaleMetadataData,
)
