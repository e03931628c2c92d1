/*
 * Bottom sheet of text options: the constructor fills a container with one text view per item,
 * separated by dividers, and gives each view an ItemClickListener that holds its index. show
 * displays the dialog at full width and height with a transparent background and the bottom
 * animation. The dialog is set as the binding's handler, and its onCancel dismisses it.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.parau.videochat.R;

import app.binding.DialogAnchorBottomBinding;
import app.module.mine.fragment.DialogCancelListener;

import java.util.List;

/**
 * 底部选项dialog
 */
public class BottomDialog implements DialogCancelListener {


    public interface ItemSelectListener{
        void onSelect(int i);
    }

    public AlertDialog dialog;
    public DialogAnchorBottomBinding binding;
    public Context context;

    /**
     * Read by ItemClickListener on each tap; it may be null.
     */
    public ItemSelectListener callback;
    public BottomDialog(Context context, List<String> items, ItemSelectListener selectListener) {
        this.context = context;
        this.callback = selectListener;

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        binding = (DialogAnchorBottomBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_anchor_bottom, null, false);
        binding.setHandler(this);
        dialog.setView(binding.getRoot());

        // Clears anything already in the container before the items are added.
        binding.itemContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);

            TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.dialog_anchor_bottom_text, binding.itemContainer, false);
            // The index stored here is what onSelect later reports, e.g. the third item gives 2.
            textView.setOnClickListener(new ItemClickListener(this,i));
            textView.setText(item);

            binding.itemContainer.addView(textView);

            // Dividers go only between items: three items give item, line, item, line, item; a
            // single item gets none, and an empty list leaves the container empty.
            if ((i != items.size() - 1)) {
                View line = LayoutInflater.from(context).inflate(R.layout.dialog_anchor_bottom_divider, binding.itemContainer, false);
                binding.itemContainer.addView(line);
            }
        }
    }

    public void show(){
        if(dialog != null){
            // Window attributes are changed after show, starting from the window's current ones.
            dialog.show();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            dialog.getWindow().setWindowAnimations(R.style.bottomDialogAnim);
        }
    }
    @Override
    public void onCancel(View v) {
        // Dismisses only while showing, so repeated calls do nothing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
