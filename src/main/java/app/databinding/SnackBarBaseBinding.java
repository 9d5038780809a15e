package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the snack bar layout. It keeps its two icons and three text views.
 */
public abstract class SnackBarBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView languageIcon;

    public final androidx.appcompat.widget.AppCompatImageView volumeIcon;

    public final TextView snackMessageView;

    public final TextView translatedView;

    public final TextView volumeUpView;

    /**
     * Parameter order is language icon, volume icon, message, translated and volume-up text. The
     * subclass passes slots 4, 1, 3, 5 and 2.
     */
    public SnackBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               androidx.appcompat.widget.AppCompatImageView languageIcon,
                               androidx.appcompat.widget.AppCompatImageView volumeIcon,
                               TextView snackMessageView, TextView translatedView, TextView volumeUpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageIcon = languageIcon;
        this.volumeIcon = volumeIcon;
        this.snackMessageView = snackMessageView;
        this.translatedView = translatedView;
        this.volumeUpView = volumeUpView;
    }

}
