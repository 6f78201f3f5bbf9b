/*
 * Implements every Vungle play-ad callback as an empty method, including both onAdEnd overloads
 * and creativeId. Passing it when playing an ad means start, view, click, reward, error and end
 * events trigger no app-side action.
 */
package ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyPlayAdCallback implements PlayAdCallback {
    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdEnd(String str, boolean completed, boolean clicked) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdEnd(String str) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onError(String str, VungleException vungleException) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdClick(String str) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdLeftApplication(String str) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdRewarded(String str) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdStart(String str) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdViewed(String str) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void creativeId(String str) {
    }
}
