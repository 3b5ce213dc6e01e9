package com.evnorix.orange.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.orange.MyApp;
import com.evnorix.orange.bean.MessageEvent;
import com.evnorix.orange.ui.common.CommonWebA;
import com.evnorix.orange.ui.login.LoginA;
import com.evnorix.orange.ui.page01.InformationWebA;
import com.evnorix.orange.ui.page01.audio.AudioDetailA;
import com.evnorix.orange.ui.page01.lesson.SubscriberVideoDetailA;
import com.evnorix.orange.ui.page01.live.LiveDetailA;
import com.evnorix.orange.ui.page01.star.StarDetailA;
import com.evnorix.orange.ui.page01.video.VideoDetailA;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具类：尺寸、键盘、手机号、版本、下载安装、登录失效、课程/Banner 跳转等
 */
public class WUtils {

    /** 省市区数据，assets 下的文件名 */
    private static final String ADDRESS_FILE = "address.json";

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private WUtils() {
    }

    //  <editor-fold desc="尺寸">

    /** 屏幕宽度(px) */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** 纵向列表 */
    public static RecyclerView.LayoutManager verManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
    //  </editor-fold>

    //  <editor-fold desc="键盘">
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText) {
        if (editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
    //  </editor-fold>

    //  <editor-fold desc="文本">
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 138****1234：保留前 3 位和后 4 位 */
    public static String getMaskMobile(String mobile) {
        if (mobile == null) return "";
        if (mobile.length() < 7) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static String getRandomStr(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /** 32 位，不带横线 */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 字节数转 B/KB/MB/GB */
    public static String formatFileSize(double size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return df.format(size) + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024 * 1024)) + "MB";
        }
        return df.format(size / (1024 * 1024 * 1024)) + "GB";
    }
    //  </editor-fold>

    //  <editor-fold desc="版本、下载、安装">

    /** versionName，如 1.0.2；取不到时为 "0" (调用方去掉点后 toInt) */
    public static String getAppVersionName() {
        Context context = MyApp.Companion.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e.toString());
        }
        return "0";
    }

    /** 目录不存在则创建 */
    public static void checkLocalFilePath(String dir) {
        if (TextUtils.isEmpty(dir)) return;
        File file = new File(dir);
        if (!file.exists() && !file.mkdirs()) {
            LogUtil.e("创建目录失败：" + dir);
        }
    }

    /** 没有存储权限时交给浏览器下载 */
    public static void downloadForWebView(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("没有可打开下载地址的应用：" + e);
        }
    }

    /** 安装下载好的 apk；7.0 以上通过 FileProvider(包名.fileprovider) 授权 */
    public static void installApk(Activity activity, String path) {
        File apk = new File(path);
        if (!apk.exists()) {
            LogUtil.e("安装包不存在：" + path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
    //  </editor-fold>

    /** 拨打 TextView 上显示的号码(打开拨号盘) */
    public static void call(Activity activity, TextView textView) {
        String tel = textView.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(tel)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        activity.startActivity(intent);
    }

    /**
     * 退出登录/登录失效：清除 Token 与用户信息，通知各页面，打开登录页。
     * context 可为 null(网络层的静态 context)，此时用 Application；总在主线程执行。
     */
    public static void exitToLogin(Context context) {
        final Context ctx = context != null ? context : MyApp.Companion.getContext();
        Runnable exit = () -> {
            SpUtil.getInstance().deleteData("Token");
            SpUtil.getInstance().deleteData("UserInfo");
            // MainActivity / BuyFG 监听字符串事件，播放相关页面监听 MessageEvent
            EventBus.getDefault().post("EB_ExitLogin");
            EventBus.getDefault().post(new MessageEvent("EB_ExitLogin", "", 1));
            LoginA.Companion.enterThis(ctx, "", 0);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            exit.run();
        } else {
            new Handler(Looper.getMainLooper()).post(exit);
        }
    }

    /** 读取 assets 中的省市区 JSON(AddressBean 格式)；读取失败返回 "" */
    public static String getAddressFromAssets(Context context) {
        try (InputStream in = context.getAssets().open(ADDRESS_FILE);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("读取省市区数据失败：" + e);
            return "";
        }
    }

    //  <editor-fold desc="跳转">

    /**
     * 课程详情跳转。
     * type：1 免费课 / 2 精品课 / 3 订阅课；lesson_type：1 音频课 / 2 视频课。
     * 订阅的视频课进 SubscriberVideoDetailA，其余音频课进 AudioDetailA、视频课进 VideoDetailA。
     */
    public static void judgeLessonType(Activity activity, String id, String type, String lesson_type) {
        if (activity == null || TextUtils.isEmpty(id)) return;
        if ("1".equals(lesson_type)) {
            AudioDetailA.Companion.enterThis(activity, id);
        } else if ("3".equals(type)) {
            SubscriberVideoDetailA.Companion.enterThis(activity, id);
        } else {
            VideoDetailA.Companion.enterThis(activity, id);
        }
    }

    /**
     * Banner 跳转。redirect_type：
     * 1 网页(redirect_url)，2 视频课，3 音频课，4 直播，5 资讯，6 专家(以上为 redirect_id)；
     * 其他类型有 redirect_url 时按网页打开。
     */
    public static void judgeBannerJump(Activity activity, String redirect_type, String redirect_id, String redirect_url) {
        if (activity == null || redirect_type == null) return;
        boolean hasId = !TextUtils.isEmpty(redirect_id);
        switch (redirect_type) {
            case "2":
                if (hasId) VideoDetailA.Companion.enterThis(activity, redirect_id);
                break;
            case "3":
                if (hasId) AudioDetailA.Companion.enterThis(activity, redirect_id);
                break;
            case "4":
                if (hasId) LiveDetailA.Companion.enterThis(activity, redirect_id);
                break;
            case "5":
                if (hasId) InformationWebA.Companion.enterThis(activity, redirect_id);
                break;
            case "6":
                if (hasId) StarDetailA.Companion.enterThis(activity, redirect_id);
                break;
            default:
                if (!TextUtils.isEmpty(redirect_url)) {
                    CommonWebA.Companion.enterThis(activity, 1, "详情", "", redirect_url);
                }
                break;
        }
    }
    //  </editor-fold>
}
