/*
 * Abstract base for a snack bar layout binding. It stores the language and volume icons and the
 * message, translated and volume-up text views as public fields, and SnackBarBinding supplies them
 * from its slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SnackBarBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivIcLanguage;

    public final androidx.appcompat.widget.AppCompatImageView ivIcVolume;

    public final TextView tvSnackMessage;

    public final TextView tvTranslated;

    public final TextView tvVolumeUp;

    /**
     * Each parameter maps one to one onto a field under a shorter name, and none is checked for
     * null.
     */
    public SnackBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               androidx.appcompat.widget.AppCompatImageView languageIcon,
                               androidx.appcompat.widget.AppCompatImageView volumeIcon,
                               TextView snackMessageView, TextView translatedView, TextView volumeUpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcLanguage = languageIcon;
        this.ivIcVolume = volumeIcon;
        this.tvSnackMessage = snackMessageView;
        this.tvTranslated = translatedView;
        this.tvVolumeUp = volumeUpView;
    }

}
