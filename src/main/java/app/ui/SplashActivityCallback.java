package app.ui;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import app.mask.ui.AlertDialogFragment;
import kr.privatra.ai.R;
import kr.privatra.ai.api.model.SttAppVersion;
import kr.privatra.ai.ui.activity.SplashActivity;
import unnamed.DialogAction;

/**
 * Carries the splash activity and version node; OpenStoreUrlAction reaches the activity through
 * it.
 */
public final class SplashActivityCallback implements ValueEventListener {

    public final SplashActivity activity;
    public final DatabaseReference versionReference;

    public SplashActivityCallback(SplashActivity activity, DatabaseReference versionReference) {
        this.activity = activity;
        this.versionReference = versionReference;
    }

    /**
     * The "app_version" node: when an update is required, the update dialog shows the node's
     * message and its confirm opens the store; otherwise the app goes on to the permission check.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Gson gson = new Gson();
        SttAppVersion version = gson.fromJson(gson.toJsonTree(snapshot.getValue()), SttAppVersion.class);
        if (version != null && version.isUpdateRequired()) {
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setMessage(version.getMessage());
            dialog.setConfirmButton(R.string.btn_confirm, new OpenStoreUrlAction(version, this));
            dialog.show(this.activity.getSupportFragmentManager(), this.activity.tag);
        } else {
            new DialogAction(0, this).invoke();
        }
    }

    /**
     * Without the version node the check can't be made, and the app goes on as if none were needed.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        Log.d(this.activity.tag, "app_version: " + error.getMessage());
        new DialogAction(0, this).invoke();
    }
}
