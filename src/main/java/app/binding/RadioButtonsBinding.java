/*
 * Binds the radio-button question screen to four state flows of its view model. A busy flag swaps
 * the progress bar for the submit button, an error flag and error text drive titleText, and the
 * question content fills the images, image authors, question and description. The activity
 * supplies the top bar title and handles clicks: the top bar opens the map, and submit sends the
 * chosen answer with the last known location or finishes with no result. Setters and flow
 * callbacks only set dirtyFlags bits, which executeBindings consumes under the lock.
 */
package app.binding;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.ClickHandler;
import app.binding.callback.ClickListener;
import app.binding.common.CommonBindingAdapters;
import app.game.GameActivity;
import app.game.GameViewModel;
import app.location3.DebugFlags;
import cz.ixderen.argame.data.model.request.GameActivityRequest;
import cz.ixderen.argame.data.model.response.GameConfigurationData;
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity;
import cz.ixderen.argame.ui.views.AuthorTextView;
import cz.ixderen.argame.ui.views.TopBarView;
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsContent;
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsViewModel;
import game.quest.BaseQuestActivity;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

public final class RadioButtonsBinding extends RadioButtonsBindingBase implements ClickHandler {

    /**
     * Only the options group is found by id, at slot 11; slots 0 to 10 are the views cleared with
     * setTag(null) in the constructor.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Bit layout: 1 busy flow, 2 error-flag flow, 4 content flow, 8 error-text flow, 16 activity,
     * 32 view model, 64 full rebind. The constructor replaces the initial all-ones value with 64.
     */
    public long dirtyFlags = -1L;
    /**
     * onClick ids: 1 for the top bar's back listener, 2 for the submit button.
     */
    public final ClickListener backListener;
    public final ClickListener submitListener;
    public final ImageView authorImage;
    public final AuthorTextView subtitleText;
    public final TextView questionText;
    public final TextView descriptionText;
    public final ImageView headerImage;
    public final AuthorTextView hintAuthor;
    public final ProgressBar progressBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(2131362356, 11);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a flow emission during the update sets a fresh
        // bit instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseQuestActivity baseQuestActivity = this.activity;
        RadioButtonsViewModel radioButtonsViewModel = this.viewModel;
        // Mask 80 is bits 16 and 64, so the attempts label is read again only for a new activity
        // or a full rebind.
        long activity = dirtyFlags & 80;
        String topBarTitle = activity != 0 && baseQuestActivity != null ? baseQuestActivity.getAttemptsLabel() : null;
        boolean hasError = false;
        boolean loading;
        boolean notLoading;
        String question;
        String description;
        String imageUrl;
        String imageAuthor;
        String secondImageUrl;
        String secondImageAuthor;
        String errorText;
        // Mask 111 is every bit except the activity's 16, so an activity change skips all flow
        // work.
        if ((dirtyFlags & 111) != 0) {
            // Each sub-mask is one flow's bit plus 32 and 64. A flow emission therefore re-reads
            // only that flow, while a new view model re-registers all four. For example, a busy
            // emission gives flags 1: 1 & 97 is nonzero so the flow is read, and 1 & 100 is zero
            // so the content views are left untouched.
            if ((dirtyFlags & 97) != 0) {
                StateFlow<Boolean> loadingFlow = radioButtonsViewModel != null ? radioButtonsViewModel.isBusy() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow);
                // Unboxing a null Boolean here gives false, so with no view model the progress bar
                // hides and notLoading is true, which shows the submit button.
                loading = safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 98) != 0) {
                StateFlow<Boolean> hasErrorFlow = radioButtonsViewModel != null ? radioButtonsViewModel.getHasErrors() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, hasErrorFlow);
                hasError = safeUnbox(hasErrorFlow != null ? (Boolean) hasErrorFlow.getValue() : null);
            }
            RadioButtonsContent radioButtonsContent = null;
            if ((dirtyFlags & 100) != 0) {
                StateFlow<RadioButtonsContent> contentFlow = radioButtonsViewModel != null ? radioButtonsViewModel.getState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, contentFlow);
                radioButtonsContent = contentFlow != null ? (RadioButtonsContent) contentFlow.getValue() : null;
            }
            // radioButtonsContent stays null unless bit 4, 32 or 64 was set, but the content views
            // below are only written under the same mask 100.
            if (radioButtonsContent != null) {
                secondImageAuthor = radioButtonsContent.getSecondImageAuthor();
                question = radioButtonsContent.getQuestion();
                imageAuthor = radioButtonsContent.getImageAuthor();
                description = radioButtonsContent.getDescription();
                secondImageUrl = radioButtonsContent.getSecondImageUrl();
                imageUrl = radioButtonsContent.getImageUrl();
            } else {
                imageAuthor = null;
                description = null;
                secondImageUrl = null;
                imageUrl = null;
                secondImageAuthor = null;
                question = null;
            }
            if ((dirtyFlags & 104) != 0) {
                StateFlow<String> errorTextFlow = radioButtonsViewModel != null ? radioButtonsViewModel.getErrorText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, errorTextFlow);
                errorText = errorTextFlow != null ? (String) errorTextFlow.getValue() : null;
            } else {
                errorText = null;
            }
        } else {
            imageAuthor = null;
            description = null;
            loading = false;
            notLoading = false;
            errorText = null;
            secondImageUrl = null;
            imageUrl = null;
            secondImageAuthor = null;
            question = null;
        }
        // titleText carries the error: its text comes from the error-text flow and its visibility
        // from the error flag, each under its own mask.
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.titleText, errorText);
        }
        if ((dirtyFlags & 98) != 0) {
            CommonBindingAdapters.setVisible(this.titleText, hasError);
        }
        if ((dirtyFlags & 100) != 0) {
            CommonBindingAdapters.loadImage(this.authorImage, imageUrl);
            TextViewBindingAdapter.setText(this.subtitleText, imageAuthor);
            CommonBindingAdapters.setHtmlText(this.questionText, question);
            CommonBindingAdapters.setHtmlText(this.descriptionText, description);
            CommonBindingAdapters.loadImage(this.headerImage, secondImageUrl);
            TextViewBindingAdapter.setText(this.hintAuthor, secondImageAuthor);
        }
        // The progress bar and the submit button are set as opposites from the same busy value.
        if ((dirtyFlags & 97) != 0) {
            CommonBindingAdapters.setVisible(this.progressBar, loading);
            CommonBindingAdapters.setVisible(this.submitButton, notLoading);
        }
        // Listeners are attached only on bit 64, which the constructor and invalidateAll set.
        if ((dirtyFlags & 64) != 0) {
            this.submitButton.setOnClickListener(this.submitListener);
            CommonBindingAdapters.setTopBarClickListener(this.topBar, this.backListener);
        }
        if (activity != 0) {
            CommonBindingAdapters.setTopBarTitle(this.topBar, topBarTitle);
        }
    }

    @Override
    public void onClick(int i10) {
        // The activity is read at click time, so neither click does anything while it is null.
        if (i10 == 1) {
            GameActivity gameActivity = this.activity;
            if (gameActivity != null) {
                gameActivity.openMap();
            }
        } else if (i10 == 2) {
            RadioButtonsActivity questActivity = this.activity;
            // Submit is ignored until an option is chosen, because getCheckedRadioButtonId returns
            // -1 when no radio button in the group is checked.
            if (questActivity != null && ((RadioButtonsBindingBase) questActivity.getBinding()).optionsGroup.getCheckedRadioButtonId() != -1) {
                if (questActivity.getAllowsBack()) {
                    GameViewModel question = (RadioButtonsViewModel) questActivity.getViewModel();
                    // Each coordinate is null when DebugFlags has no last location, so the request
                    // can go out without a position.
                    Location location = DebugFlags.getLastLocation();
                    Double d = location != null ? Double.valueOf(location.getLatitude()) : null;
                    Location location2 = DebugFlags.getLastLocation();
                    Double d2 = location2 != null ? Double.valueOf(location2.getLongitude()) : null;
                    GameConfigurationData.Answer answer = questActivity.getSelectedAnswer();
                    Integer answerId = answer != null ? answer.getId() : null;
                    Integer r7 = questActivity.getQuestionPanel().getId();
                    String str9 = ((RadioButtonsViewModel) questActivity.getViewModel()).getSessionId();
                    // The request is built, in this order, from latitude, longitude, question
                    // panel id, the fixed type string, the chosen answer id or null, three nulls
                    // and the view model's session id.
                    GameActivityRequest request = new GameActivityRequest(d, d2, r7, "question_panel_radio", answerId, null, null, null, str9);
                    // The callback hands the response to the activity and returns Unit, as the
                    // Kotlin function type expects.
                    question.startRequest(request, response -> {
                        questActivity.handleResponse(response);
                        return Unit.INSTANCE;
                    });
                } else {
                    // When getAllowsBack is false, no request is sent and the activity finishes
                    // with a null result and false.
                    questActivity.finishWithResult(null, false);
                }
            }
        }
    }

    public RadioButtonsBinding(View view) {
        this(view, mapBindings(null, view, 12, null, viewIndexMap));
    }

    private RadioButtonsBinding(View view, Object[] objects) {
        super(view, (TextView) objects[9], (NestedScrollView) objects[0], (RadioGroup) objects[11],
                (AppCompatButton) objects[10], (TopBarView) objects[1]);
        this.titleText.setTag(null);
        this.authorImage = (ImageView) objects[2];
        this.authorImage.setTag(null);
        this.subtitleText = (AuthorTextView) objects[3];
        this.subtitleText.setTag(null);
        this.questionText = (TextView) objects[4];
        this.questionText.setTag(null);
        this.descriptionText = (TextView) objects[5];
        this.descriptionText.setTag(null);
        this.headerImage = (ImageView) objects[6];
        this.headerImage.setTag(null);
        this.hintAuthor = (AuthorTextView) objects[7];
        this.hintAuthor.setTag(null);
        this.progressBar = (ProgressBar) objects[8];
        this.progressBar.setTag(null);
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        this.topBar.setTag(null);
        setRootTag(view);
        this.submitListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 1);
        // The first pass runs with bit 64 alone, which passes every mask, so each view is filled
        // and the listeners are attached once.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        // The local field index tells which flow emitted: 0 busy, 1 error flag, 2 content, 3 error
        // text. Each flow marks its bit only on a whole-value change (field id 0), and returning
        // true asks the library to rebind.
        switch (i10) {
            case 0: {
                return onLoadingChanged(i11);
            }
            case 1: {
                return onHasErrorChanged(i11);
            }
            case 2: {
                return onAnswerChanged(i11);
            }
            case 3: {
                if (i11 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Id 1 sets the activity and bit 16, which refreshes the top bar title; id 5 sets the view
        // model; other ids return false.
        if (1 == variableId) {
            this.activity = (RadioButtonsActivity) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        } else if (5 == variableId) {
            setViewModel((RadioButtonsViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public boolean onLoadingChanged(int i10) {
        if (i10 == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is the content flow; bit 4 makes executeBindings reload the images, authors
     * and texts.
     */
    public boolean onAnswerChanged(int i10) {
        if (i10 == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public boolean onHasErrorChanged(int i10) {
        if (i10 == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 is in every flow mask, so the next pass re-registers all four flows of the new view
     * model and refreshes every view they feed.
     */
    public void setViewModel(RadioButtonsViewModel radioButtonsViewModel) {
        this.viewModel = radioButtonsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}
