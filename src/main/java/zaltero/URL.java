/*
 * Holds the server base addresses and builds the login endpoint from the active base. getSERVER
 * uses SERVER in release builds, and otherwise the "server" entry in public preferences unless it
 * is empty.
 */
package zaltero;

import com.velderel.jiaan.application.MyApplication;

import zaltero.store.SP;

public class URL {

    public static final String https = "https";
    public static final String TITLE = "service";
    public static final String SERVER = "http://203.0.113.1:8080/" + TITLE + "/";
    public static final String SERVER_BACKUP1 = "http://203.0.113.2:8080/" + TITLE + "/";
    public static final String SERVER_BACKUP2 = "http://192.168.1.125:8080/yytsserver-controller/";
    public static final String SERVER_BACKUP3 = "http://203.0.113.3:8080/" + TITLE + "/";
    public static final String SERVER_BACKUP4 = "http://203.0.113.2:8090/" + TITLE + "1/";
    public static final String TEST = "http://203.0.113.4:5555/api-fuelOil/";

    /** Release builds always use the default server; other builds may use the one stored in preferences. */
    public static String getSERVER() {

        if(MyApplication.getApplication().isReleaseVersion()){
            return SERVER;
        }else{
            if(SP.getPublic().getString("server").isEmpty()){
                return SERVER;
            }else{
                return SP.getPublic().getString("server");
            }
        }

    }

    /**
     * Computed once at class initialization, so a server saved to preferences afterwards does not
     * change this value; a slash is added only when the base lacks a trailing one.
     */
    public static final String login = getSERVER() + (getSERVER().endsWith("/") ? "" : "/") + "append/common/login";

}
