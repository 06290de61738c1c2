package com.stark.colorpicker.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the stark colour picker library's picker dialog; written from its callers in this
 * app. The dialog, built in code, offers a grid of colour swatches, where a tap picks that colour,
 * and hue, saturation and brightness bars with a preview, where OK picks the colour shown. A pick
 * goes to the listener and closes the dialog.
 */
public class ColorPicker {

    /**
     * Receives the picked colour.
     */
    public interface Listener {
        void onColorPicked(int color);
    }

    private static final int[] SWATCHES = {
            0xFF000000, 0xFF444444, 0xFF888888, 0xFFCCCCCC, 0xFFFFFFFF, 0xFF795548,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFFFFCDD2, 0xFFBBDEFB};
    private static final int COLUMNS = 6;

    private final Context context;
    private Listener listener;
    private Dialog dialog;
    private final float[] hsv = {0f, 1f, 1f};
    private View preview;
    private SeekBar hueBar;
    private SeekBar saturationBar;
    private SeekBar brightnessBar;

    public ColorPicker(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (int color : SWATCHES) {
            View swatch = new View(context);
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(color);
            fill.setStroke(dp(1), Color.LTGRAY);
            swatch.setBackground(fill);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(36);
            lp.height = dp(36);
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            swatch.setOnClickListener(v -> {
                Color.colorToHSV(color, hsv);
                showHsv();
                pick(color);
            });
            grid.addView(swatch, lp);
        }
        root.addView(grid, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        preview = new View(context);
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(40));
        previewLp.setMargins(0, pad, 0, pad / 2);
        root.addView(preview, previewLp);

        hueBar = addBar(root, 360);
        saturationBar = addBar(root, 100);
        brightnessBar = addBar(root, 100);
        showHsv();

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> pick(Color.HSVToColor(hsv)));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        dialog.setContentView(root);
        return dialog;
    }

    private SeekBar addBar(LinearLayout root, int max) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    hsv[0] = hueBar.getProgress();
                    hsv[1] = saturationBar.getProgress() / 100f;
                    hsv[2] = brightnessBar.getProgress() / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /**
     * Sets the bars and the preview to hsv.
     */
    private void showHsv() {
        hueBar.setProgress(Math.round(hsv[0]));
        saturationBar.setProgress(Math.round(hsv[1] * 100));
        brightnessBar.setProgress(Math.round(hsv[2] * 100));
        preview.setBackgroundColor(Color.HSVToColor(hsv));
    }

    private void pick(int color) {
        if (listener != null) {
            listener.onColorPicked(color);
        }
        dialog.dismiss();
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
