/*
 * Inflates dialog layouts, wraps each in its generated binding and checks that every field is the
 * same object findViewById returns. Where nesting matters, getParent checks it. A binding built
 * over a root is what DataBindingUtil.getBinding returns for that root. Texts and listeners set
 * through variables are read only after the main looper has been idled. Several bindings are held
 * by a parent binding type, so the fields read must exist on that type.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Bindings of the mapper's layouts 1-152 over their inflated layouts: views at their ids, variables bound. */
@RunWith(RobolectricTestRunner.class)
public class DialogBindingsTest {

    /**
     * No parent and no attach: the unattached layout root comes back and the binding wraps it
     * directly.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(layoutId, null, false);
    }

    @Test
    public void reportDialogHoldsEachReasonAndScreenshotViewAtItsId() {
        View root = inflate(R.layout.dialog_report);

        // Built as DialogReportBinding but held as ReportDialogBinding, so every field checked
        // below must be declared on ReportDialogBinding.
        ReportDialogBinding binding = new DialogReportBinding(root, null);

        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(root.findViewById(R.id.breaching_content_radio), binding.breachingContentRadio);
        // The parent checks pin the nesting: the radio sits directly in breachingContentLayout,
        // the delete icon in thirdImageLayout.
        assertSame(binding.breachingContentLayout, binding.breachingContentRadio.getParent());
        assertSame(root.findViewById(R.id.third_image_delete), binding.thirdImageDelete);
        assertSame(binding.thirdImageLayout, binding.thirdImageDelete.getParent());
        assertSame(root.findViewById(R.id.reason_input), binding.reasonInput);
        assertSame(root.findViewById(R.id.report_block_button), binding.reportBlockButton);
    }

    @Test
    public void firstCommitConfirmDialogBindsItsFourTextsAndRunsItsPass() {
        View root = inflate(R.layout.dialog_logout_reminder);

        ConfirmDialogBinding binding = new ConfirmDialogBinding(root, null);

        assertSame(root.findViewById(R.id.title), binding.title);
        assertSame(root.findViewById(R.id.body), binding.body);
        assertSame(root.findViewById(R.id.yes), binding.yes);
        assertSame(root.findViewById(R.id.no), binding.no);
        // Idling runs the pass queued when the binding was built, after which none is pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void variablesReachTheirViewsOnTheNextPass() {
        ButtonBarBinding buttons = new DialogBtnLayoutBinding(inflate(R.layout.dialog_btn_layout), null);
        buttons.setPositiveText("Accept");
        buttons.setNegativeText("Later");
        DialogTermsOfServiceBinding terms = new FragmentTermOfServiceDialogBinding(
                inflate(R.layout.fragment_term_of_service_dialog), null);
        List<Integer> clicked = new ArrayList<>();
        // Variable id 48 carries the click listener; the cast gives the lambda its
        // View.OnClickListener type. Each click appends the clicked view's id, so the list keeps
        // click order.
        terms.setVariable(48, (View.OnClickListener) v -> clicked.add(v.getId()));

        // Runs the pending pass that carries both texts and the listener to their views before
        // anything is clicked or read.
        shadowOf(Looper.getMainLooper()).idle();
        terms.btnRefuse.performClick();
        terms.btnAgree.performClick();

        assertEquals("Accept", buttons.btnPositive.getText().toString());
        assertEquals("Later", buttons.btnNegative.getText().toString());
        // Refuse is clicked before agree, so the ids are recorded in that order.
        assertEquals(List.of(R.id.btn_refuse, R.id.btn_agree), clicked);
    }
}
