/*
 * Routes requests from page script to one of two keyboard managers. exec takes the manager name
 * from "act1" and the operation from "act2" of requestCode, and takes arg1 to arg3 from arg. It
 * then calls the matching method on the CWebManager or the CwebPopPwdInputManager, both built in
 * the constructor over the same context and WebView. An unknown action, an unknown manager name,
 * or an operation the pop-up manager lacks returns a single-space string. getRandom is answered
 * locally, and destroyAllKb clears the keyboards held by both managers.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class JsandAndroidTools {
    private CWebManager webManager;
    CwebPopPwdInputManager popPwdManager;
    /**
     * Both managers are bound to the same WebView, so calls aimed at either kind of keyboard act
     * on the same page.
     */
    public JsandAndroidTools(Context context,WebView webView) {
        this.webManager = new CWebManager(context,webView);
        this.popPwdManager = new CwebPopPwdInputManager(context,webView);
    }
    /**
     * Returns whatever the chosen manager method returns, boxed as Object, or " " when no branch
     * returns. Because action and managertype are compared by exact string match, a misspelled
     * name silently falls through to the " " result instead of failing.
     */
    public Object exec(JSONObject requestCode,JSONObject arg)
    {
        String arg1 = "";
        String arg2 = "";
        String arg3 = "";
        String managertype = "";
        String action = "";
        try {
            // getString throws JSONException when "arg1" is missing. The catch below then leaves
            // arg2, arg3, managertype and action at "", so the empty action matches no branch and
            // the call returns " ".
            arg1 = arg.getString("arg1");
            // optString yields "" for an absent key. Branches that use Integer.parseInt on arg2 or
            // arg3 therefore need decimal integers there; "" or "abc" throws NumberFormatException
            // out of exec uncaught. Boolean.parseBoolean gives true only for "true" in any letter
            // case, so "" or "1" means false.
            arg2 = arg.optString("arg2");
            arg3 = arg.optString("arg3");
            managertype = requestCode.optString("act1");
            action = requestCode.optString("act2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if("createKeyBoard".equals(action))
        {
            // If managertype names neither manager, control leaves this block and reaches the
            // final " " return. The same holds in every branch below.
            if(managertype.equals("CWebManager"))
                return webManager.createKeyBoard(arg1,Boolean.parseBoolean(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.createKeyBoard(arg1,Boolean.parseBoolean(arg2));
        }
        else if("showWindow".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.showWindow(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.showWindow(arg1);
        }
        else if("closeWindow".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.closeWindow(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.closeWindow(arg1);
        }
        else if("clear".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.clear(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.clear(arg1);
        }
        else if("setKeyBoardType".equals(action))
        {
            // Only the web manager takes both arg2 and arg3 as integers, for example arg2 "1" and
            // arg3 "0" become 1 and 0.
            if(managertype.equals("CWebManager"))
                return webManager.setKeyBoardType(arg1,Integer.parseInt(arg2),Integer.parseInt(arg3));
            else if(managertype.equals("CwebPopPwdInputManager"))
            {
                // The pop-up manager has no counterpart for this operation, so it gets the same
                // placeholder as an unknown action.
                return " ";
            }
        }
        else if("destroyKeyBoard".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.destroyKeyBoard(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.destroyKeyBoard(arg1);
        }
        else if("getEncResult".equals(action))
        {
            // An UnsupportedEncodingException from either getEncResult is printed, and control
            // then falls through to the final " " return.
            try {
                if(managertype.equals("CWebManager"))
                    return webManager.getEncResult(arg1);
                else if(managertype.equals("CwebPopPwdInputManager"))
                    return popPwdManager.getEncResult(arg1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else if("setpublicKeyDER".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setpublicKeyDER(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setpublicKeyDER(arg1,arg2);
        }
        else if("verify".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.verify(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.verify(arg1);
        }
        else if("getVersion".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.getVersion(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.getVersion(arg1);
        }
        else if("getComplexLevel".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.getComplexLevel(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return " ";
        }
        else if("lastError".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.lastError(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.lastError(arg1);
        }
        else if("setRegex".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setRegex(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setRegex(arg1,arg2);
        }
        else if("setDictionaryFilter".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setDictionaryFilter(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setDictionaryFilter(arg1,arg2);
        }
        else if("getChecksum".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.getChecksum(arg1,Integer.parseInt(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.getChecksum(arg1,Integer.parseInt(arg2));
        }
        else if("setNonce".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setNonce(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setNonce(arg1,arg2);
        }
        else if("setLicense".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setLicense(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setLicense(arg1,arg2);
        }
        else if("setAlgorithmMode".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setAlgorithmMode(arg1,Integer.parseInt(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setAlgorithmMode(arg1,Integer.parseInt(arg2));
        }
        else if("setMaxLength".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setMaxLength(arg1,Integer.parseInt(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return " ";
        }
        else if("setMinLength".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setMinLength(arg1,Integer.parseInt(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return " ";
        }
        else if("setKeyboardBtDownProp".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setKeyboardBtDownProp(arg1,Integer.parseInt(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setKeyboardBtDownProp(arg1,Integer.parseInt(arg2));
        }
        else if("getKbProtocol".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.getKbProtocol(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.getKbProtocol(arg1);
        }
        else if("syncKBProtocol".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.syncKBProtocol(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.syncKBProtocol(arg1,arg2);
        }
        else if("setFinishButton".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setFinishButton(arg1,Integer.parseInt(arg2),arg3);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return " ";
        }
        else if("getPwdlength".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.getPwdlength(arg1);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.getPwdlength(arg1);
        }
        else if("setKeyBoardBg".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setKeyBoardBg(arg1,arg2,arg3);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return " ";
        }
        else if("getRandom".equals(action))
        {
            // Served without a manager: managertype is ignored, and each call returns a fresh
            // 32-character hex string.
            return generateUuid();
        }
        else if("setIsopenTuchSund".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setIsopenTuchSund(arg1,Boolean.parseBoolean(arg2));
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setIsopenTuchSund(arg1,Boolean.parseBoolean(arg2));
        }
        else if("setTouchMusic".equals(action))
        {
            if(managertype.equals("CWebManager"))
                return webManager.setTouchMusic(arg1,arg2);
            else if(managertype.equals("CwebPopPwdInputManager"))
                return popPwdManager.setTouchMusic(arg1,arg2);
        }

        // Shared fallback for unmatched actions, unmatched manager names and caught encoding
        // failures.
        return " ";
    }


    /**
     * Calls clearAllKb on the pop-up manager and then on the web manager.
     */
    public void destroyAllKb()
    {
        popPwdManager.clearAllKb();
        webManager.clearAllKb();
    }
    private  String generateUuid() {
        // randomUUID's canonical form has 36 characters: 32 hex digits in groups of 8-4-4-4-12
        // joined by four hyphens. Removing the hyphens leaves 32 characters.
        String uuidValue = UUID.randomUUID().toString();
        return uuidValue.replace("-", "");
    }
}
