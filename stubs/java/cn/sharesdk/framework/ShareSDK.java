/* Stand-in for Mob ShareSDK (not served here): looks up a platform by its NAME. */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /** The platform with this name, or null for a platform this app does not carry. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
