/*
 * Sends a tap on the server settings screen's cancel button through the hosting activity's back
 * handling, so nothing is saved.
 */
package app.mask.ui;

import android.view.View;

/** 뒤로가기 처리 클릭 리스너 */
public final class BackClickListener implements View.OnClickListener {
    public final ServerSettingFragment fragment;

    public BackClickListener(ServerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        fragment.requireActivity().onBackPressed();
    }
}
