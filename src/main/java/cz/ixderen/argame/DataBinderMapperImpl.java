/*
 * Finds the binding class for an inflated layout: a static table turns each known layout resource
 * id into a local number 1 to 25, and getDataBinder switches on that number, checks that the root
 * view's tag names the same layout, and constructs the matching binding. Layouts missing from the
 * table give null; collectDependencies names the base adapters mapper as a further mapper. The
 * array overload handles the five sheet layouts, whose bindings are built from an array of root
 * views, and the single-view overload wraps a lone root into an array for them. The remaining
 * methods answer name lookups: BR variable numbers to names, and a tag-to-layout lookup that
 * always returns 0.
 */
package cz.ixderen.argame;

import app.binding.AlertSheetBinding;
import app.binding.ArDebugBinding;
import app.binding.ArFindPinBindingImpl;
import app.binding.ArticleDetailBindingImpl;
import app.binding.AuthorBinding;
import app.binding.ContainerBinding;
import app.binding.DefinedPanelBinding;
import app.binding.DescriptionBinding2;
import app.binding.DeveloperOptionsBindingImpl;
import app.binding.DropdownQuestionBindingImpl;
import app.binding.EmptyFrameBindingImpl;
import app.binding.GameEndSheetBinding;
import app.binding.GameEndedBinding2;
import app.binding.GameMapBinding;
import app.binding.MainDescriptionBinding2;
import app.binding.OneButtonBinding;
import app.binding.QuestUnsuccessfulSheetBinding;
import app.binding.RadioButtonsBinding;
import app.binding.RadioQuestionBindingImpl;
import app.binding.ResultsEmailBinding;
import app.binding.SearchFooter;
import app.binding.SurveyScreenBinding;
import app.binding.TextQuestionBindingImpl;
import app.binding.TwoButtonsBinding;
import app.binding.TwoButtonsBinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.ixderen.argame.ui.views.AuthorTextView;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids, values the local numbers used by both switches; SparseIntArray.get
     * returns 0 for an absent key and 0 is never stored, so 0 means the layout is not handled
     * here. The initial capacity of 25 equals the number of entries.
     */
    public static final SparseIntArray a = new SparseIntArray(25);

    static {
        // The order of these puts fixes each layout's local number; adding a layout means adding
        // its entry here and a case in getDataBinder, and in the array overload too if its binding
        // takes a View array.
        a.put(R.layout.__layout_binding, 1);
        a.put(R.layout.activity_ar_game_launcher, 2);
        a.put(R.layout.activity_best_ar, 3);
        a.put(R.layout.activity_defined_panel, 4);
        a.put(R.layout.activity_description_main, 5);
        a.put(R.layout.activity_description_quest, 6);
        a.put(R.layout.activity_developer_options, 7);
        a.put(R.layout.activity_find_pin, 8);
        a.put(R.layout.activity_game_ended, 9);
        a.put(R.layout.activity_game_map, 10);
        a.put(R.layout.activity_one_button, 11);
        a.put(R.layout.activity_radio_buttons, 12);
        a.put(R.layout.activity_survey, 13);
        a.put(R.layout.activity_text, 14);
        a.put(R.layout.activity_two_buttons, 15);
        a.put(R.layout.activity_upload_pin, 16);
        a.put(R.layout.fragment_description_main, 17);
        a.put(R.layout.item_survey_selection, 18);
        a.put(R.layout.item_survey_text, 19);
        a.put(R.layout.item_survey_yesno, 20);
        a.put(R.layout.sheet_alert, 21);
        a.put(R.layout.sheet_game_end, 22);
        a.put(R.layout.sheet_leave_game, 23);
        a.put(R.layout.sheet_quest_unsuccessful, 24);
        a.put(R.layout.sheet_results_email, 25);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns one mapper, the data binding library's base adapters mapper, in a list sized for
        // exactly that one.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked case: a view inflated from R.layout.activity_game_map gives 10 and a
        // GameMapBinding, while any id not in the table gives 0 and the method returns null at the
        // end without reading the tag.
        int localizedLayoutId = a.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known; a missing tag throws
            // RuntimeException, while a tag for a different layout or variant throws
            // IllegalArgumentException naming the expected layout and the tag received.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0"; any other suffix for the same
            // layout is rejected.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/__layout_binding_0".equals(tag)) {
                        return new ContainerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for __layout_binding is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_ar_game_launcher_0".equals(tag)) {
                        // Binding class names do not follow layout names, here
                        // activity_ar_game_launcher is bound by ArticleDetailBindingImpl, so each
                        // pairing must be read from its own case.
                        return new ArticleDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ar_game_launcher is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_best_ar_0".equals(tag)) {
                        return new EmptyFrameBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_best_ar is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_defined_panel_0".equals(tag)) {
                        return new DefinedPanelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_defined_panel is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_description_main_0".equals(tag)) {
                        return new MainDescriptionBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_description_main is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_description_quest_0".equals(tag)) {
                        return new DescriptionBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_description_quest is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_developer_options_0".equals(tag)) {
                        return new DeveloperOptionsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_developer_options is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_find_pin_0".equals(tag)) {
                        return new ArFindPinBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_find_pin is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_game_ended_0".equals(tag)) {
                        return new GameEndedBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_ended is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_game_map_0".equals(tag)) {
                        return new GameMapBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_map is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_one_button_0".equals(tag)) {
                        return new OneButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_one_button is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_radio_buttons_0".equals(tag)) {
                        return new RadioButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_radio_buttons is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_survey_0".equals(tag)) {
                        return new SurveyScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_text_0".equals(tag)) {
                        return new SearchFooter(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_two_buttons_0".equals(tag)) {
                        return new TwoButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_two_buttons is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_upload_pin_0".equals(tag)) {
                        return new ArDebugBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upload_pin is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_description_main_0".equals(tag)) {
                        Object viewsWithIds = AuthorBinding.viewIndexes;
                        // The casts below depend on the slot order of the five-view array: 0
                        // scroll view, 1 LinearLayoutCompat, 2 TextView, 3 ImageView, 4
                        // AuthorTextView; a mismatch with the layout throws ClassCastException.
                        Object[] views = AuthorBinding.mapViews(component, view, 5, null, AuthorBinding.viewIndexes);
                        LinearLayoutCompat layout = (LinearLayoutCompat) views[1];
                        ImageView imageView = (ImageView) views[3];
                        AuthorTextView authorTextView = (AuthorTextView) views[4];
                        NestedScrollView scrollView = (NestedScrollView) views[0];
                        TextView textView = (TextView) views[2];
                        // The LinearLayoutCompat from slot 1 is not handed to the binding; only
                        // its tag is cleared below.
                        AuthorBinding binding = new AuthorBinding(view, imageView, authorTextView, scrollView, textView);
                        // -1 sets every dirty bit while the binding is being wired up; it is
                        // replaced by 4 under the lock below.
                        binding.dirtyFlags = -1L;
                        layout.setTag(null);
                        // Attaches the binding to its root view.
                        view.setTag(2131361981, binding);
                        // Holding the binding's monitor makes the write of 4 visible to any other
                        // code that synchronizes on the same binding.
                        synchronized (binding) {
                            binding.dirtyFlags = 4L;
                        }
                        // The rebind is scheduled only after the binding is attached to its root;
                        // invalidateAll sets its flags.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_description_main is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_survey_selection_0".equals(tag)) {
                        return new DropdownQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_survey_selection is invalid. Received: " + tag);
                case 19:
                    if ("layout/item_survey_text_0".equals(tag)) {
                        return new TextQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_survey_text is invalid. Received: " + tag);
                case 20:
                    if ("layout/item_survey_yesno_0".equals(tag)) {
                        return new RadioQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_survey_yesno is invalid. Received: " + tag);
                case 21:
                    if ("layout/sheet_alert_0".equals(tag)) {
                        // Cases 21 to 25 wrap the single root in a one-element array, since these
                        // bindings are constructed from a View array; the same layouts reach the
                        // array overload directly.
                        return new AlertSheetBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for sheet_alert is invalid. Received: " + tag);
                case 22:
                    if ("layout/sheet_game_end_0".equals(tag)) {
                        return new GameEndSheetBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for sheet_game_end is invalid. Received: " + tag);
                case 23:
                    if ("layout/sheet_leave_game_0".equals(tag)) {
                        return new TwoButtonsBinding2(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for sheet_leave_game is invalid. Received: " + tag);
                case 24:
                    if ("layout/sheet_quest_unsuccessful_0".equals(tag)) {
                        return new QuestUnsuccessfulSheetBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for sheet_quest_unsuccessful is invalid. Received: " + tag);
                case 25:
                    if ("layout/sheet_results_email_0".equals(tag)) {
                        return new ResultsEmailBinding(new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for sheet_results_email is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from the table; every number the table holds has a
        // case that returns or throws, so a known id never falls through here.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] array, int layoutId) {
        // An empty array gives null before any lookup, so array[0] below is always present.
        if (array.length == 0) {
            return null;
        }
        int localizedLayoutId = a.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other roots in the array are passed to the
            // binding unchecked.
            Object tag = array[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only the five sheet layouts have cases here; a known layout numbered 1 to 20 falls
            // out of the switch and gives null, after its tag has been checked for null.
            switch (localizedLayoutId) {
                case 21:
                    if ("layout/sheet_alert_0".equals(tag)) {
                        return new AlertSheetBinding(array);
                    }
                    throw new IllegalArgumentException("The tag for sheet_alert is invalid. Received: " + tag);
                case 22:
                    if ("layout/sheet_game_end_0".equals(tag)) {
                        return new GameEndSheetBinding(array);
                    }
                    throw new IllegalArgumentException("The tag for sheet_game_end is invalid. Received: " + tag);
                case 23:
                    if ("layout/sheet_leave_game_0".equals(tag)) {
                        return new TwoButtonsBinding2(array);
                    }
                    throw new IllegalArgumentException("The tag for sheet_leave_game is invalid. Received: " + tag);
                case 24:
                    if ("layout/sheet_quest_unsuccessful_0".equals(tag)) {
                        return new QuestUnsuccessfulSheetBinding(array);
                    }
                    throw new IllegalArgumentException("The tag for sheet_quest_unsuccessful is invalid. Received: " + tag);
                case 25:
                    if ("layout/sheet_results_email_0".equals(tag)) {
                        return new ResultsEmailBinding(array);
                    }
                    throw new IllegalArgumentException("The tag for sheet_results_email is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag alone. The app binds every layout by its id (setContentView,
     * inflate), never by tag, so this mapper answers 0, "not one of mine", as for any unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every input, whatever the tag.
        return 0;
    }

    /** The name of a bindable variable, as BR numbers them. */
    @Override
    public String convertBrIdToString(int localId) {
        // The array index is the BR id: 5 gives "viewModel" and 0 gives "_all"; negative ids and
        // ids of 7 or more give null. The array is rebuilt on each call.
        String[] names = {"_all", "activity", "fragment", "question", "sheet", "viewModel", "viewholder"};
        return localId >= 0 && localId < names.length ? names[localId] : null;
    }
}
