/*
 * Builds a one-button dialog from the dialog_prompt layout. The constructor inflates the layout
 * and caches the title, content and button views, and each setter then changes one of those views.
 * The button only calls the listener it is given, so closing the dialog is left to that listener.
 */
package com.map.village.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.map.village.R;

/**
 * A dialog with a title, a text and one button. The dialog type colours the title bar; the
 * animation flag decides whether it slides in and out.
 */
public class PromptDialog extends Dialog {
    /** Title colours by type: info, help, wrong, success, warning. */
    private static final int[] TYPE_COLORS = {0xFF1976D2, 0xFF7B1FA2, 0xFFD32F2F, 0xFF388E3C, 0xFFE65100};

    private final TextView titleView;
    private final TextView contentView;
    private final Button positiveButton;

    public PromptDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView, or the window throws. The
        // layout's own title view takes the place of the window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
        titleView = findViewById(R.id.prompt_title);
        contentView = findViewById(R.id.prompt_content);
        positiveButton = findViewById(R.id.prompt_button);
        // Every dialog starts in the info colour, index 0, until a caller picks another type.
        setDialogType(0);
    }

    public void setDialogType(int dialogType) {
        // dialogType indexes TYPE_COLORS, so only 0 to 4 are valid. For example, 2 gives the wrong
        // colour, while 5 throws ArrayIndexOutOfBoundsException.
        titleView.setBackgroundColor(TYPE_COLORS[dialogType]);
    }

    public void setAnimationEnable(boolean enable) {
        // Zero clears the window animation style, so the dialog appears and vanishes without the
        // platform dialog animation.
        getWindow().setWindowAnimations(enable ? android.R.style.Animation_Dialog : 0);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    public void setPositiveListener(String text, final OnPositiveListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the dialog itself so the listener can dismiss it. The listener is
                // captured when set, and a later call replaces it along with the button text.
                listener.onClick(PromptDialog.this);
            }
        });
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
