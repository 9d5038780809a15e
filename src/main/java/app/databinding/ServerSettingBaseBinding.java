/*
 * Abstract base for the server settings binding. It exposes the cancel and save buttons, the
 * release, dev and input radio buttons, the server input field and the selected-server text under
 * shorter names. ServerSettingBinding passes in the views from its slots.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ServerSettingBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout btnCancel;

    public final android.widget.RadioButton radioDev;

    public final android.widget.RadioButton radioInput;

    public final android.widget.RadioButton radioRelease;

    public final androidx.constraintlayout.widget.ConstraintLayout btnSave;

    public final EditText inputServer;

    public final TextView selectedServerText;

    /**
     * The radio group, the example text, both heading texts and the title are accepted but not
     * stored. The btn, et and tv parameters land in the radio, inputServer and selectedServerText
     * fields.
     */
    public ServerSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    androidx.constraintlayout.widget.ConstraintLayout btnCancel,
                                    android.widget.RadioButton btnRadioDev,
                                    android.widget.RadioButton btnRadioInput,
                                    android.widget.RadioButton btnRadioRelease,
                                    androidx.constraintlayout.widget.ConstraintLayout btnSave,
                                    EditText etInputServer, android.widget.RadioGroup rgServerList,
                                    TextView tvExample, TextView tvInputServerHead,
                                    TextView tvSelectedServer, TextView tvSelectedServerHead,
                                    TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.radioDev = btnRadioDev;
        this.radioInput = btnRadioInput;
        this.radioRelease = btnRadioRelease;
        this.btnSave = btnSave;
        this.inputServer = etInputServer;
        this.selectedServerText = tvSelectedServer;
    }

}
