/*
 * Builds a dialog of round colour swatches laid out in rows, plus a seek bar that sets the text
 * size. newInstance packs every setting into the fragment arguments, which the framework restores
 * when it re-creates the fragment. onCreateDialog reads those settings back to build the rows.
 * Every swatch tap goes through one shared wrapper that forwards the colour and then dismisses the
 * dialog. Size changes go straight to the hosting activity each time the bar moves.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.crimefourclub.serchatguide.R;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Interface.Color_Sel;

/**
 * Colour grid plus a text-size bar. A tapped colour goes to the listener and closes the dialog;
 * the size bar reports to the opening activity, which must implement Color_Sel.
 */
public class ColorPickerDialog extends DialogFragment {

    // Swatch size argument: 1 large, anything else small.
    private static final int SIZE_LARGE = 1;

    // Text sizes offered by the size bar, in sp.
    private static final int MIN_TEXT_SIZE = 10;
    private static final int MAX_TEXT_SIZE = 60;
    private static final int START_TEXT_SIZE = 20;

    private static final String KEY_TITLE_ID = "title_id";
    private static final String KEY_COLORS = "colors";
    private static final String KEY_SELECTED_COLOR = "selected_color";
    private static final String KEY_COLUMNS = "columns";
    private static final String KEY_SIZE = "size";
    private static final String KEY_BACKWARDS_ORDER = "backwards_order";

    private ColorPickerSwatch.OnColorSelectedListener mListener;

    public static ColorPickerDialog newInstance(int titleResId, int[] colors, int selectedColor,
                                                int columns, int size, boolean backwardsOrder) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE_ID, titleResId);
        args.putIntArray(KEY_COLORS, colors);
        args.putInt(KEY_SELECTED_COLOR, selectedColor);
        args.putInt(KEY_COLUMNS, columns);
        args.putInt(KEY_SIZE, size);
        args.putBoolean(KEY_BACKWARDS_ORDER, backwardsOrder);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnColorSelectedListener(ColorPickerSwatch.OnColorSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int[] colors = args.getIntArray(KEY_COLORS);
        int selectedColor = args.getInt(KEY_SELECTED_COLOR);
        int columns = args.getInt(KEY_COLUMNS);
        boolean backwardsOrder = args.getBoolean(KEY_BACKWARDS_ORDER);

        View view = getActivity().getLayoutInflater().inflate(R.layout.wish_color_picker, null);
        LinearLayout colorRows = view.findViewById(R.id.color_rows);

        float density = getResources().getDisplayMetrics().density;
        // Swatch side is 64 dp or 40 dp converted to pixels, and the margin is 4 dp; at density 2
        // that is 128 or 80 px with 8 px margins.
        int swatchSize = (int) ((args.getInt(KEY_SIZE) == SIZE_LARGE ? 64 : 40) * density);
        int margin = (int) (4 * density);

        ColorPickerSwatch.OnColorSelectedListener swatchListener = new ColorPickerSwatch.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // The listener is not kept across a re-created dialog, so it may be missing then.
                if (mListener != null) {
                    mListener.onColorSelected(color);
                }
                // Dismiss runs whether or not a listener is set, so a tap always closes the
                // dialog.
                dismiss();
            }
        };

        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            // A new horizontal row starts at every multiple of columns, so 10 colours in 4 columns
            // give rows of 4, 4 and 2; columns must be at least 1, since i % 0 throws.
            if (i % columns == 0) {
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                colorRows.addView(row);
            }
            // In backwards order position i takes colors[length - 1 - i], so the first swatch
            // shows the last colour. A swatch is marked when its int equals selectedColor, so a
            // colour that appears twice in the array is marked twice.
            int color = backwardsOrder ? colors[colors.length - 1 - i] : colors[i];
            ColorPickerSwatch swatch = new ColorPickerSwatch(getActivity(), color, color == selectedColor, swatchListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }

        SeekBar sizeSeek = view.findViewById(R.id.size_seek);
        // Progress is an offset from MIN_TEXT_SIZE: the max is 60 - 10 = 50, the start is 20 - 10
        // = 10, and progress 30 reports 40 sp.
        sizeSeek.setMax(MAX_TEXT_SIZE - MIN_TEXT_SIZE);
        sizeSeek.setProgress(START_TEXT_SIZE - MIN_TEXT_SIZE);
        // The listener is attached after the start progress is set, so building the dialog reports
        // no size. After that, every change is reported, whether it comes from a drag or from
        // setProgress, because fromUser is not checked.
        sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((Color_Sel) getActivity()).selcol(progress + MIN_TEXT_SIZE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The stored title is a string resource id, so it goes through setTitle(int).
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt(KEY_TITLE_ID))
                .setView(view)
                .create();
    }
}
