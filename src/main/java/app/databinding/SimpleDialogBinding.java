/*
 * Binds the simple dialog's buttons, message, subtitle, icon and divider using the same dirty-bit
 * scheme as ConfirmDialogBinding. onFieldChange ORs 1 << n for slot n, the constructor and
 * invalidateAll set 0x800, and executeBindings copies and clears the flags and writes only the
 * views whose masks are hit. Every slot is registered with null, so no LiveData is observed, each
 * boolean and integer unboxes to false or 0, and the views receive fixed values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listener.IndexedClickCallback;
import app.listener.IndexedClickListener;

import kr.privatra.ai.R;

public class SimpleDialogBinding extends DialogBaseBinding implements IndexedClickCallback {

    /**
     * The root ConstraintLayout, taken from index 0 of the mapped array.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Created with ids 1 and 2 and attached to the confirm and cancel buttons on a pass that
     * carries 0x800.
     */
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener cancelClickListener;

    /**
     * Slot n sets 1 << n (0x1 to 0x100), and 0x800 asks for every view. The value -1 has every bit
     * set until the constructor stores 0x800.
     */
    public long dirtyFlags = -1L;

    /**
     * Fixes cl_content and cl_btn at indexes 7 and 8 of the mapped array, the two
     * ConstraintLayouts passed to the super constructor.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.cl_content, 7);
        viewIndices.put(R.id.cl_btn, 8);
    }

    public SimpleDialogBinding(DataBindingComponent component, View root) {
        // the layout's views are mapped once and handed to the constructor below
        this(component, root, bindViews(component, root));
    }

    private SimpleDialogBinding(DataBindingComponent component, View root, Object[] views) {
        // 9 matches updateLiveDataRegistration slots 0 to 8 in executeBindings() and the cases in onFieldChange.
        super(component, root, 9,
                (ConstraintLayout) views[8],
                (ConstraintLayout) views[7],
                (TextView) views[5],
                (TextView) views[4],
                (TextView) views[3],
                (TextView) views[2],
                (View) views[1],
                (View) views[6]);

        // Index 0 of the mapped array is the root layout.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // The views are already held by reference, so the tags used to find them are cleared.
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        messageText.setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        dividerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        confirmClickListener = new IndexedClickListener(this, 1);
        cancelClickListener = new IndexedClickListener(this, 2);

        // 0x800 is in every executeBindings() mask: the first pass pushes every view, attaches the
        // listeners.
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent component, View root) {
        // The count 9 sizes the array for indexes 0 to 8, so cl_btn at 8 fits.
        return ViewDataBinding.mapBindings(component, root, 9, null, viewIndices);
    }

    @Override
    public final void onIndexedClick(int source, View view) {
    }

    @Override
    public void executeBindings() {
        long localFlags;

        // As in the confirm dialog, the flags are copied and cleared under the lock, so a change
        // during this pass sets a bit for the next one.
        synchronized (this) {
            localFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        boolean confirmEmpty;
        boolean cancelEmpty;
        int cancelVisibility;
        int subtitleVisibility;

        // 0xb3f includes slots 0 to 5, slot 8 and 0x800. Slots 6 and 7, the icon inputs, are
        // handled in the block below.
        if ((0xb3fL & localFlags) != 0L) {
            // 0xb01 includes slots 0 and 8 with 0x800. Slot 0 is registered with null and
            // safeUnbox(null) gives false, so confirmEmpty is false and 0x1000 is set.
            long maskedFlags = localFlags & 0xb01L;
            if (maskedFlags != 0L) {
                updateLiveDataRegistration(0, null);
                confirmEmpty = ViewDataBinding.safeUnbox((Boolean) null);
                if (maskedFlags != 0L) {
                    localFlags |= confirmEmpty ? 0x2000L : 0x1000L;
                }
            } else {
                confirmEmpty = false;
            }

            if ((0xa02L & localFlags) != 0L) {
                updateLiveDataRegistration(1, null);
            }

            // 0xa14 includes slots 2 and 4. With cancelEmpty false, 0x10000 is set, which leads to
            // the slot 4 registration further down, and cancelVisibility is VISIBLE.
            maskedFlags = localFlags & 0xa14L;
            if (maskedFlags != 0L) {
                updateLiveDataRegistration(2, null);
                cancelEmpty = ViewDataBinding.safeUnbox((Boolean) null);
                if (maskedFlags != 0L) {
                    localFlags |= cancelEmpty ? 0x20000L : 0x10000L;
                }
                if ((localFlags & 0xa04L) != 0L) {
                    localFlags |= cancelEmpty ? 0x80000L : 0x40000L;
                }
                cancelVisibility = (localFlags & 0xa04L) != 0L && cancelEmpty ? View.GONE : View.VISIBLE;
            } else {
                cancelVisibility = 0;
                cancelEmpty = false;
            }

            // subtitleHidden unboxes to false, so the subtitle is VISIBLE whenever slot 3 or 0x800
            // is set.
            maskedFlags = localFlags & 0xa08L;
            if (maskedFlags != 0L) {
                updateLiveDataRegistration(3, null);
                boolean subtitleHidden = ViewDataBinding.safeUnbox((Boolean) null);
                if (maskedFlags != 0L) {
                    localFlags |= subtitleHidden ? 0x8000L : 0x4000L;
                }
                subtitleVisibility = subtitleHidden ? View.GONE : View.VISIBLE;
            } else {
                subtitleVisibility = 0;
            }

            if ((localFlags & 0xa20L) != 0L) {
                updateLiveDataRegistration(5, null);
            }
        } else {
            cancelVisibility = 0;
            subtitleVisibility = 0;
            cancelEmpty = false;
            confirmEmpty = false;
        }

        int iconVisibility;
        int iconValue;
        // 0xcc0 includes slots 6 and 7 with 0x800. iconShown false makes the icon GONE, which is
        // the reverse sense of the subtitle flag, and iconValue unboxes null to 0.
        if ((localFlags & 0xcc0L) != 0L) {
            long maskedFlags = localFlags & 0xc40L;
            if (maskedFlags != 0L) {
                updateLiveDataRegistration(6, null);
                boolean iconShown = ViewDataBinding.safeUnbox((Boolean) null);
                if (maskedFlags != 0L) {
                    localFlags |= iconShown ? 0x200000L : 0x100000L;
                }
                iconVisibility = iconShown ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }

            if ((localFlags & 0xc80L) != 0L) {
                updateLiveDataRegistration(7, null);
                iconValue = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                iconValue = 0;
            }
        } else {
            iconVisibility = 0;
            iconValue = 0;
        }

        // Slots 4 and 8 are registered only on the branch bits set above: 0x10000 for a non-empty
        // cancel text and 0x1000 for a non-empty confirm text.
        if ((localFlags & 0x10000L) != 0L) {
            updateLiveDataRegistration(4, null);
        }
        if ((localFlags & 0x1000L) != 0L) {
            updateLiveDataRegistration(8, null);
        }

        // A button text falls back to its string resource only when its empty flag is true. With
        // both flags false here, both texts are null.
        long confirmFlag = localFlags & 0xb01L;
        String confirmText = confirmFlag != 0L && confirmEmpty ? confirmButton.getResources().getString(R.string.btn_confirm) : null;

        long cancelFlag = localFlags & 0xa14L;
        String cancelText = cancelFlag != 0L && cancelEmpty ? cancelButton.getResources().getString(R.string.btn_cancel) : null;

        // The divider takes the cancel button's visibility, so the two are shown or hidden
        // together.
        if ((localFlags & 0xa04L) != 0L) {
            cancelButton.setVisibility(cancelVisibility);
            dividerView.setVisibility(cancelVisibility);
        }
        if (cancelFlag != 0L) {
            TextViewBindingAdapter.setText(cancelButton, cancelText);
        }
        // Only a pass carrying 0x800 attaches the listeners, which means the constructor's pass
        // and any pass after invalidateAll.
        if ((localFlags & 0x800L) != 0L) {
            cancelButton.setOnClickListener(cancelClickListener);
            confirmButton.setOnClickListener(confirmClickListener);
        }
        if (confirmFlag != 0L) {
            TextViewBindingAdapter.setText(confirmButton, confirmText);
        }
        // The message and subtitle texts are set to null whenever their masks (slot 1 and slot 5,
        // or 0x800) are hit.
        if ((localFlags & 0xa02L) != 0L) {
            TextViewBindingAdapter.setText(messageText, null);
        }
        if ((localFlags & 0xa08L) != 0L) {
            subtitleText.setVisibility(subtitleVisibility);
        }
        if ((localFlags & 0xa20L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, null);
        }
        if ((localFlags & 0xc40L) != 0L) {
            iconView.setVisibility(iconVisibility);
        }
        // iconValue goes to BindingAdapters.setPaddingBottom under slot 7's mask. On the first
        // pass that value is 0.
        if ((localFlags & 0xc80L) != 0L) {
            BindingAdapters.setPaddingBottom(iconView, iconValue);
        }
    }

    /**
     * Same rule as the confirm dialog: flag 0 sets 1 << n for slots 0 to 8 and returns true, and
     * any other flag or index returns false.
     */
    @Override
    public boolean onFieldChange(int fieldIndex, Object value, int flag) {
        switch (fieldIndex) {
            case 0:
                LiveData<Boolean> liveData0 = (LiveData<Boolean>) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData fieldValue = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData<Boolean> liveData2 = (LiveData<Boolean>) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                LiveData<Boolean> liveData3 = (LiveData<Boolean>) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                MutableLiveData data4 = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                MutableLiveData data5 = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                MutableLiveData data6 = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                MutableLiveData data7 = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                MutableLiveData data8 = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Any stored bit counts as pending until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Assigning 0x800 is enough to make the next pass rewrite every view and reattach the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * the layout declares no variables, so no id is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
