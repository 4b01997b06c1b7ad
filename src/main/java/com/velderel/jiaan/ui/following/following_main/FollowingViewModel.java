/*
 * Holds genreParam, an observable string that starts as SPKeyGlobal.TAGRENTER, which
 * FollowingFragment reads to pick the renter or owner personal-centre path.
 */
package com.velderel.jiaan.ui.following.following_main;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velderel.jiaan.ui.following.global.SPKeyGlobal;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class FollowingViewModel extends BaseViewModel {

    public ObservableField<String> genreParam = new ObservableField<>(SPKeyGlobal.TAGRENTER);

    public FollowingViewModel(@NonNull Application application) {
        super(application);
    }

}
