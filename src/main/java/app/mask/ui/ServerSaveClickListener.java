/*
 * Saves the API base URL chosen on the server settings screen and then goes back. The radio
 * buttons are checked in the order release, dev, input, and the first checked one decides the
 * saved value. The value goes into AppGlobal under the "base_api_url" key. ServerSettingFragment
 * reads the same key when the screen opens.
 */
package app.mask.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import app.main.core.AppGlobal;
import app.databinding.ServerSettingBaseBinding;

/** 선택한 서버 주소를 저장하는 클릭 리스너 */
public final class ServerSaveClickListener implements View.OnClickListener {
    public final ServerSettingBaseBinding binding;
    public final ServerSettingFragment fragment;

    public ServerSaveClickListener(ServerSettingBaseBinding binding, ServerSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RadioButton releaseRadio = binding.radioRelease;
        // Release is checked first, so it wins even if another radio were also checked.
        if (releaseRadio.isChecked()) {
            fragment.getGlobal().putString("base_api_url", "http://release.example");
        }
        else {
            RadioButton devRadio = binding.radioDev;
            if (devRadio.isChecked()) {
                fragment.getGlobal().putString("base_api_url", "http://dev.example:8900");
            } else {
                RadioButton inputRadio = binding.radioInput;
                if (inputRadio.isChecked()) {
                    EditText editText = binding.inputServer;
                    Editable editable = editText.getText();
                    // An empty input saves nothing and keeps the screen open. An alert asks for an
                    // address.
                    if (editable == null || editable.length() == 0) {
                        AlertDialogFragment alertDialog = new AlertDialogFragment();
                        alertDialog.setMessage("변경할 서버 주소를 입력해주세요");
                        alertDialog.show(fragment.getParentFragmentManager(), fragment.tag);
                        return;
                    }
                    AppGlobal appGlobal = fragment.getGlobal();
                    EditText storedInput = binding.inputServer;
                    // The text is stored exactly as typed, without trimming or checking its form.
                    appGlobal.putString("base_api_url", storedInput.getText().toString());
                } else {
                    // With no radio checked, nothing is saved and the screen stays open.
                    return;
                }
            }
        }
        // Reached only after a value was stored, so going back always follows a save.
        fragment.requireActivity().onBackPressed();
    }

}
