package com.velderel.jiaan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kongzue.dialog.v2.CustomDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;

import org.litepal.LitePal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Helpers shared by the screens: showing and hiding views, opening screens, preferences (the
 * default SharedPreferences), number and text formats, and a few device calls.
 */
public class MyUtils {

    /**
     * Request code of startActivityForResult. Activity_Charging waits for it (REQUEST_CODE_HCWD)
     * when the return station screen answers.
     */
    public static final int REQUEST_CODE = 0xec;

    /* 显示 / 隐藏 ---------------------------------------------------------------------------- */

    /** Shows the view. */
    public static void start(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view, without keeping its space. */
    public static void end(View view) {
        view.setVisibility(View.GONE);
    }

    public static void listStartVoew(View... views) {
        for (View v : views) {
            start(v);
        }
    }

    public static void listEndView(View... views) {
        for (View v : views) {
            end(v);
        }
    }

    /* 跳转 ------------------------------------------------------------------------------------ */

    public static void startActivity(Class<?> cls, Context context) {
        startActivity(cls, null, context);
    }

    public static void startActivity(Class<?> cls, Bundle bundle, Context context) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens cls with the bundle as extras; the answer comes back under REQUEST_CODE. */
    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Answers RESULT_OK with the bundle as extras and closes the activity. */
    public static void backWithData(Bundle bundle, Activity activity) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /** Without a logged-in user the login screen opens; otherwise nothing happens. */
    public static void targetSkip(Activity activity) {
        if (LitePal.findFirst(LiteUser.class) == null) {
            startActivity(Activity_Login.class, activity);
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the picture selector for an image from the camera (or the gallery), compressed, and
     * cropped when crop is true. The result comes to the fragment's onActivityResult.
     */
    public static void pictureMode(boolean camera, boolean crop, int maxNum, Fragment fragment, int requestCode) {
        PictureSelector selector = PictureSelector.create(fragment);
        PictureSelectionModel model = camera
                ? selector.openCamera(PictureMimeType.ofImage())
                : selector.openGallery(PictureMimeType.ofImage());
        model.maxSelectNum(maxNum).enableCrop(crop).compress(true).forResult(requestCode);
    }

    /* 存储 ------------------------------------------------------------------------------------ */

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void removePrefString(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Every reply of the HTTP model passes here: errno 9999 (skey invalid) deletes the local user,
     * so the app is logged out. A body that is not the JSON envelope is left alone.
     */
    public static void deleteUser(String json) {
        BaseResBean bean;
        try {
            bean = new Gson().fromJson(json, BaseResBean.class);
        } catch (JsonParseException e) {
            return;
        }
        if (bean != null && bean.errno == 9999) {
            LitePal.deleteAll(LiteUser.class);
        }
    }

    /** The JSON file in assets read into cls. */
    public static <T> T readFromAssets(Context context, String fileName, Class<T> cls) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return new Gson().fromJson(out.toString("UTF-8"), cls);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + fileName, e);
        }
    }

    /* 格式 ------------------------------------------------------------------------------------ */

    /** An amount with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatPriceLong(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** An amount rounded to two decimals. */
    public static Double formatPriceLong(Double price) {
        return Double.valueOf(formatPriceLong(price.doubleValue()));
    }

    /** The number text rounded to scale decimals, e.g. setSca("1.005", 2) gives "1.01". */
    public static String setSca(String number, int scale) {
        return new BigDecimal(number).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A distance in km as text: under 1 km in metres ("850m"), else in km ("1.2km"). */
    public static String km2m(String km) {
        double d;
        try {
            d = Double.parseDouble(String.valueOf(km));
        } catch (NumberFormatException e) {
            return km;
        }
        if (d < 1) {
            return Math.round(d * 1000) + "m";
        }
        return setSca(String.valueOf(d), 1) + "km";
    }

    public static int getInt(float value) {
        return Math.round(value);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** count random digits. */
    public static String getRand(int count) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** 手机号: 11 digits starting with 1[3-9]. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 身份证号: 15 digits, or 17 digits and a check character that matches them. */
    public static boolean verForm(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == checks.charAt(sum % 11);
    }

    /** full with the part in it coloured (colour resource) and sized (px). */
    public static SpannableString setStringColor(Context context, String part, String full, int colorRes, int size) {
        SpannableString ss = new SpannableString(full);
        int start = TextUtils.isEmpty(part) ? -1 : full.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /* 界面 ------------------------------------------------------------------------------------ */

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** The mipmap or drawable of this name, 0 if there is none. */
    public static int getResId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : res.getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Lays the dialog's window across the full width at the bottom of the screen. */
    public static void dialogWindowManager(CustomDialog customDialog) {
        Window window = customDialog.getAlertDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Starts the animation resource on the view at an even pace and returns it. */
    public static Animation setAnimation(Context context, int animRes, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
        return animation;
    }

    /** Plays the raw sound once on a new player, released when done; a player given is stopped first. */
    public static void openRawMusicS(MediaPlayer mediaPlayer, Context context, int rawRes) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /* 定位 ------------------------------------------------------------------------------------ */

    /** High accuracy, every 2 s. */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        return option;
    }

    /**
     * Makes the client if there is none and gives it the option (getDefaultOption() if null);
     * start starts locating at once.
     */
    public static AMapLocationClient initLocationOption(Context context, AMapLocationClientOption option,
                                                       AMapLocationClient client, boolean start) {
        if (client == null) {
            client = new AMapLocationClient(context);
        }
        client.setLocationOption(option != null ? option : getDefaultOption());
        if (start) {
            client.startLocation();
        }
        return client;
    }
}
