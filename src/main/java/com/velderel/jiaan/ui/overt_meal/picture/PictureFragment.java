/*
 * Lets the user take a fixed set of required photos and up to five optional ones for an order,
 * then submits the required photo list. Both lists are read from the must.json asset into models
 * held on PictureViewModel. Each picker launch carries a request code that onActivityResult maps
 * back to the list: a grid position means that required item, and 101 means the optional strip. A
 * required photo goes to uploadOOS as soon as it is picked. View-model signals reach the UI as
 * Handler messages 201 to 204, which show or hide the progress dialog, toast errors and handle the
 * submit result.
 */
package com.velderel.jiaan.ui.overt_meal.picture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Observable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.picture.PictureChooseAdapter;
import com.velderel.jiaan.adapter.picture.PictureMustAdapter;
import com.velderel.jiaan.databinding.FragmentPictureBinding;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.PictureMustModel;
import com.velderel.jiaan.ui.following.base.ContainerActivity;
import com.velderel.jiaan.ui.following.base.DialogUtil;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.following.base.OnToolBarClickListener;
import com.velderel.jiaan.ui.following.base.ViewOnClickUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

@Route(path = "/picture/Picture")
public class PictureFragment extends BaseFragment<FragmentPictureBinding, PictureViewModel> implements OnToolBarClickListener {

    /**
     * Messages are handled on the Looper of the thread that builds the fragment. Codes are set in
     * initViewObservables: 201 shows the progress dialog, 202 dismisses it, 203 toasts the latest
     * error and 204 handles a finished request.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 202:
                    DialogUtil.dismiss();
                    break;
                case 201:
                    DialogUtil.showViewProgress(getActivity());
                    break;
                case 203:
                    ToastUtils.showShort(viewModel.uc.onError.get());
                    break;
                case 204:
                    // The view model puts exactly one entry in this map. A Set's hashCode is the
                    // sum of its elements' hashes, and an Integer hashes to its own value, so the
                    // result is the key itself. For example, the map {1001: json} gives 1001,
                    // which then looks up the JSON.
                    int tag = viewModel.uc.onComplete.get().keySet().hashCode();
                    onComplete(tag, (String) viewModel.uc.onComplete.get().get(tag));
                    break;
            }
        }
    };

    /**
     * 初始化布局
     *
     * @param inflater           LayoutInfalter
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return layout
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_picture;

    }

    /**
     * 初始化变量id
     *
     * @return 绑定的id
     */
    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * 初始化的参数
     */
    @Override
    public void initParam() {

    }

    /**
     * 业务逻辑
     */
    @Override
    public void initData() {
        // The fragment arguments must hold both "orderId" and "picture". A missing key makes
        // toString throw here or in the submit paths.
        viewModel.orderId.set(getArguments().get("orderId").toString());
        checkPermission();
        ContainerActivity.setOnToolBarClick(this);
        initRecyclerViewMust();
        initRecyclerViewChoose();
        initLinear();
        KLog.i("picture=====" + getArguments().get("picture"));
    }

    private void initLinear() {
        // Request code 101 tells onActivityResult that the result belongs to the optional strip
        // rather than to a required grid position.
        binding.imgChoose.setOnClickListener(v -> MyUtils.pictureMode(true, false, 1, this, 101));
        // initData calls this after initRecyclerViewMust, so this is the listener left on the
        // submit button.
        binding.superSubmin.setOnClickListener(v -> {
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            // The "picture" argument picks the photo scene: "fastPicture" sends "1" and
            // "sloPicture" sends "2". If it holds neither, no request is made.
            if (getArguments().get("picture").toString().contains("fastPicture")) {
                viewModel.loadOrderPhoto("1");
            } else if (getArguments().get("picture").toString().contains("sloPicture")) {
                viewModel.loadOrderPhoto("2");
            }
        });
    }

    /**
     * 绑定观察者
     */
    @Override
    public void initViewObservable() {
        initViewObservables();
    }

    /**
     * view的观察者
     */
    private void initViewObservables() {
        // The view model flips these booleans on every event, because an ObservableBoolean only
        // notifies when its value changes. Each flip therefore reaches the Handler as one message.
        viewModel.uc.onProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(201);
            }
        });

        viewModel.uc.onFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(202);
            }
        });

        viewModel.uc.onError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(203);
            }
        });

        viewModel.uc.onComplete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(204);
            }
        });
    }

    /**
     * Only tag 1001 is handled, the tag loadOrderPhoto gives its submit request. Any other tag is
     * only logged.
     */
    private void onComplete(int tag, String json) {
        KLog.i("tag====" + tag + "======json=====" + json);
        if (tag == 1001) {
            BaseResBean baseResBean = JsonUtils.getArrJson(json, BaseResBean.class);
            // The server's error text is shown whatever errno is. A non-zero errno then leaves the
            // user on this screen.
            ToastUtils.showShort(baseResBean.error);
            if (baseResBean.errno != 0) return;
            Bundle mBundle = new Bundle();
            mBundle.putString("orderId", viewModel.orderId.get());
            // Only the "sloPicture" scene opens the return-settlement page with the order id. Both
            // scenes close the current activity afterwards.
            if (!getArguments().get("picture").toString().contains("fastPicture") && getArguments().get("picture").toString().contains("sloPicture")) {
                IntentUtil.jumpTag(getActivity(), "还车结算", "/overtRevert/OvertRevert", null, "icon_service_homepage", mBundle);
            }
            getActivity().finish();
        }
    }

    /**
     * 创建恒定数据
     */
    @SuppressLint("NewApi")
    private void initRecyclerViewMust() {
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerViewMust.setLayoutManager(layoutManager);
        viewModel.pictureMustAdapter = new PictureMustAdapter(R.layout.item_must);
        viewModel.pictureMustAdapter.setNotDoAnimationCount(1);
        viewModel.pictureMustAdapter.openLoadAnimation();
        binding.recyclerViewMust.setAdapter(viewModel.pictureMustAdapter);
        viewModel.pictureMustModel = MyUtils.readFromAssets(getActivity(), "must.json", PictureMustModel.class);
        // The counter starts at zero taken out of the number of required items in the asset.
        binding.textMustNum.setRightString("0/" + viewModel.pictureMustModel.getTestMust().size());
        binding.superSubmin.setText("提交");
        viewModel.pictureMustAdapter.setNewData(viewModel.pictureMustModel.getTestMust());
        viewModel.pictureMustAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PictureMustModel.TestMustBean testMustBean = (PictureMustModel.TestMustBean) adapter.getData().get(position);
            // Boolean.valueOf is true only for the string "true", ignoring case, so an item whose
            // flag is null or any other text refuses to open the picker.
            if (!Boolean.valueOf(testMustBean.getMustItemIsSelect())) {
                ToastUtils.showShort("当前角度拍摄存在问题，请稍后再试");
                return;
            }
            // The adapter position is the request code, and onActivityResult uses it as the index
            // of the required item to update.
            MyUtils.pictureMode(true, false, 1, this, position);
        });
        binding.superSubmin.setOnClickListener(v -> {
            KLog.i("必拍数量======" + viewModel.pictureMustModel.getTestMust().size() + "=======选拍数量=====" + viewModel.ptchBen.getTestChoose().size());
        });
    }

    /**
     * 创建选填数据
     */
    private void initRecyclerViewChoose() {
        // A single row that scrolls horizontally.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        binding.recyclerViewChoose.setLayoutManager(layoutManager);
        viewModel.pictureChooseAdapter = new PictureChooseAdapter(R.layout.item_must);
        viewModel.pictureChooseAdapter.setNotDoAnimationCount(1);
        viewModel.pictureChooseAdapter.openLoadAnimation();
        binding.recyclerViewChoose.setAdapter(viewModel.pictureChooseAdapter);
        // Only the optional list of this model is used, through ptchBen. The required items still
        // come from pictureMustModel.
        viewModel.ptchBen = MyUtils.readFromAssets(getActivity(), "must.json", PictureMustModel.class);
        viewModel.pictureChooseAdapter.setNewData(viewModel.ptchBen.getTestChoose());
        viewModel.pictureChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The entry is removed from the backing list before the adapter is refreshed, so the
            // counter below shows the new size.
            viewModel.ptchBen.getTestChoose().remove(position);
            viewModel.pictureChooseAdapter.notifyDataSetChanged();
            binding.textChooseNum.setRightString(viewModel.ptchBen.getTestChoose().size() + "/5");
            // At exactly five entries the add button gets MyUtils.listEndView; at any other count
            // it gets listStartVoew. The same check follows each add in onActivityResult.
            if (viewModel.ptchBen.getTestChoose().size() == 5) {
                MyUtils.listEndView(binding.imgChoose);
            } else {
                MyUtils.listStartVoew(binding.imgChoose);
            }

        });
    }

    /**
     * 获取回来的图片
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        data
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Only the first selected file is used, which matches the picker being started for one
            // image.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            KLog.i("resultCode=======" + resultCode + "====requestCode====" + requestCode + "=====path=====" + selectList.get(0).getPath());
            // Uncompressed results are ignored, because every path below is the compressed file.
            if (selectList.get(0).isCompressed()) {
                if (requestCode != 101) {
                    viewModel.uploadOOS(selectList.get(0).getCompressPath(), requestCode);
                    viewModel.pictureMustModel.getTestMust().get(requestCode).setMustItemBackground(selectList.get(0).getCompressPath());
                    viewModel.pictureMustModel.getTestMust().get(requestCode).setMustItemIsPicture(String.valueOf(true));
                    viewModel.pictureMustModel.getTestMust().get(requestCode).setMustItemIsDelete(String.valueOf(false));
                    viewModel.pictureMustAdapter.notifyItemChanged(requestCode);
                    // The flag is stored as text, so an item counts as taken when its picture flag
                    // contains "true".
                    Predicate<PictureMustModel.TestMustBean> n = a -> a.getMustItemIsPicture().contains("true");
                    binding.textMustNum.setRightString(viewModel.pictureMustModel.getTestMust().stream().filter(n).collect(Collectors.toList()).size() + "/" + viewModel.pictureMustModel.getTestMust().size());
                    // Submit is enabled once every required item has a picture, for example 4 of
                    // 4. Nothing on this path disables it again.
                    if (viewModel.pictureMustModel.getTestMust().stream().filter(n).collect(Collectors.toList()).size() == viewModel.pictureMustModel.getTestMust().size()) {
                        binding.superSubmin.setEnabled(true);
                    }
                } else {
                    // Optional photos are only added to the local list here. They are not passed
                    // to uploadOOS or included in the submit request.
                    PictureMustModel.TestChooseBean ptc = new PictureMustModel.TestChooseBean();
                    ptc.setChooseItemBackground(selectList.get(0).getCompressPath());
                    ptc.setChooseItemUrl(selectList.get(0).getCompressPath());
                    ptc.setChooseItemIsDelete(String.valueOf(true));
                    viewModel.ptchBen.getTestChoose().add(ptc);
                    viewModel.pictureChooseAdapter.setNewData(viewModel.ptchBen.getTestChoose());
                    viewModel.pictureChooseAdapter.notifyDataSetChanged();
                    binding.textChooseNum.setRightString(viewModel.ptchBen.getTestChoose().size() + "/5");
                    if (viewModel.ptchBen.getTestChoose().size() == 5) {
                        MyUtils.listEndView(binding.imgChoose);
                    } else {
                        MyUtils.listStartVoew(binding.imgChoose);
                    }
                }
                // Clears the picker's cache directory after each handled compressed result.
                PictureFileUtils.deleteCacheDirFile(getActivity());
            }
        }
    }

    /**
     * 当标题栏的文字点击时候回调
     */
    @Override
    @SuppressLint("NewApi")
    public void onToolBarClick(View v) {
        // The toolbar action checks what the bottom button does not: every required item must be
        // marked as taken before anything is sent.
        Predicate<PictureMustModel.TestMustBean> n = m -> m.getMustItemIsPicture().contains("true");
        if (viewModel.pictureMustModel.getTestMust().stream().filter(n).collect(Collectors.toList()).size() != viewModel.pictureMustModel.getTestMust().size()) {
            ToastUtils.showShort("请拍摄必要照片在进行提交操作！");
            return;
        }
        if (getArguments().get("picture").toString().contains("fastPicture")) {
            viewModel.loadOrderPhoto("1");
        } else if (getArguments().get("picture").toString().contains("sloPicture")) {
            viewModel.loadOrderPhoto("2");
        }
    }

    private void checkPermission() {
        // Runtime permission requests exist only from API 23 (M) on. Older versions grant storage
        // access at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // Request code 1001 here is a permission request and is separate from the HTTP tag
                // 1001 handled in onComplete.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        }
    }
}
