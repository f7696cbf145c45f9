/*
 * A one-field edit screen. It reads the "name" and "hint" extras, pre-fills the field or shows the
 * hint, and keeps the ok button enabled and the clear icon visible only while the text is
 * non-empty. Ok returns the trimmed text as the "name" extra with RESULT_OK.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;

public class EditPersonInfoActivity extends BaseActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.ok)
    Button ok;
    private String name;
    private String hint;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_edit_person_info;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        backFinish();
        name = getIntent().getStringExtra("name");
        hint = getIntent().getStringExtra("hint");
        // The watcher is attached only further down, so this setText does not trigger it, and the
        // initial button state is set here explicitly.
        if (name != null && !name.equals("")) {
            et.setText(name);
            setButtonEnable(true);
        }else {
            et.setHint(hint);
            setButtonEnable(false);
        }
        // Clearing the text fires afterTextChanged, which disables ok and hides this icon.
        del.setOnClickListener(v -> et.setText(""));
        ok.setOnClickListener(v -> {
            // Trimming turns "  ab " into "ab"; text made only of spaces enables ok but returns an
            // empty string.
            setResult(RESULT_OK, new Intent().putExtra("name", et.getText().toString().trim()));
            finish();
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence ss, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence ss, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable ss) {
                if (!TextUtils.isEmpty(ss.toString())) {
                    setButtonEnable(true);
                } else {
                    setButtonEnable(false);
                }
            }
        });
    }

    /**
     * The clear icon's visibility, the button's enabled flag and its background always change
     * together.
     */
    private void setButtonEnable(boolean enable) {
        if (enable) {
            del.setVisibility(View.VISIBLE);
            ok.setEnabled(enable);
            ok.setBackground(context.getResources().getDrawable(R.drawable.button_select));
        } else {
            del.setVisibility(View.GONE);
            ok.setEnabled(enable);
            ok.setBackground(context.getResources().getDrawable(R.drawable.button_unselect));
        }
    }
}
