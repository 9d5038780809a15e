/*
 * Lets the user view and change the API base URL. onCreateView inflates the layout and keeps its
 * binding. onViewCreated then checks the radio button that matches the current URL, shows a label
 * for it, and attaches the cancel and save listeners. The save listener gets the same binding, so
 * it reads the radios and the input field that this fragment set up.
 */
package app.mask.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceManager;

import app.main.core.AppGlobal;
import app.databinding.ServerSettingBaseBinding;
import kr.privatra.ai.R;

/** 서버 설정 변경 프래그먼트 */
public final class ServerSettingFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by onViewCreated, so it must be set before onViewCreated runs.
     */
    public ServerSettingBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_server_setting, container, false);
        ServerSettingBaseBinding serverSettingBaseBinding = (ServerSettingBaseBinding) binding;
        this.binding = serverSettingBaseBinding;
        // The root of the binding becomes the fragment's view.
        return serverSettingBaseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServerSettingBaseBinding serverSettingBaseBinding = this.binding;
        String url = getGlobal().getBaseApiUrl();
        // A switch on a null String throws NullPointerException, so getBaseApiUrl must return a
        // value. Matching is exact, so any other text selects the input option.
        switch (url) {
            case "http://release.example":
                RadioButton btnRadioRelease = serverSettingBaseBinding.radioRelease;
                btnRadioRelease.setChecked(true);
                TextView tvSelectedRelease = serverSettingBaseBinding.selectedServerText;
                tvSelectedRelease.setText("샘플 운영 서버");
                break;
            case "http://dev.example:8900":
                RadioButton btnRadioDev = serverSettingBaseBinding.radioDev;
                btnRadioDev.setChecked(true);
                TextView tvSelectedDev = serverSettingBaseBinding.selectedServerText;
                tvSelectedDev.setText("샘플 개발 서버");
                break;
            default:
                // Any stored address other than the two constants lands here, including one the
                // user typed earlier.
                RadioButton btnRadioInput = serverSettingBaseBinding.radioInput;
                btnRadioInput.setChecked(true);
                TextView tvSelectedInput = serverSettingBaseBinding.selectedServerText;
                AppGlobal global = getGlobal();
                String key = "base_api_url";
                String defValue = "";
                Context context = global.getContext();
                // Reads the raw "base_api_url" value from the default SharedPreferences of
                // AppGlobal's context. If the key is missing, the label shows an empty string.
                tvSelectedInput.setText(PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue));
                break;
        }

        // Cancel leaves without saving, while save stores the choice before going back.
        serverSettingBaseBinding.btnCancel.setOnClickListener(new BackClickListener(this));
        serverSettingBaseBinding.btnSave.setOnClickListener(new ServerSaveClickListener(serverSettingBaseBinding, this));
    }

    /**
     * Left empty, so nothing is released when the view goes away.
     */
    @Override
    public void onViewDestroyed() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
