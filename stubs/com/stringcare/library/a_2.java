/** Stand-in for StringCare's context holder a_2 (com.stringcare:library, not served). */
package com.stringcare.library;

import android.content.Context;

public class a_2 {

    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
