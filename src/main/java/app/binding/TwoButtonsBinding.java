/*
 * Binds a two-answer question screen to its view model and activity. Four observed StateFlows
 * drive the busy state, error visibility, error text and question content, and the activity
 * supplies the top bar title. Each source owns one bit in mDirtyFlags (1 busy, 2 error visibility,
 * 4 content, 8 error text, 16 activity, 32 view model, 64 full rebind); change callbacks and
 * setters OR in bits and request a rebind. executeBindings swaps the flags to zero under the lock
 * and updates only views whose mask overlaps them. Taps on the two answer buttons submit answers 1
 * and 2, and a top bar tap opens the map.
 */
package app.binding;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.common.CommonBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import cz.ixderen.argame.R;
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity;
import cz.ixderen.argame.ui.views.AuthorTextView;
import cz.ixderen.argame.ui.views.TopBarView;

import app.game.GameActivity;

import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;

import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsState;
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsViewModel;

import game.quest.BaseQuestActivity;

import kotlinx.coroutines.flow.StateFlow;

public final class TwoButtonsBinding extends TwoButtonsBindingBase implements ClickHandler {
    /**
     * Only the container under scrollView_question is found by id, into slot 12; the other slots
     * are located through the tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView_question, 12);
    }

    public final AuthorTextView authorView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final AuthorTextView secondAuthorView;
    public final ProgressBar progressBar;
    public final ImageView thumbView;
    /**
     * Listener ids do not follow button order: id 1 goes on the top bar, id 2 on the first answer
     * button and id 3 on the second.
     */
    public final ClickListener thirdButtonListener;
    public final ClickListener secondButtonListener;
    public final ClickListener firstButtonListener;

    /**
     * Overwritten to 64 by the constructor before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public TwoButtonsBinding(View root) {
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private TwoButtonsBinding(View root, Object[] bindings) {
        // Slots map to first button 10, second button 11, question text 9, scroll root 0 and top
        // bar 1; a layout with other view types in these slots fails the casts.
        super(root, (AppCompatButton) bindings[10], (AppCompatButton) bindings[11], (TextView) bindings[9], (NestedScrollView) bindings[0], (TopBarView) bindings[1]);
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) bindings[12];
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.questionView.setTag(null);
        this.thumbView = (ImageView) bindings[2];
        this.thumbView.setTag(null);
        this.authorView = (AuthorTextView) bindings[3];
        this.authorView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.secondAuthorView = (AuthorTextView) bindings[7];
        this.secondAuthorView.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        this.secondButtonListener = new ClickListener(this, 2);
        this.thirdButtonListener = new ClickListener(this, 3);
        this.firstButtonListener = new ClickListener(this, 1);
        synchronized (this) {
            // 64 is in every mask in executeBindings, so the first pass sets every view, listener
            // and the title.
            this.mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        TwoButtonsActivity activity;
        // Each answer goes out with a fixed index, 1 or 2; other source ids fall through the
        // switch, and with no activity every tap is a no-op.
        switch (sourceId) {
            case 1:
                GameActivity callback = this.activity;
                if (callback != null) {
                    callback.openMap();
                }
                break;
            case 2:
                activity = this.activity;
                if (activity != null) {
                    activity.submitAnswer(1);
                }
                break;
            case 3:
                activity = this.activity;
                if (activity != null) {
                    activity.submitAnswer(2);
                }
        }

    }

    @Override
    public final void executeBindings() {
        boolean buttonsVisible = false;
        String questionText = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseQuestActivity titleProvider = this.activity;
        TwoButtonsViewModel viewModel = this.viewModel;
        String attemptsLabel = null;
        // 80 is 64|16: the title is read from the activity only on a full rebind or a new
        // activity; with no activity the top bar gets null.
        if ((dirtyFlags & 80L) != 0L && titleProvider != null) {
            attemptsLabel = titleProvider.getAttemptsLabel();
        }

        String thumbUrl = null;
        String author = null;
        String title = null;
        String subtitle = null;
        String imageUrl = null;
        String secondAuthor = null;
        boolean isLoading = false;
        boolean questionVisible = false;
        // 111 combines 64, 32 and all four flow bits, so this whole block is skipped when only the
        // activity changed.
        if ((111L & dirtyFlags) != 0L) {
            if ((97L & dirtyFlags) != 0L) {
                // Slot 0: with no view model or no value the screen counts as not busy, so the
                // buttons show and the progress bar hides; when the value is true the buttons hide
                // and the progress bar shows.
                StateFlow<Boolean> loadingValue = viewModel != null ? viewModel.isBusy() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingValue);
                isLoading = safeUnbox(loadingValue != null ? (Boolean) loadingValue.getValue() : null);
                buttonsVisible = !isLoading;
            }

            if ((98L & dirtyFlags) != 0L) {
                // Slot 1 decides only whether the question view is visible; its text comes from
                // slot 3 separately.
                StateFlow<Boolean> questionShownValue = viewModel != null ? viewModel.getHasErrors() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, questionShownValue);
                questionVisible = safeUnbox(questionShownValue != null ? (Boolean) questionShownValue.getValue() : null);
            }

            if ((dirtyFlags & 100L) != 0L) {
                // Slot 2: a null state leaves all six content values null, and those nulls are
                // still passed to every text and image setter below.
                StateFlow<TwoButtonsState> contentValue = viewModel != null ? viewModel.getState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, contentValue);
                TwoButtonsState content = contentValue != null ? (TwoButtonsState) contentValue.getValue() : null;
                if (content != null) {
                    secondAuthor = content.getSecondAuthor();
                    title = content.getTitle();
                    author = content.getAuthor();
                    subtitle = content.getSubtitle();
                    imageUrl = content.getImageUrl();
                    thumbUrl = content.getThumbUrl();
                }
            }

            if ((104L & dirtyFlags) != 0L) {
                // Slot 3 feeds the question view's text.
                StateFlow<String> questionValue = viewModel != null ? viewModel.getErrorText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, questionValue);
                questionText = questionValue != null ? (String) questionValue.getValue() : null;
            }
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Attached only on a full rebind; the listeners read the activity at click time, so a
            // later activity change needs no reattach.
            this.firstButton.setOnClickListener(this.secondButtonListener);
            this.secondButton.setOnClickListener(this.thirdButtonListener);
            CommonBindingAdapters.setTopBarClickListener(this.topBar, this.firstButtonListener);
        }

        // Same mask as the busy computation, so both buttons and the progress bar update together.
        if ((97L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setVisible(this.firstButton, buttonsVisible);
            CommonBindingAdapters.setVisible(this.secondButton, buttonsVisible);
            CommonBindingAdapters.setVisible(this.progressBar, isLoading);
        }

        if ((104L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.questionView, questionText);
        }

        if ((98L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setVisible(this.questionView, questionVisible);
        }

        // 100 is 64|32|4: all six content views are refreshed together whenever the state flow
        // emits.
        if ((100L & dirtyFlags) != 0L) {
            CommonBindingAdapters.loadImage(this.thumbView, thumbUrl);
            TextViewBindingAdapter.setText(this.authorView, author);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            CommonBindingAdapters.loadImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.secondAuthorView, secondAuthor);
        }

        if ((dirtyFlags & 80L) != 0L) {
            CommonBindingAdapters.setTopBarTitle(this.topBar, attemptsLabel);
        }

    }

    @Override
    public final void invalidateAll() {
        // Resets to the full-rebind bit only; every other block is covered because each mask
        // includes 64.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object source;
        switch (localFieldId) {
            // Slot-to-bit mapping follows registration order, 0 to 1, 1 to 2, 2 to 4, 3 to 8; only
            // field id 0 marks a bit, and other ids return false.
            case 0:
                source = object;
                return this.onChangeViewModelState(fieldId);
            case 1:
                source = object;
                return this.onChangeViewModelAuthor(fieldId);
            case 2:
                source = object;
                return this.onChangeViewModelTitle(fieldId);
            case 3:
                source = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only bit 16 is set, so a new activity refreshes just the top bar title.
            this.activity = (TwoButtonsActivity) value;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (5 == variableId) {
            // Ids other than 1 and 5 return false and change nothing; a value of the wrong type
            // throws ClassCastException.
            this.setViewModel((TwoButtonsViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Handles slot 0, the busy flow, by marking bit 1.
     */
    public final boolean onChangeViewModelState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 2, the content state flow, by marking bit 4.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 1, the error visibility flow, by marking bit 2.
     */
    public final boolean onChangeViewModelAuthor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final void setViewModel(TwoButtonsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every flow mask, so all four flows re-register against this view model,
            // or are dropped when it is null.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }
}
