/*
 * Keeps the confirm dialog's views in step with a DialogViewModel through ten observed LiveData
 * slots. A change in slot n reaches onFieldChange, which ORs bit 1 << n into dirtyFlags; setVm
 * adds 0x400, and the constructor and invalidateAll set 0x800. executeBindings copies and clears
 * those flags, reads only the LiveData that the set bits call for, and ORs higher branch bits into
 * its local copy so that later steps know which way each condition went. Clicks on the two buttons
 * come back through onIndexedClick with ids 1 and 2 and are posted to the model as OneShotValue
 * events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.dl.canvas.DialogViewModel;
import app.dl.canvas.OneShotValue;
import app.listener.IndexedClickCallback;
import app.listener.IndexedClickListener;

import androidx.databinding.DataBindingComponent;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;

/**
 * binds the confirm dialog's title, message, two buttons and two dividers to the DialogViewModel.
 * Every view update happens in executeBindings(), driven by the bits in dirtyFlags.
 */
public class ConfirmDialogBinding extends ConfirmDialogBaseBinding implements IndexedClickCallback {

    /**
     * Each listener is created with this binding and an id: 1 for confirm and 2 for cancel, the
     * same ids that onIndexedClick branches on.
     */
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener cancelClickListener;

    /**
     * bits 0x1 to 0x200 stand for observed slots 0 to 9 (slot n sets 1 << n in onFieldChange). -1 has every
     * bit set until the constructor replaces it with 0x800.
     */
    public long dirtyFlags = -1L;

    /**
     * Assigns fixed indexes 7 to 9 in the array that mapBindings returns to three layout ids, so
     * the constructor can cast views[7], views[8] and views[9].
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.cl_content, 7);
        viewIndices.put(R.id.cl_btn, 8);
        viewIndices.put(R.id.view_top_line, 9);
    }

    public ConfirmDialogBinding(DataBindingComponent component, View root) {
        // the layout's views are mapped once and handed to the constructor below
        this(component, root, bindViews(component, root));
    }

    private ConfirmDialogBinding(DataBindingComponent component, View root, Object[] views) {
        // 10 matches the observed slots used here, updateLiveDataRegistration indices 0 to 9 in executeBindings() and the cases in onFieldChange.
        super(component, root, 10,
                (ConstraintLayout) views[8],
                (ConstraintLayout) views[7],
                (TextView) views[4],
                (TextView) views[3],
                (TextView) views[2],
                (TextView) views[1],
                (View) views[6],
                (View) views[9],
                (View) views[5]);

        // Index 0 of the mapped array is the root ConstraintLayout.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // The views have already been found by their tags, so the tags are cleared once the
        // references are held.
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        messageText.setTag(null);
        titleText.setTag(null);
        cancelDivider.setTag(null);
        confirmDivider.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find this binding from the
        // root view.
        root.setTag(R.id.dataBinding, this);

        // The ids 1 and 2 given here are the source values that onIndexedClick tests.
        confirmClickListener = new IndexedClickListener(this, 1);
        cancelClickListener = new IndexedClickListener(this, 2);

        // 2048 is 0x800, a bit in every top-level mask of executeBindings(). The first pass therefore sets every
        // text and visibility and attaches the click listeners.
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    private static Object[] bindViews(DataBindingComponent component, View root) {
        // The count 10 sizes the returned array, so 9, the highest index in viewIndices, fits.
        return ViewDataBinding.mapBindings(component, root, 10, null, viewIndices);
    }

    /**
     * Source 1 posts a new OneShotValue(true) to confirmEvents and source 2 posts one to
     * cancelEvents. Any other source does nothing, and so does a null viewModel.
     */
    @Override
    public final void onIndexedClick(int source, View view) {
        if (source != 1) {
            if (source == 2) {
                DialogViewModel model = viewModel;
                if (model != null) {
                    model.cancelEvents.setValue(new OneShotValue<>(true));
                }
            }
        } else {
            DialogViewModel model = viewModel;
            if (model != null) {
                model.confirmEvents.setValue(new OneShotValue<>(true));
            }
        }
    }

    @Override
    public void executeBindings() {
        // Bits from 0x1000 upward exist only in this local copy and are never stored. Each one
        // records which way a condition went, for example 0x200000 for an empty confirm text and
        // 0x100000 for a non-empty one, and later checks test these bits to decide what else to
        // read.
        long localFlags;

        // the flags are copied and cleared under the lock. A change reported through onFieldChange during this
        // pass then sets a bit for the next pass instead of being wiped.
        synchronized (this) {
            localFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The model is read once, and every LiveData below is taken from it. With a null model
        // each LiveData is null, so booleans unbox to false and strings stay null.
        DialogViewModel model = viewModel;
        boolean confirmEmpty;
        int messageVisibility;
        LiveData<String> messageLiveData;
        String message;
        boolean cancelEmpty;
        int cancelVisibility;
        boolean hasCancelText;
        boolean titleEmptyValue;

        // 0xfff covers slots 0 to 9 plus 0x400 and 0x800. When none of them is set, this block is
        // skipped and its locals take the defaults in the else branch.
        if ((0xfffL & localFlags) != 0L) {
            // 0xc09 is slot 0 (confirmTextEmpty) and slot 3 (confirmText) with 0x400 and 0x800. A
            // change in either one re-reads the empty flag, because the button text depends on
            // both.
            long maskedFlags = localFlags & 0xc09L;
            if (maskedFlags != 0L) {
                LiveData<Boolean> confirmEmptyLiveData = model != null ? model.confirmTextEmpty : null;
                updateLiveDataRegistration(0, confirmEmptyLiveData);
                confirmEmpty = ViewDataBinding.safeUnbox(confirmEmptyLiveData != null ? confirmEmptyLiveData.getValue() : null);
                if (maskedFlags != 0L) {
                    // 0x100000 (not empty) later gates reading confirmText from slot 3. With
                    // 0x200000 the text is left unread and the btn_confirm string is used instead.
                    localFlags |= confirmEmpty ? 0x200000L : 0x100000L;
                }
            } else {
                confirmEmpty = false;
            }

            // 0xc02 is slot 1 (showDefaultMessage). True makes the message text VISIBLE, and false
            // or a null model makes it GONE.
            maskedFlags = localFlags & 0xc02L;
            if (maskedFlags != 0L) {
                LiveData<Boolean> defaultMessageLiveData = model != null ? model.showDefaultMessage : null;
                updateLiveDataRegistration(1, defaultMessageLiveData);
                boolean defaultMessage = ViewDataBinding.safeUnbox(defaultMessageLiveData != null ? defaultMessageLiveData.getValue() : null);
                if (maskedFlags != 0L) {
                    localFlags |= defaultMessage ? 0x80000000L : 0x40000000L;
                }
                messageVisibility = defaultMessage ? View.VISIBLE : View.GONE;
            } else {
                messageVisibility = 0;
            }

            // 0xc10 is slot 4 (message). The value read here feeds the message text, and it may be
            // read again below when the title falls back to it.
            if ((localFlags & 0xc10L) != 0L) {
                messageLiveData = model != null ? model.message : null;
                updateLiveDataRegistration(4, messageLiveData);
                message = messageLiveData != null ? (String) messageLiveData.getValue() : null;
            } else {
                messageLiveData = null;
                message = null;
            }

            // 0xd64 gathers slots 2, 5, 6 and 8 with 0x400 and 0x800. These are every input of the
            // cancel text, the cancel visibility and both dividers, and all of them depend on
            // whether the cancel text is empty.
            if ((localFlags & 0xd64L) != 0L) {
                LiveData<Boolean> cancelEmptyLiveData = model != null ? model.cancelTextEmpty : null;
                updateLiveDataRegistration(6, cancelEmptyLiveData);
                cancelEmpty = ViewDataBinding.safeUnbox(cancelEmptyLiveData != null ? cancelEmptyLiveData.getValue() : null);
                // 0x4000 (cancel text present) later gates reading cancelText from slot 8. 0x8000
                // leaves it unread, so the btn_cancel string is used.
                if ((localFlags & 0xd40L) != 0L) {
                    localFlags |= cancelEmpty ? 0x8000L : 0x4000L;
                }
                if ((localFlags & 0xc40L) != 0L) {
                    localFlags |= cancelEmpty ? 0x20000L : 0x10000L;
                }
                // 0xc64 is the divider mask (slots 2, 5 and 6). 0x10000000, set for a non-empty
                // cancel text, lets the second block read confirmTextLong.
                if ((localFlags & 0xc64L) != 0L) {
                    localFlags |= cancelEmpty ? 0x20000000L : 0x10000000L;
                }

                // The result is GONE only when the cancel text is empty and a cancel-visibility
                // bit (slot 6, 0x400 or 0x800) is set; otherwise it is VISIBLE. It is applied to
                // the button only under that same 0xc40 mask.
                cancelVisibility = (localFlags & 0xc40L) != 0L && cancelEmpty ? View.GONE : View.VISIBLE;
                maskedFlags = localFlags & 0xc64L;
                if (maskedFlags != 0L) {
                    // A true hasCancelText sets 0x2000000. That bit gates reading confirmTextLong
                    // and, together with 0x4000000, reading cancelTextLong.
                    hasCancelText = !cancelEmpty;
                    if (maskedFlags != 0L) {
                        localFlags |= hasCancelText ? 0x2000000L : 0x1000000L;
                    }
                } else {
                    hasCancelText = false;
                }
            } else {
                cancelEmpty = false;
                cancelVisibility = 0;
                hasCancelText = false;
            }

            // 0xe90 is slots 4, 7 and 9 (message, titleEmpty, title) with 0x400 and 0x800. The
            // title text depends on all three, because an empty title shows the message.
            maskedFlags = localFlags & 0xe90L;
            if (maskedFlags != 0L) {
                LiveData<Boolean> titleEmptyLiveData = model != null ? model.titleEmpty : null;
                updateLiveDataRegistration(7, titleEmptyLiveData);
                titleEmptyValue = ViewDataBinding.safeUnbox(titleEmptyLiveData != null ? titleEmptyLiveData.getValue() : null);
                if (maskedFlags != 0L) {
                    // 0x80000 (title empty) makes the second block read the message for the
                    // fallback; 0x40000 makes it read the title instead.
                    localFlags |= titleEmptyValue ? 0x80000L : 0x40000L;
                }
            } else {
                titleEmptyValue = false;
            }
        } else {
            messageLiveData = null;
            message = null;
            messageVisibility = 0;
            titleEmptyValue = false;
            confirmEmpty = false;
            cancelEmpty = false;
            cancelVisibility = 0;
            hasCancelText = false;
        }

        boolean confirmLong;
        String confirmText;
        String cancelText;
        String title;
        // 0x121c4000 is the union of the branch bits that need a second-stage read:
        // confirmTextLong, confirmText, the fallback message, cancelText and title.
        if ((0x121c4000L & localFlags) != 0L) {
            // confirmTextLong is needed only when the cancel text is non-empty, because without
            // cancel text both dividers end up GONE whatever its value.
            if ((localFlags & 0x12000000L) != 0L) {
                LiveData<Boolean> confirmLongLiveData = model != null ? model.confirmTextLong : null;
                updateLiveDataRegistration(2, confirmLongLiveData);
                confirmLong = ViewDataBinding.safeUnbox(confirmLongLiveData != null ? confirmLongLiveData.getValue() : null);
                // 0x4000000 (confirm text not long) marks that cancelTextLong still decides the
                // dividers, and it gates reading cancelTextLong below.
                if ((localFlags & 0x2000000L) != 0L) {
                    localFlags |= confirmLong ? 0x8000000L : 0x4000000L;
                }
            } else {
                confirmLong = false;
            }

            // confirmText is read only on the non-empty branch. On the empty branch it stays null
            // until the resource fallback below replaces it.
            if ((localFlags & 0x100000L) != 0L) {
                LiveData<String> confirmTextLiveData = model != null ? model.confirmText : null;
                updateLiveDataRegistration(3, confirmTextLiveData);
                confirmText = confirmTextLiveData != null ? (String) confirmTextLiveData.getValue() : null;
            } else {
                confirmText = null;
            }

            // If only titleEmpty changed, the 0xc10 branch above left message null. The message is
            // therefore read again here, so the title fallback has a value.
            if ((localFlags & 0x80000L) != 0L) {
                if (model != null) {
                    messageLiveData = model.message;
                }
                updateLiveDataRegistration(4, messageLiveData);
                if (messageLiveData != null) {
                    message = (String) messageLiveData.getValue();
                }
            }

            // Only the non-empty branch reads cancelText, which mirrors the confirm text handling
            // above.
            if ((localFlags & 0x4000L) != 0L) {
                LiveData<String> cancelTextLiveData = model != null ? model.cancelText : null;
                updateLiveDataRegistration(8, cancelTextLiveData);
                cancelText = cancelTextLiveData != null ? (String) cancelTextLiveData.getValue() : null;
            } else {
                cancelText = null;
            }

            // The title is read only when it is not flagged empty. An empty title is replaced by
            // the message further down.
            if ((localFlags & 0x40000L) != 0L) {
                LiveData<String> titleLiveData = model != null ? model.title : null;
                updateLiveDataRegistration(9, titleLiveData);
                title = titleLiveData != null ? (String) titleLiveData.getValue() : null;
            } else {
                title = null;
            }
        } else {
            confirmText = null;
            cancelText = null;
            title = null;
            confirmLong = false;
        }

        // Example: with cancelTextEmpty true the button shows R.string.btn_cancel. When 0xd40 is
        // clear, the text is nulled and is not applied either.
        if ((localFlags & 0xd40L) != 0L) {
            if (cancelEmpty) {
                cancelText = cancelButton.getResources().getString(R.string.btn_cancel);
            }
        } else {
            cancelText = null;
        }
        // An empty title takes the message text. For example, titleEmpty true with message
        // "Delete?" sets the title to "Delete?".
        if ((localFlags & 0xe90L) != 0L) {
            if (titleEmptyValue) {
                title = message;
            }
        } else {
            title = null;
        }
        // An empty confirm text falls back to R.string.btn_confirm from the button's resources.
        if ((localFlags & 0xc09L) != 0L) {
            if (confirmEmpty) {
                confirmText = confirmButton.getResources().getString(R.string.btn_confirm);
            }
        } else {
            confirmText = null;
        }

        // The first step toward the confirm divider: an empty cancel text or a long confirm text
        // already decides that the divider is hidden.
        long buttonFlag = localFlags & 0xc64L;
        boolean cancelEmptyOrConfirmLong;
        if (buttonFlag != 0L) {
            cancelEmptyOrConfirmLong = cancelEmpty || confirmLong;
            if (buttonFlag != 0L) {
                localFlags |= cancelEmptyOrConfirmLong ? 0x800000L : 0x400000L;
            }
        } else {
            cancelEmptyOrConfirmLong = false;
        }

        boolean cancelLong;
        // cancelTextLong is read only when 0x400000 (cancel text present and confirm text not
        // long) or 0x4000000 (cancel text present, confirm text not long) leaves it deciding;
        // otherwise it stays false.
        if ((localFlags & 0x4400000L) != 0L) {
            LiveData<Boolean> cancelLongLiveData = model != null ? model.cancelTextLong : null;
            updateLiveDataRegistration(5, cancelLongLiveData);
            cancelLong = ViewDataBinding.safeUnbox(cancelLongLiveData != null ? cancelLongLiveData.getValue() : null);
        } else {
            cancelLong = false;
        }

        buttonFlag = localFlags & 0xc64L;
        int dividerVisibility;
        if (buttonFlag != 0L) {
            // The confirm divider is GONE when any of the three conditions holds. For example,
            // cancelTextEmpty false, confirmTextLong false and cancelTextLong true give GONE.
            boolean hideConfirmDivider = cancelEmptyOrConfirmLong || cancelLong;
            if (buttonFlag != 0L) {
                localFlags |= hideConfirmDivider ? 0x200000000L : 0x100000000L;
            }
            dividerVisibility = hideConfirmDivider ? View.GONE : View.VISIBLE;
        } else {
            dividerVisibility = 0;
        }

        // from here on cancelLong tells whether the cancel divider is shown
        if ((localFlags & 0x2000000L) != 0L) {
            // With cancel text present, the cancel divider shows if either button text is long.
            if (confirmLong) {
                cancelLong = true;
            }
        } else {
            cancelLong = false;
        }

        buttonFlag = localFlags & 0xc64L;
        int cancelDividerVisibility;
        if (buttonFlag != 0L) {
            // Without cancel text the cancel divider is hidden. With cancel text exactly one
            // divider shows: in the example above the confirm divider is GONE and the cancel
            // divider is VISIBLE, and with both texts short it is the other way round.
            if (!hasCancelText) {
                cancelLong = false;
            }
            if (buttonFlag != 0L) {
                localFlags |= cancelLong ? 0x2000L : 0x1000L;
            }
            cancelDividerVisibility = cancelLong ? View.VISIBLE : View.GONE;
        } else {
            cancelDividerVisibility = 0;
        }

        // Each view is written only under the mask of the values it depends on. A pass triggered
        // by one slot therefore leaves unrelated views untouched.
        if ((0xc40L & localFlags) != 0L) {
            cancelButton.setVisibility(cancelVisibility);
        }
        if ((localFlags & 0xd40L) != 0L) {
            TextViewBindingAdapter.setText(cancelButton, cancelText);
        }
        // listeners are attached only on a pass carrying 0x800, which in this class is set only by
        // the constructor and invalidateAll.
        if ((0x800L & localFlags) != 0L) {
            cancelButton.setOnClickListener(cancelClickListener);
            confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((localFlags & 0xc09L) != 0L) {
            TextViewBindingAdapter.setText(confirmButton, confirmText);
        }
        if ((0xc02L & localFlags) != 0L) {
            messageText.setVisibility(messageVisibility);
        }
        if ((localFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(messageText, message);
        }
        if ((localFlags & 0xe90L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Both dividers are written together under 0xc64, because each depends on the same three
        // slots.
        if ((localFlags & 0xc64L) != 0L) {
            cancelDivider.setVisibility(cancelDividerVisibility);
            confirmDivider.setVisibility(dividerVisibility);
        }
    }

    /**
     * Slot n sets bit 1 << n and returns true only when flag is 0; any other flag or index returns
     * false. For example, slot 7 (titleEmpty) sets 0x80, which lies only in 0xfff and 0xe90, so
     * the next pass rewrites just the title.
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
                LiveData<Boolean> liveData1 = (LiveData<Boolean>) value;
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
                MutableLiveData data3 = (MutableLiveData) value;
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
                LiveData<Boolean> liveData5 = (LiveData<Boolean>) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                LiveData<Boolean> liveData6 = (LiveData<Boolean>) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                LiveData<Boolean> liveData7 = (LiveData<Boolean>) value;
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
            case 9:
                MutableLiveData data9 = (MutableLiveData) value;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Any bit counts as pending, whether it came from onFieldChange, setVm or invalidateAll, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * 0x800 is assigned rather than ORed in, because 0x800 alone already selects every view, as it
     * does in the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is applied through setVm, so the same dirty bit and rebind follow.
        if (BR.vm == variableId) {
            setVm((DialogViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * 0x400 is the view model's bit: every text and visibility is read again from the new model.
     */
    @Override
    public void setVm(DialogViewModel vm) {
        viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        // Observers of BR.vm are told about the new model before the rebind is requested. The
        // click listeners are not reattached, because 0x400 lies outside the 0x800 check and
        // onIndexedClick reads viewModel at click time.
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
