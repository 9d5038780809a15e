/*
 * Observer for one-shot values from a DialogViewModel that closes an AlertDialogFragment and then
 * runs a user callback. Variant 0 pairs with onConfirm and variant 1 with onCancel.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.dl.canvas.DialogViewModel;
import app.dl.canvas.OneShotValue;
import app.mask.ui.AlertDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reacts to a one-shot dialog result by calling the host's dismiss() and then the view model's
 * callback.
 */
public final class DialogDismissObserver<T> implements Observer {
	public final int variant;
	public final Object owner;
	public final Object host;

	@Override
	public final void onChanged(Object it) {
		Function0<Unit> callback;
		Boolean handled;
		switch (variant) {
			case 0:
				// A null from take() skips the whole branch; the Boolean's true or false value
				// never changes the outcome, only that it is non-null.
				handled = (Boolean)((OneShotValue)it).take();
				if (handled != null) {
					handled.booleanValue();
					((AlertDialogFragment)host).dismiss();
					// The callback is optional; when onConfirm is null only the dismiss happens,
					// and the same holds for onCancel in variant 1.
					callback = ((DialogViewModel)owner).onConfirm;
					if (callback != null) {
						callback.invoke();
					}
				}
				break;
			case 1:
				handled = (Boolean)((OneShotValue)it).take();
				if (handled != null) {
					handled.booleanValue();
					((AlertDialogFragment)host).dismiss();
					callback = ((DialogViewModel)owner).onCancel;
					if (callback != null) {
						callback.invoke();
					}
				}
				break;
			default:
				throw null;
		}
	}

	public DialogDismissObserver(int variant, Object owner, Object host) {
		this.variant = variant;
		this.owner = owner;
		this.host = host;
	}
}
