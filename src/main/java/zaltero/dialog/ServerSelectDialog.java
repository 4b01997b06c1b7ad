/*
 * Feeds a server-picking dialog its candidate addresses and saves the pick under the "server"
 * preference key, which URL.getSERVER reads as its override outside release builds.
 */
package zaltero.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import zaltero.URL;
import zaltero.store.SP;

/**
 * 可以选择跳转的服务器信息弹窗
 */
public class ServerSelectDialog extends BaseServerDialog {

    public ServerSelectDialog(Activity context) {
        super(context);
    }

    @Override
    protected void setServerUrl(String url) {
        SP.getPublic().put("server", url);
    }

    @Override
    protected String getServerUrl() {
        // Shows the server as URL resolves it, so release builds report the default whatever was
        // saved.
        return URL.getSERVER();
    }

    /** 历史可用的服务器信息列表，根据需求增减，建议为SP或DB中存储 */
    @Override
    protected List<String> defaultServerUrlList() {

        List<String> list = new ArrayList<>();
        list.add("http://203.0.113.1:8080/service/");
        list.add("http://203.0.113.2:8080/service/");
        list.add("http://192.168.1.125:8080/yytsserver-controller/");
        list.add("http://203.0.113.3:8080/service/");
        list.add("http://203.0.113.2:8090/service1/");

        return list;
    }
}
