/*
 * Declares a ViewModel with no state or behavior of its own.
 */
package app.mask.ui;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
