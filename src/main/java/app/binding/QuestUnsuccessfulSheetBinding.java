/*
 * Binds the icon, texts and three buttons of a quest-failed sheet built from several root views,
 * and forwards button clicks to the QuestUnsuccessfulSheet set as variable 4. The constructor maps
 * six slots, clears their tags, tags the roots and creates two ClickListener objects that call
 * back onClick with codes 1 and 2. It then sets flag 2 and requests a rebind. executeBindings
 * attaches those listeners when bit 2 is set, and onClick reads the sheet field at click time, so
 * clicks made before setVariable do nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;
import app.game2.OpenGamePanelAction;
import cz.ixderen.argame.ui.content.map.QuestUnsuccessfulSheet;
import ui.sheet.BottomSheetContainer;
import androidx.databinding.ViewDataBinding;

/**
 * Sends primary and tertiary clicks to the sheet through onClick; secondaryButton gets no
 * listener here.
 */
public final class QuestUnsuccessfulSheetBinding extends ViewDataBinding implements ClickHandler {

    /**
     * Read on each click rather than captured by the listeners, so replacing it through
     * setVariable redirects later clicks; while it is null, clicks are ignored.
     */
    public QuestUnsuccessfulSheet sheet;
    public final ImageView iconView;
    public final AppCompatButton primaryButton;
    public final TextView titleView;
    public final TextView messageView;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;

    public long dirtyFlags;
    public final ClickListener tertiaryClickListener;
    public final ClickListener primaryClickListener;


    public QuestUnsuccessfulSheetBinding(View[] views) {
        super(null, views[0], 0);
        // Slots: 0 icon, 1 message, 2 title, 3 tertiary button, 4 secondary button, 5 primary
        // button.
        Object[] bindings = mapBindings(null, views, 6, null, null);
        iconView = (ImageView) bindings[0];
        primaryButton = (AppCompatButton) bindings[5];
        titleView = (TextView) bindings[2];
        messageView = (TextView) bindings[1];
        secondaryButton = (AppCompatButton) bindings[4];
        tertiaryButton = (AppCompatButton) bindings[3];
        dirtyFlags = -1L;
        iconView.setTag(null);
        primaryButton.setTag(null);
        titleView.setTag(null);
        messageView.setTag(null);
        secondaryButton.setTag(null);
        tertiaryButton.setTag(null);
        setRootTag(views);
        // 1 and 2 match the cases in onClick and must stay in step with them.
        tertiaryClickListener = new ClickListener(this, 1);
        primaryClickListener = new ClickListener(this, 2);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set by the constructor and by invalidateAll but not by setVariable, which sets
        // bit 1, so the listeners are attached only on the first pass and after a full
        // invalidation.
        if ((dirtyFlags & 2) != 0) {
            primaryButton.setOnClickListener(this.primaryClickListener);
            tertiaryButton.setOnClickListener(this.tertiaryClickListener);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object worker, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            sheet = (QuestUnsuccessfulSheet) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 1: {
                // Tertiary button: runs the sheet's OpenGamePanelAction when one is set, then
                // collapses the sheet; with no sheet nothing happens.
                QuestUnsuccessfulSheet container = sheet;
                if (container != null) {
                    OpenGamePanelAction game2Action = container.binding;
                    if (game2Action != null) {
                        game2Action.invoke();
                    }
                    container.setExpanded(false);
                }
                break;
            }
            case 2: {
                // Primary button: the sheet is used as its BottomSheetContainer type, collapsed
                // first, then cleared of focus with the keyboard hidden.
                BottomSheetContainer container = sheet;
                if (container != null) {
                    container.setExpanded(false);
                    container.clearFocusAndHideKeyboard();
                }
                break;
            }
        }
    }
}
