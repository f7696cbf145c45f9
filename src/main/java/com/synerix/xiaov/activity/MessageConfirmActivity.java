/*
 * Shows real-name identity details for the user to confirm or re-upload, in a mode chosen by the
 * "type" intent extra. With type 1 the fields are filled from an InformationBean passed in the
 * intent, and ok submits them through HttpUtils.confrim, then closes this screen and AuthActivity.
 * With type 2 the saved authentication info is fetched and shown read-only; status 3 also shows
 * the server's reason and relabels ok as re-upload. For any type other than 1, ok opens
 * AuthActivity.
 */
package com.synerix.xiaov.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.InformationBean;
import com.synerix.xiaov.net.HttpUtils;

/**
 * @explain 实名认证确认信息
 */
public class MessageConfirmActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_birth)
    EditText etBirth;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.oks)
    RelativeLayout oks;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.error_message)
    TextView errorMessage;
    private InformationBean informationBean;
    private String backimg, cardimg;
    /**
     * Mode from the intent: 1 confirms details passed in, 2 shows details fetched from the server;
     * it decides both what initDatas fills and what ok does.
     */
    private int type = 0;
    /**
     * Authentication status from authInfo; stays -1 until that response arrives.
     */
    private int status = -1;

    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        setTitleBackground("确认信息", true);
        backFinish();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // Type 1 needs the informationBean extra, whose getters fill the four editable fields.
            informationBean = (InformationBean) getIntent().getSerializableExtra("informationBean");
            backimg = getIntent().getStringExtra("backimg");
            cardimg = getIntent().getStringExtra("cardimg");
            etName.setText(informationBean.getName());
            etSex.setText(informationBean.getSex());
            etBirth.setText(informationBean.getBirth());
            etCard.setText(informationBean.getNum());
        }
        if (type == 2) {
            getAuthInfo();
        }

        ok.setOnClickListener(view -> {
            if (type == 1) {
                // All four fields must be non-blank after trimming, yet only the name and card
                // number are sent, together with the two image strings from the intent.
                if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etSex.getText().toString().trim())
                        || TextUtils.isEmpty(etBirth.getText().toString().trim()) || TextUtils.isEmpty(etCard.getText().toString().trim())) {
                    showToast("请输入相关信息");
                } else {
                    addDisposable(HttpUtils.confrim(etName.getText().toString().trim(), etCard.getText().toString().trim(), cardimg, backimg).subscribe(bean -> {
                        finish();
                        // Depends on AuthActivity's static authActivity reference being set, so
                        // that the authentication screen beneath also closes.
                        AuthActivity.authActivity.finish();
                    }, e -> {
                        baseError(e);
                    }));
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(context, AuthActivity.class);
                startActivity(intent);
            }
        });

    }

    private void getAuthInfo() {
        addDisposable(HttpUtils.authInfo().subscribe(bean -> {
            etName.setText(bean.getRealname());
            etCard.setText(bean.getCardnum());
            // The name and number from the server are made non-focusable so they cannot be edited.
            etName.setFocusable(false);
            etCard.setFocusable(false);
            status = bean.getStatus();
            // Status 3 shows the server's reason through show and makes ok a clickable re-upload
            // button; any other status hides oks.
            if (status == 3) {
                show(bean.getLose());
                oks.setVisibility(View.VISIBLE);
                ok.setClickable(true);
                ok.setBackground(getResources().getDrawable(R.drawable.button_select));
                ok.setText("重新上传");
            } else {
                oks.setVisibility(View.GONE);
            }
        }, this::baseError));
    }

    private void show(String lose) {
        img.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(lose);
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_message_confrim;
    }
}
