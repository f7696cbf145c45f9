/*
 * Form for adding or editing one account of a platform whose name and type id arrive in the
 * Intent. initDatas reads the mode, sets the title and field label, and decides whether the
 * password row shows. The OK button then goes either to weibo(), which checks the fields before
 * weiboAdd() sends user and password, or to otherAdd(), which sends only the user field. Each
 * successful request closes the screen, and failures go to baseError.
 */
package com.synerix.xiaov.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.base.BaseActivity;
import com.synerix.xiaov.bean.AccountBean;
import com.synerix.xiaov.net.HttpUtils;

public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.types)
    TextView types;
    @BindView(R.id.ok)
    TextView ok;


    /**
     * 1 means edit; the default -1 and any other value mean add.
     */
    private int mold = -1;
    private String name;
    private String typeid;

    private AccountBean.DataBean dataBean;


    @Override
    protected void initDatas() {
        super.initDatas();
        setStatusHeight();
        backFinish();
        mold = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        typeid = getIntent().getStringExtra("typeid");


        if (mold == 1) {
            //编缉
            setTitleBackground("修改" + name + "账户", true);
            // Edit mode prefills both fields from the serialized DataBean, so that extra has to be
            // present whenever type is 1.
            dataBean = (AccountBean.DataBean) getIntent().getSerializableExtra("dataBean");
            etUser.setText(dataBean.getApple());
            etPass.setText(dataBean.getPwd());
        } else {
            //新增
            setTitleBackground("添加" + name + "账户", true);
        }

        // Whether the password row shows, and the label text, depend only on name; typeid and the
        // mode play no part.
        if (name.equals("微博")) {
            rlPass.setVisibility(View.VISIBLE);
            userName.setText("账号");
        } else {
            rlPass.setVisibility(View.GONE);
            userName.setText("昵称");
        }

        types.setText(name);
        ok.setOnClickListener(v -> {
            // Edit mode and the add case with typeid "1" both go through weibo(), which needs a
            // password only when its row is visible. Other types need just a non-empty trimmed
            // user field.
            if (mold == 1) {
                //编缉
                weibo();
            } else {
                //新增
                if (typeid.equals("1")) {
                    weibo();
                } else {
                    if (!TextUtils.isEmpty(etUser.getText().toString().trim())) {
                        otherAdd();
                    } else {
                        showToast("请填写用户名或密码");
                    }
                }
            }
        });
    }

    private void weibo() {
        // Both fields are trimmed and must be non-empty before any request is sent; the password
        // only while its row is shown.
        if (!TextUtils.isEmpty(etUser.getText().toString().trim()) && (rlPass.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(etPass.getText().toString().trim()))) {
            weiboAdd();

        } else {
            showToast("请填写用户名或密码");
        }
    }

    private void weiboAdd() {
        // The password is sent even when its row is hidden; in that case it is whatever the field
        // holds, usually empty.
        addDisposable(HttpUtils.weiboAdd(typeid,
                etUser.getText().toString().trim(), etPass.getText().toString().trim()).subscribe(response ->
                finish(), this::baseError));
    }

    private void otherAdd() {
        addDisposable(HttpUtils.otherAdd(typeid, etUser.getText().toString().trim()).subscribe(response -> finish(), this::baseError));
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_add_account;
    }
}
