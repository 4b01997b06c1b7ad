/*
 * Holds the photo step's state for PictureFragment: the two adapters, the two models read from
 * must.json and the order id. It turns upload and submit actions into HTTP calls, and their
 * results come back through the listener methods below. Each callback reports to the fragment by
 * changing a field of uc. Booleans are flipped and onComplete gets a fresh map, so every event is
 * a change and fires the fragment's callbacks.
 */
package com.velderel.jiaan.ui.overt_meal.picture;

import android.annotation.SuppressLint;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velderel.jiaan.adapter.picture.PictureChooseAdapter;
import com.velderel.jiaan.adapter.picture.PictureMustAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PictureMustModel;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.http.MyHttpListenter;
import com.velderel.jiaan.ui.following.http.OnHttpListenter;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;

import org.litepal.LitePal;

public class PictureViewModel extends BaseViewModel implements MyHttpListenter, OnHttpListenter {
    public PictureChooseAdapter pictureChooseAdapter;
    public PictureMustAdapter pictureMustAdapter;
    public ObservableField<String> orderId = new ObservableField<>();
    public PictureMustModel pictureMustModel;
    public PictureMustModel ptchBen;
    /**
     * Kept as a field because the forEach lambda in loadOrderPhoto cannot reassign a local
     * variable.
     */
    private String photo = "";

    public UIChangObservable uc = new UIChangObservable();

    /**
     * The fragment listens to onProgress, onFinish, onError and onComplete.
     */
    public class UIChangObservable {
        ObservableBoolean onProgress = new ObservableBoolean(false);
        ObservableBoolean onPictureClick = new ObservableBoolean(false);
        ObservableField<String> onError = new ObservableField<>();
        ObservableBoolean onFinish = new ObservableBoolean(false);
        ObservableField<Map<Integer, Object>> onOcrComplete = new ObservableField<>();
        ObservableField<Map<Integer, Object>> onComplete = new ObservableField<>();
    }

    public BindingCommand onPictureClick = new BindingCommand<>(() -> {
        uc.onPictureClick.set(!uc.onPictureClick.get());
    });

    public PictureViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 上传图片图片
     *
     * @param path 路径
     * @param tag  标记
     */
    public void uploadOOS(String path, int tag) {
        // Flipping onProgress makes the fragment show the progress dialog. The tag is the required
        // item's index, passed on to the upload call.
        uc.onProgress.set(!uc.onProgress.get());
        MyApplication.getHttpModel().upMyloadOOS(tag, path, this);
    }

    /**
     * 订单所需的图片
     */
    @SuppressLint("NewApi")
    public void loadOrderPhoto(String photoScene) {
        // Without a required list there is nothing to submit, so no request is sent.
        if (pictureMustModel.getTestMust() == null) return;
        photo = "";
        pictureMustModel.getTestMust().forEach(n -> {
            photo = photo + n.getMustItemUrl() + ";";
        });
        Map<String, String> params = new HashMap<>();
        params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        params.put("orderId", orderId.get());
        params.put("photoScene", photoScene);
        params.put("photo", photo.isEmpty() ? photo : photo.substring(0, photo.length() - 1));
        // Tag 1001 is what PictureFragment.onComplete checks before it reads the result as a
        // BaseResBean.
        MyApplication.getHttpModel().getData(1001, ModelImpl.Method_POST, YYUrl.UPLOADORDERPHOTO, params, this);
    }

    @Override
    public void onOcrError(int tag, String error) {
        uc.onFinish.set(!uc.onFinish.get());
        uc.onError.set(error);
    }

    @Override
    public void onOcrComplete(int tag, String json) {
        KLog.i("onOcrComplete=====" + tag + "=====json====" + json);
        // The tag is used as an index into the required list, storing the returned text as that
        // item's URL for the next loadOrderPhoto call.
        pictureMustModel.getTestMust().get(tag).setMustItemUrl(json);
        uc.onFinish.set(!uc.onFinish.get());
    }

    @Override
    public void onError(int tag, String error) {
        uc.onFinish.set(!uc.onFinish.get());
        uc.onError.set(error);
    }

    @Override
    public void onComplete(int tag, String json) {
        // A new map on every call is a new reference, so the ObservableField change fires even
        // when the same tag and JSON come back twice.
        Map<Integer, Object> map = new HashMap<>();
        map.put(tag, json);
        uc.onComplete.set(map);
    }

    @Override
    public void onProgress(int tag, String msg) {
        uc.onProgress.set(!uc.onProgress.get());
    }

    @Override
    public void onFinish(int tag, String msg) {
        uc.onFinish.set(!uc.onFinish.get());
    }
}
