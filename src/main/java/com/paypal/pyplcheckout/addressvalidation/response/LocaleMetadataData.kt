/*
 * Wraps LocaleMetadata as the only field under the response's data.
 */
package com.paypal.pyplcheckout.addressvalidation.response

data class LocaleMetadataData(
    val localeMetadata: LocaleMetadata,
)
