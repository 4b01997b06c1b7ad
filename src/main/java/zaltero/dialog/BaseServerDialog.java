/*
 * Shows a dialog for picking or typing a backend server address; subclasses supply the preset
 * addresses, the stored choice and how a new choice is stored. show() builds an AlertDialog whose
 * single-choice list marks the current address, with a text field prefilled with it. A list tap or
 * the confirm button passes an address to choose(), which stores it and, outside release builds,
 * also repoints YYUrl's root address.
 */
package zaltero.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.service.YYUrl;

import java.util.List;

/**
 * 服务器选择弹窗：列出可选服务器（当前的已勾选），也可输入地址；选中即保存
 */
public abstract class BaseServerDialog {

    protected final Activity activity;

    public BaseServerDialog(Activity activity) {
        this.activity = activity;
    }

    protected abstract void setServerUrl(String url);

    protected abstract String getServerUrl();

    protected abstract List<String> defaultServerUrlList();

    /** Stores the choice; a debug build moves the backend addresses there at once. */
    private void choose(String url) {
        setServerUrl(url);
        if (!MyApplication.getApplication().isReleaseVersion()) {
            YYUrl.setRootUrl(url);
        }
    }

    public void show() {
        final List<String> urls = defaultServerUrlList();
        String current = getServerUrl();
        final EditText edit = new EditText(activity);
        edit.setHint("输入服务器地址");
        edit.setText(current);
        new AlertDialog.Builder(activity)
                .setTitle("选择服务器")
                .setSingleChoiceItems(urls.toArray(new String[0]), urls.indexOf(current), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(urls.get(which));
                        dialog.dismiss();
                    }
                })
                .setView(edit)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = edit.getText().toString().trim();
                        // Input that is empty after trimming is ignored, so confirming a blank
                        // field keeps the previous server.
                        if (!url.isEmpty()) {
                            choose(url);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
