/** Stand-in for AwesomeValidation's ValidationStyle (com.basgeekball:awesome-validation, not served). */
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    TEXT_INPUT_LAYOUT
}
