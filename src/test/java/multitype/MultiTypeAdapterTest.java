/*
 * Drives MultiTypeAdapter under Robolectric with two kinds of row. In the first test, Message
 * items and a StoryMessage subclass are registered once with two ItemBinder rows and a linker that
 * returns the row class to use. Each item's view type is then checked against the index of its row
 * in the registration's binders array. In the second test, a BaseBinderAdapter row for strings is
 * registered, and a holder is created and bound through the adapter's own createViewHolder and
 * bindViewHolder, so the row's layout, binding and bind step are checked end to end.
 */
package multitype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding2.TextItemBinding;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

/** The multi-type list: one class's rows picked per item, subclasses drawn as their class, rows bound under their other names. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The item type the first test registers; sent is the only thing the linker looks at.
     */
    static class Message {
        final boolean sent;

        Message(boolean sent) {
            this.sent = sent;
        }
    }

    /**
     * A subclass with no registration of its own and always not sent, so its row must come from
     * Message's registration.
     */
    static class StoryMessage extends Message {
        StoryMessage() {
            super(false);
        }
    }

    static class Row extends ItemBinder<Message, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // A bare holder over an empty View; the first test only asks for view types, so
            // nothing is drawn.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, Message item) {
        }
    }

    /**
     * Empty subclasses, so the linker can tell the two rows apart by class.
     */
    static class SentRow extends Row {
    }

    static class ReceivedRow extends Row {
    }

    /** A row of another list: it names its layout, variable and bind step otherwise. */
    static class TextRow extends BaseBinderAdapter<String, TextItemBinding> {
        /**
         * Records, in order, each item that bindItem receives, for the second test to check.
         */
        final List<String> bound = new ArrayList<>();

        @Override
        public int getItemLayout() {
            return R.layout.item_text;
        }

        @Override
        public int getItemType() {
            // The second test expects getVariableId to return this same value, just as it expects
            // getLayoutId to return getItemLayout's.
            return 7;
        }

        @Override
        public BaseViewHolder<TextItemBinding> createHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated without attaching to parent, since RecyclerView attaches holder views
            // itself.
            View view = inflater.inflate(getLayoutId(), parent, false);
            return new BaseViewHolder<>(new TextItemBinding(null, view));
        }

        @Override
        public void bindItem(BaseViewHolder<TextItemBinding> holder, String item) {
            // Runs the base step first, then sets the text on the binding; the test runs
            // executePendingBindings before reading the text view.
            super.bindItem(holder, item);
            holder.binding.setText(item);
            bound.add(item);
        }
    }

    @Test
    public void eachItemGetsTheRowItsClassSelectorPicks() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Row sent = new SentRow();
        Row received = new ReceivedRow();
        ItemRegistration<Message> registration = adapter.register(Message.class);
        // The binders are set straight on the registration, and the class the linker returns picks
        // among them: the view type is that binder's index, SentRow at 0 and ReceivedRow at 1.
        registration.binders = new ItemBinder[]{sent, received};
        registration.setLinker(item -> item.sent ? SentRow.class : ReceivedRow.class);
        // Four items: sent, received, a StoryMessage, and a String, which has no registration.
        adapter.setItems(new ArrayList<>(Arrays.asList(new Message(true), new Message(false), new StoryMessage(), "?")));

        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        // a subclass is drawn by its registered class's rows
        assertEquals(1, adapter.getItemViewType(2));
        // By this point the binder holds the adapter it belongs to.
        assertSame(adapter, sent.getAdapter());
        // A String matches no registered class, so asking for its view type throws
        // IllegalStateException.
        try {
            adapter.getItemViewType(3);
            fail("an item of no registered class has no row");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aRowNamedOtherwiseIsMadeAndBoundThroughTheList() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>(Arrays.asList("hello")));
        TextRow row = new TextRow();
        // Registering maps the row's getItemLayout and getItemType onto the layout id and variable
        // id that the list reads back.
        adapter.register(String.class, row);
        assertEquals(R.layout.item_text, row.getLayoutId());
        assertEquals(7, row.getVariableId());

        FrameLayout parent = new FrameLayout(context);
        // The view type of position 0 picks the String row, which inflates item_text into a
        // BaseViewHolder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        // Binding position 0 runs TextRow.bindItem with "hello", which is recorded in bound.
        adapter.bindViewHolder(holder, 0);
        assertEquals(Arrays.asList("hello"), row.bound);
        TextItemBinding binding = (TextItemBinding) ((BaseViewHolder<?>) holder).binding;
        // Flushes the pending binding so the text view holds the text before it is read.
        binding.executePendingBindings();
        assertEquals("hello", binding.textView.getText().toString());
    }
}
