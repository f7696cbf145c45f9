/*
 * Builds one submission row per account entry: an account picker, a link field, a copywriting
 * field and a grid of chosen pictures, each section shown or hidden by the item's flags. What the
 * user enters is gathered into a CommitTaskBean attached to the item, so the item list, not the
 * views, holds the submission. The account dialog receives list and copyList and hands back a
 * replacement list through setList. The picture picker is opened for a result after index records
 * which row asked, and the delete listener is static, so one assignment serves every instance.
 */
package com.synerix.xiaov.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.bean.CommitTaskBean;
import com.synerix.xiaov.bean.OrderInfoShowBean;
import com.synerix.xiaov.dialog.DialogUtils;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.LogUtils;
import com.synerix.xiaov.utils.ToastUtil;
import com.synerix.xiaov.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交任务列表适配器
 */
public class CommitTaskAdapter extends BaseQuickAdapter<OrderInfoShowBean.AccountBean, BaseViewHolder> {


    /**
     * Starts as the adapter's data list and is replaced by the list the account dialog returns;
     * when it is empty the account picker does nothing.
     */
    List<OrderInfoShowBean.AccountBean> list = new ArrayList<>();

    /**
     * Passed unchanged to the account dialog next to list; only setCopyList replaces it.
     */
    List<OrderInfoShowBean.AccountBean> copyList = new ArrayList<>();

    /**
     * Application context, used for the grid's layout manager and adapter; the picker, dialog and
     * toast take the current activity instead.
     */
    private Context context;

    public Onclick getOnclick() {
        return onclicks;
    }

    public void setOnclick(Onclick onclicks) {
        this.onclicks = onclicks;
    }

    public Onclick onclicks;
    /**
     * Adapter position of the row whose add-picture tap last opened the picker; the picker's
     * result goes back to the activity through forResult, so getIndex is the only link to that
     * row.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static OnDelListener getOnDelListener() {
        return onDelListener;
    }

    public static void setOnDelListener(OnDelListener onDelListener) {
        CommitTaskAdapter.onDelListener = onDelListener;
    }

    /**
     * Static, so the listener set by any caller is used by rows of every CommitTaskAdapter; del
     * calls it unchecked, so it must be set first.
     */
    public static OnDelListener onDelListener;

    public void setCopyList(List<OrderInfoShowBean.AccountBean> copyList) {
        this.copyList = copyList;
    }

    public void setList(List<OrderInfoShowBean.AccountBean> list) {
        this.list = list;
    }

    public List<OrderInfoShowBean.AccountBean> getList() {
        return list;
    }

    public CommitTaskAdapter(int layoutResId, @Nullable List<OrderInfoShowBean.AccountBean> data) {
        super(layoutResId, data);
        this.list = data;
        context = FreshApplication.getInstance().getApplicationContext();
    }

    //图片选择的类型
    private int chooseMode = PictureMimeType.ofImage();

    private int themeId;

    /**
     * Upper limit both for the picker's selection and for the grid's add slots.
     */
    private int maxSelectNum = 8;

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoShowBean.AccountBean item) {

        helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelListener.del(item);
            }
        });

        // The item keeps one bean across binds; a new one is made on its first bind. The watchers
        // and the account callback write into it and attach it to the item.
        CommitTaskBean commitTaskBean = item.getCommitTaskBean() != null ? item.getCommitTaskBean() : new CommitTaskBean();

        chooseMode = PictureMimeType.ofImage();

        // Theme for both the picker and the image preview.
        themeId = R.style.picture_default_style;

        EditText et_link = helper.getView(R.id.et_link);
        EditText et_wenan = helper.getView(R.id.et_wenan);
        // A recycled row drops the watchers of the item it showed before and shows this item's text.
        et_link.removeTextChangedListener((TextWatcher) et_link.getTag());
        et_wenan.removeTextChangedListener((TextWatcher) et_wenan.getTag());
        // Text is set after the old watchers are removed and before the new ones are added, so
        // restoring the bean's values fires no watcher and writes nothing back.
        et_link.setText(commitTaskBean.getResult_url());
        et_wenan.setText(commitTaskBean.getResult_writ());

        // The watcher is kept in the view's tag so the next bind of this recycled view can find
        // and remove it.
        et_link.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is stored, and a blank field stores null rather than an empty
                // string: "  " clears result_url, while " abc " stores "abc".
                if (TextUtils.isEmpty(et_link.getText().toString().trim())) {
                    commitTaskBean.setResult_url(null);
                    item.setCommitTaskBean(commitTaskBean);
                } else {
                    commitTaskBean.setResult_url(et_link.getText().toString().trim());
                    item.setCommitTaskBean(commitTaskBean);

                }
                LogUtils.e("commitTaskBean=" + commitTaskBean.toString());
            }
        });
        et_link.addTextChangedListener((TextWatcher) et_link.getTag());

        et_wenan.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule for the copywriting: blank becomes null, other text is stored trimmed.
                if (TextUtils.isEmpty(et_wenan.getText().toString().trim())) {
                    commitTaskBean.setResult_writ(null);
                    item.setCommitTaskBean(commitTaskBean);
                } else {
                    commitTaskBean.setResult_writ(et_wenan.getText().toString().trim());
                    item.setCommitTaskBean(commitTaskBean);

                }
                LogUtils.e("commitTaskBean=" + commitTaskBean.toString());
            }
        });
        et_wenan.addTextChangedListener((TextWatcher) et_wenan.getTag());

        // The item owns this list: the picker gets it as its preselection and the grid shows and
        // previews it, so it must not be null, since its size is read below.
        List<LocalMedia> selectList = item.getSelectList();

        // Each section is shown only when its flag equals 1; any other value hides it with GONE.
        if (item.getPic() == 1) {
            helper.getView(R.id.show_pic).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.show_pic).setVisibility(View.GONE);
        }
        if (item.getUrl() == 1) {
            helper.getView(R.id.task_link).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.task_link).setVisibility(View.GONE);
        }
        if (item.getWrit() == 1) {
            helper.getView(R.id.ccopywriting).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ccopywriting).setVisibility(View.GONE);
        }
        //弹出选择的对话框
        TextView choose_account = helper.getView(R.id.choose_account);
        helper.getView(R.id.choose_account).setOnClickListener(v -> {
            if (list.size() == 0) {

            } else {
                LogUtils.e("字符串：" + choose_account.getText().toString().trim());
                LogUtils.e("集合：" + copyList.toString());
                LogUtils.e("集合大小：" + copyList.size());
                // The dialog's callback is one shared slot, reset on each tap, so it writes into
                // the bean and label of the row tapped last. Inside the lambda its own list
                // parameter shadows the field, while this.list still means the adapter's field.
                DialogUtils.setOnClickListeners(
                        (list, str, accountId) -> {
                            commitTaskBean.setAccount(str);
                            commitTaskBean.setAccount_id(accountId);
                            commitTaskBean.setResult_pic(commitTaskBean.getResult_pic());
                            item.setCommitTaskBean(commitTaskBean);
                            // The returned list is copied into a new ArrayList before setList, so
                            // later changes to the dialog's list do not reach this adapter's list.
                            List<OrderInfoShowBean.AccountBean> lists = new ArrayList();
                            lists.addAll(list);
                            LogUtils.e("commitTaskBean=" + item.getCommitTaskBean());
                            setList(lists);
                            LogUtils.e("集合wwwww：" + this.list.size());
                            LogUtils.e("集合大小xx：" + copyList.size());
                            choose_account.setText(str);
                        }
                );
                // A label still showing the placeholder means no account was chosen, so the dialog
                // opens without a current choice; otherwise the shown account is passed as the
                // current one.
                if (choose_account.getText().toString().trim().equals("请选择账号")) {
                    DialogUtils.chooseAccount(ActivityCollector.currActivity(), list, true, copyList);
                } else {
                    DialogUtils.chooseAccount(ActivityCollector.currActivity(), list, false, copyList, choose_account.getText().toString().trim());
                }

            }
        });


        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new four-column grid and grid adapter are made on every bind, and the grid shares
        // selectList with the item.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 4, 1, false));
        GridImageAdapter mAdapter = new GridImageAdapter(context, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                // An account must be chosen first; a null or empty account shows a toast and the
                // picker does not open.
                if (commitTaskBean.getAccount() == null || commitTaskBean.getAccount().equals("")) {
                    ToastUtil.showToast(ActivityCollector.currActivity(), "请选择账号");
                    return;
                }
                index = helper.getAdapterPosition();
                PictureSelector.create(ActivityCollector.currActivity())
                        .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)//主题样式设置 PictureSelectorTheme/PictureSelectExternalOrientation
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or  PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)//裁剪
                        .compress(false) // 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            // Taps are ignored while nothing has been picked; the tapped position indexes straight
            // into selectList.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                // Values other than 1, 2 and 3 open no preview.
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(ActivityCollector.currActivity()).themeStyle(themeId).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(ActivityCollector.currActivity()).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(ActivityCollector.currActivity()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
        if (selectList.size() == 0) {

        } else {
            // Paths are joined with commas and no trailing one, so paths a, b and c give "a,b,c".
            String str = "";
            for (int i = 0; i < selectList.size(); i++) {

                if (i == selectList.size() - 1) {
                    str += selectList.get(i).getPath();
                } else {
                    str += selectList.get(i).getPath() + ",";
                }

            }
            LogUtils.e("str=" + str);
            LogUtils.e("commitTaskBean=" + commitTaskBean.toString());
            // The picked paths stand in until the upload stores the keys; a later bind keeps those.
            if (TextUtils.isEmpty(commitTaskBean.getResult_pic())) commitTaskBean.setResult_pic(str);
            // When the item already holds a bean, commitTaskBean is that same object, so its
            // account fields keep their values and the link and copywriting are refreshed from the
            // edit fields. A bean made in this bind is not attached to the item here; only a
            // watcher or the account callback attaches it.
            if (item.getCommitTaskBean() != null) {
                commitTaskBean.setAccount_id(item.getCommitTaskBean().getAccount_id());
                commitTaskBean.setAccount(item.getCommitTaskBean().getAccount());
                commitTaskBean.setResult_url(et_link.getText().toString().trim());
                commitTaskBean.setResult_writ(et_wenan.getText().toString().trim());
            }
        }
    }

    public
    interface Onclick {
        void click(int position);
    }

    public
    interface OnDelListener {
        void del(OrderInfoShowBean.AccountBean accountBean);
    }
}
