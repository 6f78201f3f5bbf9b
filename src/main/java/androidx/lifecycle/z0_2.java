/*
 * Subclass of h1_2 that adds a public, insertion-ordered map c.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class z0_2 extends h1_2 {
    @NotNull
    public final LinkedHashMap c = new LinkedHashMap<>();
}
