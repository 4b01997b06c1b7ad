/* Backend stand-in (test scope): login by SMS code, the user profile and identity/credit authorisation (endpoints.md §3.1, §3.6). */
package backend;

import static backend.Store.S;
import static backend.Store.m;

import java.util.List;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register() {
        Backend.route("SENDVERIFYCODE", UserApi::sendCode);
        Backend.route("GETLOGIN", UserApi::login);
        Backend.route("ADDPHONEUSE", r -> {
            Store.User u = r.user();
            u.phoneId = r.s("phoneId");
            return null;
        });
        Backend.route("GETUSERINFO", r -> userContent(r.user()));
        Backend.route("GETRENTERSTATE", r -> renterState(r.user()));
        Backend.route("CHANGEUSERSEXBYUSERID", r -> {
            Store.User u = r.user();
            int sex = r.i("userSex", -1);
            Fail.check(sex >= 0 && sex <= 2, "修改失败");
            u.userSex = sex;
            r.say("修改成功");
            return null;
        });
        Backend.route("UPLOADUSERIMG", r -> {
            Store.User u = r.user();
            u.thumb = served(r.need("SPhoto", "头像地址为空"));
            r.say("头像上传成功");
            return null;
        });
        Backend.route("CHANGEMOBILENEW", UserApi::changeMobile);
        // identity
        Backend.route("MODIFYIDENTITYCARD", r -> {
            Store.User u = r.user();
            String name = r.need("name", "请填写姓名");
            String no = r.need("idCardNo", "请填写身份证号");
            Fail.check(no.matches("\\d{17}[0-9Xx]"), "身份证号格式不正确");
            Fail.check(u.renterState != 1, "您已通过实名认证");
            u.name = name;
            u.idCard = no.toUpperCase();
            u.idCardPhoto = served(r.s("idCardPhoto"));
            u.renterState = 0;
            r.say("身份证信息提交成功，请继续刷脸认证");
            return null;
        });
        Backend.route("GETUSERRENTNUMSBYUSERID", r -> {
            faceGate(r.user());
            return null;
        });
        Backend.route("USERDRIVINGAUTHSTATE", r -> {
            if (r.has("licenseNo")) {
                // Activity_License posts its licence (type jsz/xsz) here as well
                Store.User u = r.user();
                u.licences.put(r.s("type"), m("name", r.s("name"), "licenseNo", r.need("licenseNo", "请填写证件号"),
                        "fileNumber", r.s("fileNumber"), "licensePhoto", served(r.s("licensePhoto"))));
                r.say("提交成功");
                return null;
            }
            faceGate(r.user());
            return null;
        });
        Backend.route("ADDUSERRENTNUMSBYUSERID", r -> {
            Store.User u = r.user();
            faceDay(u);
            u.faceTries++;
            return null;
        });
        Backend.route("COMPLETEUSERIDINFO", r -> {
            Store.User u = r.user();
            Fail.check(u.renterState == 0, u.renterState == 1 ? "您已通过实名认证" : "请先提交身份证信息");
            Fail.check(r.s("userName").equals(u.name) && r.s("idCardNo").equalsIgnoreCase(u.idCard), "身份信息与提交的身份证不一致");
            u.renterState = 1;
            r.say("认证成功");
            return null;
        });
        Backend.route("ALIPAYFUNDAUTHORDERAPPFREEZE", r -> {
            Store.User u = r.user();
            Fail.check(u.cashState == 0, "您已完成芝麻信用授权");
            String no = "A" + S.next();
            // The returned string has no sign or sign_type parameter, which Alipay requires of an
            // app fund-freeze order string, so it cannot start a real authorisation;
            // APPLYCASHBYSESAMECREDIT then grants credit without any answer from Alipay.
            return m("content", "app_id=2021000000000000&method=alipay.fund.auth.order.app.freeze&charset=utf-8&version=1.0"
                    + "&timestamp=" + Store.fmt(S.now(), "yyyy-MM-dd HH:mm:ss")
                    + "&biz_content={\"out_order_no\":\"" + no + "\",\"out_request_no\":\"" + no + "\",\"order_title\":\"免押金用车授权\",\"amount\":\""
                    + String.format("%.2f", S.depositAmount) + "\",\"product_code\":\"PRE_AUTH_ONLINE\"}", "aliStatus", "0");
        });
        Backend.route("APPLYCASHBYSESAMECREDIT", r -> {
            Store.User u = r.user();
            Fail.check(u.depositState != 1, "您已缴纳押金，无需芝麻信用授权");
            Fail.check(u.depositState != -1, "押金提现中，暂不能授权");
            u.cashState = 1;
            u.depositState = 160;
            r.say("芝麻信用授权成功，您已享受免押金用车");
            return null;
        });
        Backend.route("APPLYUNFREEZECREDIT", r -> {
            Store.User u = r.user();
            Fail.check(u.cashState == 1, "您尚未授权芝麻信用");
            Fail.check(S.openOrderOf(u.userId) == null, "您有未完成的订单，暂不能解冻");
            u.cashState = 0;
            if (u.depositState == 160) {
                u.depositState = 0;
            }
            r.say("已申请解冻");
            return null;
        });
    }

    private static Object sendCode(Req r) {
        String mobile = r.s("mobile");
        Fail.check(mobile.matches("1\\d{10}"), "手机号格式不正确");
        Store.Sms s = new Store.Sms();
        s.code = Store.code(6);
        s.time = S.now();
        S.sms.put(mobile, s);
        // The code is only written to the backend log, and no SMS goes out, so a test has to read
        // it from the log even though the reply says it was sent.
        Backend.log("SMS " + mobile + " " + s.code);
        Backend.log(S.smsPrefix + "您的验证码是" + s.code + "，10分钟内有效。");
        r.say("验证码发送成功");
        return null;
    }

    private static Object login(Req r) {
        String mobile = r.s("mobile");
        Fail.check(mobile.matches("1\\d{10}"), "手机号格式不正确");
        Store.Sms s = S.sms.get(mobile);
        Fail.check(s != null, "请先获取验证码");
        Fail.check(S.now() - s.time <= 10 * 60000, "验证码已过期，请重新获取");
        Fail.check(s.code.equals(r.s("code")), "验证码错误");
        S.sms.remove(mobile);
        Store.User u = S.userByMobile(mobile);
        if (u == null) {
            u = new Store.User();
            u.userId = S.next();
            u.mobile = mobile;
            u.createTime = S.now();
            u.inviteCode = Integer.toString(u.userId, 36).toUpperCase() + Store.code(3);
            S.users.add(u);
            WalletApi.giveNewUserCoupons(u);
            S.message(u.userId, "欢迎加入", "注册成功，新人优惠券已放入您的钱包。");
            r.say("注册成功");
        } else {
            r.say("登录成功");
        }
        u.skey = newSkey();
        return userContent(u);
    }

    /** Each bucket address that the app names (http://BUCKET.oss.example/KEY, alone or ";"-joined) as the stand-in's OSS store serves it. */
    static String served(String url) {
        return url.replaceAll("https?://([^./;,]+)\\.oss\\.example/", "http://127.0.0.1:" + Backend.port() + "/service/oss/$1/");
    }

    static String newSkey() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            b.append(Integer.toHexString(Store.RND.nextInt(16)));
        }
        return b.toString();
    }

    /** The UserModel returnContent: skey + user. */
    static Map<String, Object> userContent(Store.User u) {
        int unpaid = 0;
        for (Store.Violation v : S.violations) {
            if (v.userId == u.userId && v.payResult == 0) {
                unpaid++;
            }
        }
        boolean campaign = false;
        for (Map<String, Object> c : S.campaigns) {
            campaign |= ((Number) c.get("atState")).intValue() == 1;
        }
        boolean old = S.now() - u.createTime > 180L * 24 * 3600 * 1000;
        Map<String, Object> user = m("idCard", u.idCard, "name", u.name, "userSex", u.userSex, "level", MemberApi.level(u),
                "userId", u.userId, "mobile", u.mobile, "thumb", u.thumb, "entUser", u.entUser, "userState", u.userState,
                "balance", Store.round2(u.balance), "invited", u.invited, "inviteCode", u.inviteCode, "isHaveViolation", unpaid,
                "isCanDeduct", old ? 1 : 0, "isThereActivity", campaign ? "1" : "0", "role", u.role,
                "fitchewCoin", Store.round2(u.fitchewCoin));
        return m("skey", u.skey, "user", user);
    }

    static Map<String, Object> renterState(Store.User u) {
        // unpaid: the amount to pay (UserCash shows and checks it)
        double amount = u.depositState == 0 ? S.depositAmount : u.depositAmount;
        return m("cashState", u.cashState, "depositAmount", Store.round2(amount), "depositState", u.depositState,
                "depositType", u.depositType, "userState", u.userState, "renterState", u.renterState,
                "withdrawFlag", u.withdrawFlag);
    }

    private static Object changeMobile(Req r) {
        Store.User u = r.user();
        if (r.has("newMobile")) {
            String nm = r.s("newMobile");
            Fail.check(nm.matches("1\\d{10}"), "请输入正确的手机号");
            Fail.check(!nm.equals(u.mobile), "新手机号与原手机号相同");
            Fail.check(S.userByMobile(nm) == null, "该手机号已注册");
            u.mobile = nm;
            r.say("手机号修改成功");
            return null;
        }
        // Account migration: the account of oldMobile moves onto the number logged in now.
        String old = r.need("oldMobile", "请输入原手机号");
        Fail.check(!old.equals(u.mobile), "原手机号与当前手机号相同");
        Store.User from = S.userByMobile(old);
        Fail.check(from != null, "原手机号未注册");
        Fail.check(!from.idCard.isEmpty(), "原账号未实名认证，无法迁移");
        Fail.check(from.name.equals(r.s("name")) && from.idCard.equalsIgnoreCase(r.s("idCardNo")), "身份信息与原账号不一致");
        Fail.check(S.openOrderOf(u.userId) == null && S.openOrderOf(from.userId) == null, "有未完成的订单，暂不能迁移");
        String mobile = u.mobile;
        S.users.remove(u);
        from.mobile = mobile;
        from.skey = "";
        r.say("账号迁移成功，请使用新手机号重新登录");
        return null;
    }

    private static void faceDay(Store.User u) {
        String today = Store.fmt(S.now(), "yyyy-MM-dd");
        if (!today.equals(u.faceDay)) {
            u.faceDay = today;
            u.faceTries = 0;
        }
    }

    private static void faceGate(Store.User u) {
        Fail.check(u.renterState != 1, "您已通过认证");
        Fail.check(u.renterState == 0, "请先提交身份证信息");
        faceDay(u);
        Fail.check(u.faceTries < S.faceTriesPerDay, "今日刷脸次数已用完，请明天再试");
    }

    static List<Map<String, Object>> rowsOf(List<Map<String, Object>> rows, int userId) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object id = row.get("userId");
            if (id instanceof Number && ((Number) id).intValue() == userId) {
                out.add(row);
            }
        }
        return out;
    }
}
