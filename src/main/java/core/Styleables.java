package core;

import com.telsavo.R;

/** Attribute sets of the app's own views, in the index order their constructors read. */
public final class Styleables {
    /** SubstitleImageButton: 0 the checked drawable, 1 the unchecked drawable. */
    public static final int[] substitleImageButtonAttrs = R.styleable.SubstitleImageButton;

    private Styleables() {
    }
}
