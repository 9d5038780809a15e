/*
 * Shows a confirm/cancel alert as a see-through, full-window dialog. Callers chain the setters to
 * fill the text fields and actions before the view is built. onCreateView inflates the layout and
 * binds it to a DialogViewModel, and onViewCreated copies the stored fields and actions into that
 * view model. Button presses come back as LiveData events from the view model, and each observer
 * runs the matching action and then dismisses. When a cancel label is set and either label is
 * longer than four characters, the two buttons are re-laid out one above the other.
 */
package app.mask.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.AppGlobal;
import app.databinding.ConfirmDialogBaseBinding;
import app.dl.canvas.DialogViewModel;
import app.dl.canvas.DialogViewModelFactory;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.privatra.ai.R;
import kotlin.LazyKt;

public final class AlertDialogFragment extends BaseDialogFragment{
    /**
     * The text fields start as empty strings from the constructor and are read only in
     * onViewCreated, so changing them after the view exists does not change the shown dialog.
     */
    public String cancelText;
    public String confirmText;
    public String message;
    public String title;
    /**
     * Either action may be null; the click observers skip a null action and still dismiss.
     */
    public Function0<Unit> cancelAction;
    public Function0<Unit> confirmAction;
    public ConfirmDialogBaseBinding binding;

    /**
     * Scoped to this fragment's own ViewModelStore, so the DialogViewModel belongs to this dialog
     * and not the activity; it is first created in onCreateView.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<DialogViewModel>() {
        @Override
        public DialogViewModel invoke() {
            return new ViewModelProvider(getViewModelStore(), new DialogViewModelFactory()).get(DialogViewModel.class);
        }
    });

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translucent, title-less theme lets the layout draw its own card over a clear
        // backdrop; onResume also clears the window background.
        return new Dialog(this.requireContext(), android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onDestroyViewCleanup() { }

    @Override
    public void onResume() {
        // Makes the dialog non-cancelable, so back presses and outside taps do not close it and
        // only the two buttons dismiss it; this runs before super.onResume.
        Log.d(this.TAG, "dialog fragment onResume");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Log.d(this.TAG, "dialog not null");
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                Log.d(this.TAG, "window not null");
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(this.TAG, "onViewCreated");
        // The lazy returns the same instance that onCreateView bound to the layout, so these
        // values reach the bound views.
        final DialogViewModel vm = (DialogViewModel)this.viewModelLazy.getValue();
        vm.getTitle().setValue(title);
        vm.getMessage().setValue(message);
        vm.getConfirmText().setValue(confirmText);
        vm.getCancelText().setValue(cancelText);
        // The actions go into the view model because the click observers below read them back from
        // there.
        vm.setConfirmAction(this.confirmAction);
        vm.setCancelAction(this.cancelAction);

        // The emitted value is ignored, so any emission counts as a press; tying the observer to
        // the view lifecycle stops delivery once the view is destroyed.
        vm.getClickConfirmBtn().observe(this.getViewLifecycleOwner(), clicked -> {
            Function0<Unit> action = vm.getConfirmAction();
            if (action != null) {
                action.invoke();
            }
            // dismiss runs after the action, so the action runs while the fragment is still
            // attached.
            AlertDialogFragment.this.dismiss();
        });

        vm.getClickCancelBtn().observe(this.getViewLifecycleOwner(), clicked -> {
            Function0<Unit> action = vm.getCancelAction();
            if (action != null) {
                action.invoke();
            }
            AlertDialogFragment.this.dismiss();
        });


        // Example: confirm "OK" and cancel "Cancel" gives 6 > 4, so the buttons stack; "Yes" and
        // "No" keep the layout's own arrangement; an empty cancelText never stacks, whatever the
        // lengths.
        if(!(cancelText == null || cancelText.isEmpty()) && (this.confirmText.length() > 4 || this.cancelText.length() > 4)){
            // Long button labels: stack the confirm button above the cancel button, both full width
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the root layout's current constraints, so only the button constraints
            // set below change when applyTo writes them back.
            constraintSet.clone(this.binding.rootLayout);
            constraintSet.connect(R.id.txt_confirm, ConstraintSet.TOP, R.id.view_top_line, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.txt_confirm, ConstraintSet.BOTTOM, R.id.view_horizontal_cancel_line, ConstraintSet.TOP);
            constraintSet.connect(R.id.txt_confirm, ConstraintSet.START, R.id.cl_btn, ConstraintSet.START);
            constraintSet.connect(R.id.txt_confirm, ConstraintSet.END, R.id.cl_btn, ConstraintSet.END);
            constraintSet.connect(R.id.txt_cancel, ConstraintSet.TOP, R.id.view_horizontal_cancel_line, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.txt_cancel, ConstraintSet.BOTTOM, R.id.cl_btn, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.txt_cancel, ConstraintSet.START, R.id.cl_btn, ConstraintSet.START);
            constraintSet.connect(R.id.txt_cancel, ConstraintSet.END, R.id.cl_btn, ConstraintSet.END);
            constraintSet.applyTo(this.binding.rootLayout);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Lets the dialog window extend past the screen decorations while it is visible; onStop
        // clears the flag again.
        this.setNoLimits(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        this.setNoLimits(false);
        super.onStop();
    }

    /**
     * Resolves the string through the shared AppGlobal's context, or through a newly built
     * AppGlobal when no shared one exists, and returns this for chaining; the other resource
     * setters follow the same pattern.
     */
    public final AlertDialogFragment setMessageRes(int txtResId) {
        AppGlobal global = AppGlobal.Companion.getInstance();
        Context context = (global == null ? new AppGlobal((AppGlobal.UserInterfaceCallback)null) : global).getContext();
        String text = context != null ? context.getString(txtResId) : null;
        this.message = String.valueOf(text);
        return this;
    }

    public final AlertDialogFragment setMessage(String message) {
        // An empty string leaves the earlier message in place.
        if (message.length() != 0) {
            Log.d(this.TAG, "알럿 메시지 " + message);
            this.message = message;
        }

        return this;
    }

    /**
     * Stores the label and its action together; a non-empty cancel label is what allows the
     * stacked layout in onViewCreated.
     */
    public final AlertDialogFragment setCancelButton(int cancelTextResId, Function0<Unit> cancelAction) {
        AppGlobal global = AppGlobal.Companion.getInstance();
        Context context = (global == null ? new AppGlobal((AppGlobal.UserInterfaceCallback)null) : global).getContext();
        String text = context != null ? context.getString(cancelTextResId) : null;
        this.cancelText = String.valueOf(text);
        this.cancelAction = cancelAction;
        return this;
    }

    public final AlertDialogFragment setConfirmButton(int textResId, Function0<Unit> confirmAction) {
        AppGlobal global = AppGlobal.Companion.getInstance();
        Context context = (global == null ? new AppGlobal((AppGlobal.UserInterfaceCallback)null) : global).getContext();
        String text = context != null ? context.getString(textResId) : null;
        this.confirmText = String.valueOf(text);
        this.confirmAction = confirmAction;
        return this;
    }

    public final AlertDialogFragment setTitleRes(int titleResId) {
        AppGlobal global = AppGlobal.Companion.getInstance();
        Context context = (global == null ? new AppGlobal((AppGlobal.UserInterfaceCallback)null) : global).getContext();
        String text = context != null ? context.getString(titleResId) : null;
        this.title = String.valueOf(text);
        return this;
    }

    /**
     * Empty strings give the length checks in onViewCreated and the empty check in setMessage
     * non-null values to work with.
     */
    public AlertDialogFragment() {
        String empty = "";
        this.title = empty;
        this.message = empty;
        this.confirmText = empty;
        this.cancelText = empty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog attaches the returned root itself; with the
        // fragment as lifecycle owner, LiveData-backed bindings update the views.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert, container, false);
        this.binding.setLifecycleOwner(this);

        DialogViewModel viewModel = (DialogViewModel)this.viewModelLazy.getValue();
        this.binding.setVm(viewModel);

        return this.binding.getRoot();
    }


}
