/*
 * A quantity picker with minus and plus buttons around a text field. Every change from the
 * buttons, typing or setters goes through setValue, which clamps to [min, max] and rewrites the
 * field only when its text differs. It also enables each button only while a step in that
 * direction is possible.
 */
package com.renvitec.ui.shopview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renvitec.ui.databinding.LayoutShoppingCountViewBinding;

/**
 * 数量选择：减 / 输入框 / 加，数值限制在 [min, max]，每次加减 step
 */
public class ShopCountView extends FrameLayout {

    private final LayoutShoppingCountViewBinding binding;
    private int min = 1;
    private int max = Integer.MAX_VALUE;
    private int defValue = 1;
    private int step = 1;
    private int value = 1;

    public ShopCountView(Context context) {
        this(context, null);
    }

    public ShopCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutShoppingCountViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Out-of-range results are clamped, so with max 10 and step 3 a press at 9 gives 10.
        binding.ivDel.setOnClickListener(v -> setValue(value - step));
        binding.ivAdd.setOnClickListener(v -> setValue(value + step));
        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field leaves value unchanged until the user types a number.
                if (TextUtils.isEmpty(s)) return;
                try {
                    int input = Integer.parseInt(s.toString());
                    // The check stops the text written by setValue from looping back; typing 15
                    // with max 10 clamps to 10 and replaces the text.
                    if (input != value) setValue(input);
                } catch (NumberFormatException e) {
                    // Text that does not parse as an int, such as a number too large, is replaced
                    // by the current value.
                    setValue(value);
                }
            }
        });
        setValue(value);
    }

    public void setMinMaxDef(int min, int max, int defValue, int step) {
        this.min = min;
        this.max = max;
        this.defValue = defValue;
        this.step = step;
        setValue(defValue);
    }

    public int getCountValue() {
        return value;
    }

    /** 恢复为默认值 */
    public void reset() {
        setValue(defValue);
    }

    private void setValue(int newValue) {
        value = Math.max(min, Math.min(max, newValue));
        String text = String.valueOf(value);
        if (!text.equals(binding.etNumber.getText().toString())) {
            binding.etNumber.setText(text);
            // Keeps the cursor at the end after replacing the text.
            binding.etNumber.setSelection(text.length());
        }
        binding.ivDel.setEnabled(value > min);
        binding.ivAdd.setEnabled(value < max);
    }
}
