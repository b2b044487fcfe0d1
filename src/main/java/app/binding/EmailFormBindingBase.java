package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the results e-mail form (sheet_results_email): the game's avatar, a title and a
 * message, the address field, the error text, the progress indicator and the send button.
 */
public abstract class EmailFormBindingBase extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView titleView;
    public final TextView messageView;
    public final TextInputLayout emailLayout;
    public final TextView errorText;
    public final ProgressBar progressIndicator;
    public final AppCompatButton sendEmail;

    public EmailFormBindingBase(View root, ImageView avatar, TextView titleView, TextView messageView,
                                TextInputLayout emailLayout, TextView errorText, ProgressBar progressIndicator,
                                AppCompatButton sendEmail) {
        super(null, root, 0);
        this.avatar = avatar;
        this.titleView = titleView;
        this.messageView = messageView;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.progressIndicator = progressIndicator;
        this.sendEmail = sendEmail;
    }
}
